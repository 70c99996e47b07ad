/*
 * Wraps the booking-slot item layout, a MaterialCardView with one text child, giving typed access
 * to the card and that text. inflate creates the view and delegates to bind, which casts the root
 * and then looks up the value child. It throws a NullPointerException naming the id if that child
 * is missing.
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

public final class ItemBookingSlotBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, exposed under a public name because bind takes it straight from
   * the cast root view.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final AppCompatTextView value;

  private ItemBookingSlotBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView root,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.root = root;
    this.value = value;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the card root that bind needs.
    View root = inflater.inflate(R.layout.item_booking_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingSlotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the value lookup, so a root of the wrong type fails with
      // ClassCastException before any child is searched for.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemBookingSlotBinding((MaterialCardView) rootView, root, value);
    }
    // Reached only if the value lookup fails, so the message always names R.id.value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
