/*
 * Wraps the booking-interval item layout, a MaterialCardView holding a single text view, and
 * checks that the text child exists. inflate hands the freshly created view to bind. bind casts
 * the root and then looks up the one child, throwing a NullPointerException with its resource name
 * if it is absent.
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

public final class ItemBookingIntervalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, because bind derives it by casting the root view
   * itself.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView text;

  private ItemBookingIntervalBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the card itself, not the parent.
    View root = inflater.inflate(R.layout.item_booking_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingIntervalBinding bind(@NonNull View rootView) {
    // This cast runs before the label block, so a root that is not a MaterialCardView throws
    // ClassCastException before the text lookup happens.
    MaterialCardView cardView = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemBookingIntervalBinding((MaterialCardView) rootView, cardView, text);
    }
    // Only reached when the text lookup fails; id then still equals R.id.text, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
