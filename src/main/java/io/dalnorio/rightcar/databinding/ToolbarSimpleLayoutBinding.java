package io.dalnorio.rightcar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.dalnorio.rightcar.presentation.customview.ToolbarView;

/**
 * Binding for R.layout.toolbar_simple_layout, included by another layout. The layout has no id'd
 * children, so only its ToolbarView root is held.
 */
public final class ToolbarSimpleLayoutBinding implements ViewBinding {
  @NonNull
  private final ToolbarView rootView;

  private ToolbarSimpleLayoutBinding(@NonNull ToolbarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ToolbarView getRoot() {
    return rootView;
  }

  /**
   * rootView is the included root (found by the include's id). A root that is not a
   * ToolbarView throws ClassCastException.
   */
  @NonNull
  public static ToolbarSimpleLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolbarSimpleLayoutBinding((ToolbarView) rootView);
  }
}
