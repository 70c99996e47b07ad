/*
 * Gives typed access to the five views of the view_toolbar_simple layout: two image buttons, a
 * progress bar and two text views. inflate attaches the layout's views to a caller's parent group
 * and then calls bind on that parent. bind fetches each view by ID in field order and returns an
 * instance holding all of them, or throws naming the first ID it could not find. Callers must use
 * inflate or bind, because the constructor is private.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class ViewToolbarSimpleBinding implements ViewBinding {
  /**
   * The view passed to bind. With inflate, this is the parent group rather than a view made from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton toolbarBackArrowLeft;

  @NonNull
  public final AppCompatImageButton toolbarInfoBtn;

  @NonNull
  public final ProgressBar toolbarLoaderRight;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView toolbarTitleCenter;

  /**
   * Only bind calls this, once all five lookups have returned non-null views.
   */
  private ViewToolbarSimpleBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton toolbarBackArrowLeft,
      @NonNull AppCompatImageButton toolbarInfoBtn, @NonNull ProgressBar toolbarLoaderRight,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView toolbarTitleCenter) {
    this.rootView = rootView;
    this.toolbarBackArrowLeft = toolbarBackArrowLeft;
    this.toolbarInfoBtn = toolbarInfoBtn;
    this.toolbarLoaderRight = toolbarLoaderRight;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleCenter = toolbarTitleCenter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before inflating, because a null parent would otherwise get past the @NonNull
    // annotation unchecked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent. bind then runs on parent, so parent becomes the
    // binding's root.
    inflater.inflate(R.layout.view_toolbar_simple, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before the lookup. Breaking out of the block therefore
    // leaves id pointing at the view that was not found, and skips all later lookups.
    missingId: {
      id = R.id.toolbarBackArrowLeft;
      AppCompatImageButton toolbarBackArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackArrowLeft == null) {
        break missingId;
      }

      id = R.id.toolbarInfoBtn;
      AppCompatImageButton toolbarInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInfoBtn == null) {
        break missingId;
      }

      id = R.id.toolbarLoaderRight;
      // toolbarLoaderRight is looked up as a plain ProgressBar, not an AppCompat widget, so its
      // field has that type.
      ProgressBar toolbarLoaderRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLoaderRight == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitleCenter;
      AppCompatTextView toolbarTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleCenter == null) {
        break missingId;
      }

      return new ViewToolbarSimpleBinding(rootView, toolbarBackArrowLeft, toolbarInfoBtn,
          toolbarLoaderRight, toolbarTitle, toolbarTitleCenter);
    }
    // Converts the failing numeric ID into its resource name, so the message names, for example,
    // toolbarTitleCenter instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
