package io.dalnorio.rightcar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.rental_tariff_mini_info_with_rv_details, included by another layout. The
 * layout has no id'd children, so only its MaterialCardView root is held.
 */
public final class RentalTariffMiniInfoWithRvDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private RentalTariffMiniInfoWithRvDetailsBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * rootView is the included root (found by the include's id). A root that is not a
   * MaterialCardView throws ClassCastException.
   */
  @NonNull
  public static RentalTariffMiniInfoWithRvDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RentalTariffMiniInfoWithRvDetailsBinding((MaterialCardView) rootView);
  }
}
