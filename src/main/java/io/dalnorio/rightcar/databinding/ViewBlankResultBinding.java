/*
 * Gives typed access to the two views of view_blank_result using the same inflate-into-parent
 * scheme. inflate attaches the layout to parent and binds parent, whose image and text children
 * must both exist, or bind throws a NullPointerException with the missing id's name.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * ViewBinding implementation for {@code R.layout.view_blank_result}.
 */
public final class ViewBlankResultBinding implements ViewBinding {
  /**
   * Root view of this binding.
   * <br>
   * <strong>Note:</strong> Accessing this view from a background thread is generally not safe.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text;

  private ViewBlankResultBinding(@NonNull View rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlankResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime check, since the annotation alone does not stop a null parent. The exception message
    // is just parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_blank_result, parent);
    // The returned binding's getRoot is parent itself, not a view created from view_blank_result.
    return bind(parent);
  }

  @NonNull
  public static ViewBlankResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // image is checked before text, so if both are absent the error names image.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewBlankResultBinding(rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
