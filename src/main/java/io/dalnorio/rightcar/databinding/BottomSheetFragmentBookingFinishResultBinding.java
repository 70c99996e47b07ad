/*
 * Wraps the views of the booking finish result bottom sheet in typed final fields, so callers skip
 * repeated id lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind looks up each required child by id in a fixed order and binds the included helpers block
 * through that block's own binding class. Only after every lookup succeeds does bind call the
 * private constructor, and the object keeps nothing beyond these references.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.MaterialCardAboutBooking;
import io.dalnorio.rightcar.presentation.customview.ViewBookingInvoiceCard;

public final class BottomSheetFragmentBookingFinishResultBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardAboutBooking aboutBookingCard;

  @NonNull
  public final MaterialButton actionClose;

  /**
   * Held as a nested binding rather than a plain view, because this id marks an included layout
   * whose own children are reached through it.
   */
  @NonNull
  public final RentalAdditionalBlockHelpersHelpBookingsBinding additionalHelpersLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialCardView titleCard;

  @NonNull
  public final ViewBookingInvoiceCard viewBookingInvoiceCard;

  private BottomSheetFragmentBookingFinishResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardAboutBooking aboutBookingCard, @NonNull MaterialButton actionClose,
      @NonNull RentalAdditionalBlockHelpersHelpBookingsBinding additionalHelpersLayout,
      @NonNull AppCompatTextView title, @NonNull MaterialCardView titleCard,
      @NonNull ViewBookingInvoiceCard viewBookingInvoiceCard) {
    this.rootView = rootView;
    this.aboutBookingCard = aboutBookingCard;
    this.actionClose = actionClose;
    this.additionalHelpersLayout = additionalHelpersLayout;
    this.title = title;
    this.titleCard = titleCard;
    this.viewBookingInvoiceCard = viewBookingInvoiceCard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static BottomSheetFragmentBookingFinishResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentBookingFinishResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done by hand
    // below, so with attachToParent true the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_booking_finish_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayoutCompat root that holds every listed id; otherwise the final cast throws
   * ClassCastException, or the method throws NullPointerException naming the first absent view.
   */
  @NonNull
  public static BottomSheetFragmentBookingFinishResultBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this labeled block with id still set to that view's id, so the view
    // reported follows lookup order: if aboutBookingCard exists but actionClose does not, id is
    // R.id.actionClose at the break.
    missingId: {
      id = R.id.aboutBookingCard;
      MaterialCardAboutBooking aboutBookingCard = ViewBindings.findChildViewById(rootView, id);
      if (aboutBookingCard == null) {
        break missingId;
      }

      id = R.id.actionClose;
      MaterialButton actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.additionalHelpersLayout;
      View additionalHelpersLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalHelpersLayout == null) {
        break missingId;
      }
      // The included root is found as a plain View and handed to its layout's binding class, and
      // the result of that bind is what gets stored.
      RentalAdditionalBlockHelpersHelpBookingsBinding binding_additionalHelpersLayout = RentalAdditionalBlockHelpersHelpBookingsBinding.bind(additionalHelpersLayout);

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCard;
      MaterialCardView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      id = R.id.viewBookingInvoiceCard;
      ViewBookingInvoiceCard viewBookingInvoiceCard = ViewBindings.findChildViewById(rootView, id);
      if (viewBookingInvoiceCard == null) {
        break missingId;
      }

      return new BottomSheetFragmentBookingFinishResultBinding((LinearLayoutCompat) rootView,
          aboutBookingCard, actionClose, binding_additionalHelpersLayout, title, titleCard,
          viewBookingInvoiceCard);
    }
    // getResourceName returns a package:type/entry string, so for the example above the message
    // ends in id/actionClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
