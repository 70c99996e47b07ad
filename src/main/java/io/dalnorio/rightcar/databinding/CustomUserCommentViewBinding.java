/*
 * Binds the comment button and comment text of the user comment layout, which is inflated directly
 * into a caller-supplied parent. After inflating, the parent itself is bound and kept as the root,
 * so callers must supply the container that should hold these views.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;

public final class CustomUserCommentViewBinding implements ViewBinding {
  /**
   * This is the caller's parent container, not a view created by this layout, so getRoot returns
   * that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton commentButton;

  @NonNull
  public final AppCompatTextView commentText;

  private CustomUserCommentViewBinding(@NonNull View rootView,
      @NonNull MaterialButton commentButton, @NonNull AppCompatTextView commentText) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUserCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be absent here, since the views are added into it and it is then bound; a
    // null throws NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups in bind
    // search parent for them.
    inflater.inflate(R.layout.custom_user_comment_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomUserCommentViewBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // commentButton is checked before commentText, so if both are absent the exception names
    // commentButton.
    missingId: {
      id = R.id.commentButton;
      MaterialButton commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.commentText;
      AppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      return new CustomUserCommentViewBinding(rootView, commentButton, commentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
