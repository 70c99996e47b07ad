package io.dalnorio.rightcar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for R.layout.button_go_back_to_objects_list, included by another layout. The layout has
 * no id'd children, so only its MaterialButton root is held.
 */
public final class ButtonGoBackToObjectsListBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ButtonGoBackToObjectsListBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  /**
   * rootView is the included root (found by the include's id). A root that is not a
   * MaterialButton throws ClassCastException.
   */
  @NonNull
  public static ButtonGoBackToObjectsListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ButtonGoBackToObjectsListBinding((MaterialButton) rootView);
  }
}
