/*
 * Wraps the booking-interval item that shows an amount, a MaterialCardView holding three text
 * views, and exposes each of them as a field. inflate creates the tree and delegates to bind,
 * which resolves the currency, value and name children in that order. It throws a
 * NullPointerException naming the first one that is missing. The card root is exposed twice, as
 * getRoot and as the public root field, which are the same object.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;

public final class ItemBookingIntervalWithAmountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView intervalAmountCurrency;

  @NonNull
  public final AppCompatTextView intervalAmountValue;

  @NonNull
  public final AppCompatTextView intervalName;

  /**
   * This public field and the private rootView both hold the card passed to bind; the field lets
   * callers use the root by this name.
   */
  @NonNull
  public final MaterialCardView root;

  private ItemBookingIntervalWithAmountBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView intervalAmountCurrency,
      @NonNull AppCompatTextView intervalAmountValue, @NonNull AppCompatTextView intervalName,
      @NonNull MaterialCardView root) {
    this.rootView = rootView;
    this.intervalAmountCurrency = intervalAmountCurrency;
    this.intervalAmountValue = intervalAmountValue;
    this.intervalName = intervalName;
    this.root = root;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingIntervalWithAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingIntervalWithAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card root, which bind expects; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_booking_interval_with_amount, parent, false);
    // Attachment is done after inflation, and only on request; a null parent together with true
    // would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingIntervalWithAmountBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block means one of the three lookups returned null; id keeps the id of
    // the one that failed.
    missingId: {
      id = R.id.intervalAmountCurrency;
      AppCompatTextView intervalAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (intervalAmountCurrency == null) {
        break missingId;
      }

      id = R.id.intervalAmountValue;
      AppCompatTextView intervalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (intervalAmountValue == null) {
        break missingId;
      }

      id = R.id.intervalName;
      AppCompatTextView intervalName = ViewBindings.findChildViewById(rootView, id);
      if (intervalName == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a missing child is
      // reported before any root-type mismatch would surface.
      MaterialCardView root = (MaterialCardView) rootView;

      return new ItemBookingIntervalWithAmountBinding((MaterialCardView) rootView,
          intervalAmountCurrency, intervalAmountValue, intervalName, root);
    }
    // Example: if intervalName is missing, the first two lookups succeed, id is left as
    // R.id.intervalName, and that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
