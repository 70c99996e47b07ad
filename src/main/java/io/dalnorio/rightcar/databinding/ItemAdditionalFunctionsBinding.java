package io.dalnorio.rightcar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.item_additional_functions, included by another layout. The layout has no
 * id'd children, so only its LinearLayoutCompat root is held.
 */
public final class ItemAdditionalFunctionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ItemAdditionalFunctionsBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * rootView is the included root (found by the include's id). A root that is not a
   * LinearLayoutCompat throws ClassCastException.
   */
  @NonNull
  public static ItemAdditionalFunctionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAdditionalFunctionsBinding((LinearLayoutCompat) rootView);
  }
}
