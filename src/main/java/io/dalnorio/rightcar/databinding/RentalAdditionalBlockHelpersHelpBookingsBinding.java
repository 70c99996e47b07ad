package io.dalnorio.rightcar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.rental_additional_block_helpers_help_bookings, included by another layout.
 * The layout has no id'd children, so only its MaterialCardView root is held.
 */
public final class RentalAdditionalBlockHelpersHelpBookingsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private RentalAdditionalBlockHelpersHelpBookingsBinding(@NonNull MaterialCardView rootView) {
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
  public static RentalAdditionalBlockHelpersHelpBookingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RentalAdditionalBlockHelpersHelpBookingsBinding((MaterialCardView) rootView);
  }
}
