/*
 * Gives typed, non-null access to the views of the fragment_booking_rental_stop_photos layout,
 * including an included helpers block wrapped in its own binding. inflate builds the tree from the
 * layout and passes its root to bind. bind checks each required id in a fixed order and throws on
 * the first absent one, so an instance exists only when all of them were found. After that, every
 * public field points at a live view in that tree.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.CustomPhotosAddingView;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;
import io.dalnorio.rightcar.presentation.customview.UserCommentView;

public final class FragmentBookingRentalStopPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final MaterialCardView customPhotosAddingCard;

  /**
   * Shares its id with the helpersCard of the rental screen's binding but has a different binding
   * type, the one for the stop variant of the helpers layout.
   */
  @NonNull
  public final RentalAdditionalBlockHelpersBookingRentalStopBinding helpersCard;

  @NonNull
  public final CustomPhotosAddingView photosAddingView;

  @NonNull
  public final MaterialCardView timerCardView;

  @NonNull
  public final AppCompatTextView timerLabel;

  @NonNull
  public final AppCompatTextView timerValue;

  @NonNull
  public final ToolbarView toolbarView;

  @NonNull
  public final UserCommentView userCommentTextView;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned
   * non-null.
   */
  private FragmentBookingRentalStopPhotosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton action, @NonNull ConstraintLayout buttonsLayout,
      @NonNull MaterialCardView customPhotosAddingCard,
      @NonNull RentalAdditionalBlockHelpersBookingRentalStopBinding helpersCard,
      @NonNull CustomPhotosAddingView photosAddingView, @NonNull MaterialCardView timerCardView,
      @NonNull AppCompatTextView timerLabel, @NonNull AppCompatTextView timerValue,
      @NonNull ToolbarView toolbarView, @NonNull UserCommentView userCommentTextView) {
    this.rootView = rootView;
    this.action = action;
    this.buttonsLayout = buttonsLayout;
    this.customPhotosAddingCard = customPhotosAddingCard;
    this.helpersCard = helpersCard;
    this.photosAddingView = photosAddingView;
    this.timerCardView = timerCardView;
    this.timerLabel = timerLabel;
    this.timerValue = timerValue;
    this.toolbarView = toolbarView;
    this.userCommentTextView = userCommentTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingRentalStopPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingRentalStopPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. The parent, when given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_booking_rental_stop_photos, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingRentalStopPhotosBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set for the error message.
    int id;
    // Each failed lookup breaks out with id left at that lookup's resource id. For example, if
    // action is present but buttonsLayout is absent, id holds R.id.buttonsLayout when the block
    // exits, and later checks never run.
    missingId: {
      id = R.id.action;
      MaterialButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.customPhotosAddingCard;
      MaterialCardView customPhotosAddingCard = ViewBindings.findChildViewById(rootView, id);
      if (customPhotosAddingCard == null) {
        break missingId;
      }

      id = R.id.helpersCard;
      View helpersCard = ViewBindings.findChildViewById(rootView, id);
      if (helpersCard == null) {
        break missingId;
      }
      // The include is checked here only for presence. Its children are resolved by the nested
      // binding's bind, and any exception it throws propagates directly.
      RentalAdditionalBlockHelpersBookingRentalStopBinding binding_helpersCard = RentalAdditionalBlockHelpersBookingRentalStopBinding.bind(helpersCard);

      id = R.id.photosAddingView;
      CustomPhotosAddingView photosAddingView = ViewBindings.findChildViewById(rootView, id);
      if (photosAddingView == null) {
        break missingId;
      }

      id = R.id.timerCardView;
      MaterialCardView timerCardView = ViewBindings.findChildViewById(rootView, id);
      if (timerCardView == null) {
        break missingId;
      }

      id = R.id.timerLabel;
      AppCompatTextView timerLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerLabel == null) {
        break missingId;
      }

      id = R.id.timerValue;
      AppCompatTextView timerValue = ViewBindings.findChildViewById(rootView, id);
      if (timerValue == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.userCommentTextView;
      UserCommentView userCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (userCommentTextView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the view passed to bind to be a
      // LinearLayoutCompat.
      return new FragmentBookingRentalStopPhotosBinding((LinearLayoutCompat) rootView, action,
          buttonsLayout, customPhotosAddingCard, binding_helpersCard, photosAddingView,
          timerCardView, timerLabel, timerValue, toolbarView, userCommentTextView);
    }
    // Converts the failing numeric id into its package:id/entryName form, so the message names the
    // absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
