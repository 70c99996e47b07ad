package io.dalnorio.rightcar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.object_selected_info_subscription_active, included by another layout. The
 * layout has no id'd children, so only its LinearLayoutCompat root is held.
 */
public final class ObjectSelectedInfoSubscriptionActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ObjectSelectedInfoSubscriptionActiveBinding(@NonNull LinearLayoutCompat rootView) {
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
  public static ObjectSelectedInfoSubscriptionActiveBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ObjectSelectedInfoSubscriptionActiveBinding((LinearLayoutCompat) rootView);
  }
}
