/*
 * Connects the views of the rented_layout_kick_sharing layout to typed final fields, so callers
 * reach them without their own id lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or call bind on a root that is already inflated.
 * bind looks up each required id in a fixed order under the root and binds the four included
 * layouts through their own binding classes. It throws a NullPointerException naming the first
 * absent id. The root is a NestedScrollView that is also exposed as nestedScroll, and the binding
 * holds only view and binding references, with no other state.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.ObjectInfoBicycleView;
import io.dalnorio.rightcar.presentation.customview.ObjectInfoBoatView;
import io.dalnorio.rightcar.presentation.customview.ObjectInfoCarView;
import io.dalnorio.rightcar.presentation.customview.ObjectInfoScooterView;
import io.dalnorio.rightcar.presentation.customview.RentalStateTimerTakenParkView;
import io.dalnorio.rightcar.presentation.customview.RentalStateTimerView;
import io.dalnorio.rightcar.presentation.customview.ViewObjectInfoRoom;

/**
 * ViewBinding implementation for {@code R.layout.rented_layout_kick_sharing}.
 */
public final class RentedLayoutKickSharingBinding implements ViewBinding {
  /**
   * Root view of this binding.
   * <br>
   * <strong>Note:</strong> Accessing this view is not thread-safe and should only be accessed from the main thread.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Binding of an included layout. It is built by passing the view found under
   * additionalHelpersLayout to that layout's own bind, so its inner views are reached through this
   * object's fields rather than directly.
   */
  @NonNull
  public final RentalAdditionalBlockHelpersForKickSharingBinding additionalHelpersLayout;

  @NonNull
  public final ConstraintLayout additionalLayout;

  /**
   * Nested binding for the included layout with id commandLayout. Like the other nested bindings,
   * it is created inside bind from the view found under that id.
   */
  @NonNull
  public final ItemAdditionalFunctionsBinding commandLayout;

  @NonNull
  public final AppCompatTextView currentRentSumTV;

  @NonNull
  public final AppCompatImageView dialogSwipe;

  /**
   * Same instance as the root returned by getRoot. bind casts the root view instead of looking up
   * a child id, so no null check exists for this field.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ObjectInfoBicycleView objectInfoBicycleView;

  @NonNull
  public final ObjectInfoBoatView objectInfoBoatView;

  @NonNull
  public final ObjectInfoCarView objectInfoCarView;

  @NonNull
  public final ViewObjectInfoRoom objectInfoRoomView;

  @NonNull
  public final ObjectInfoScooterView objectInfoScooterView;

  @NonNull
  public final AppCompatTextView objectMechanicLockCodeText;

  @NonNull
  public final MaterialCardView objectMechanicLockInfoCard;

  /**
   * Also a nested binding, created from the view found under objectRentStateDebtorCard rather than
   * holding that view itself.
   */
  @NonNull
  public final RentStateDebtorErrorCardBinding objectRentStateDebtorCard;

  @NonNull
  public final MaterialCardView objectRentStateObjectCard;

  /**
   * Nested binding built from the view found under objectTariffInfoCard, the same way as the other
   * included layouts.
   */
  @NonNull
  public final RentalTariffMiniInfoWithRvDetailsBinding objectTariffInfoCard;

  @NonNull
  public final RentalStateTimerTakenParkView rentalStateTimerTakenView;

  @NonNull
  public final RentalStateTimerView rentalStateTimerView;

  @NonNull
  public final MaterialCardView rentedMainCommandBnt;

  /**
   * A ConstraintLayout Barrier has no content of its own but is still looked up and required like
   * any other view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier rentedParkStateButtonsBarrier;

  @NonNull
  public final MaterialButton rentedParkStateGoTakenBnt;

  @NonNull
  public final MaterialButton rentedParkStateRentCompleteBnt;

  @NonNull
  public final Barrier rentedTakenStateButtonsBarrier;

  @NonNull
  public final MaterialButton rentedTakenStateGoParkBnt;

  @NonNull
  public final MaterialButton rentedTakenStateRentCompleteBnt;

  @NonNull
  public final Barrier reservedStateButtonsBarrier;

  @NonNull
  public final MaterialButton reservedStateCancelReserveBnt;

  @NonNull
  public final MaterialButton reservedStateGoRentBnt;

  @NonNull
  public final AppCompatTextView reservedStateHoldDescription;

  @NonNull
  public final MaterialCardView showMoreCommandsBtn;

  /**
   * Private, so an instance only comes from bind, which has already checked every argument. Each
   * parameter is stored as given in the field of the same name.
   */
  private RentedLayoutKickSharingBinding(@NonNull NestedScrollView rootView,
      @NonNull RentalAdditionalBlockHelpersForKickSharingBinding additionalHelpersLayout,
      @NonNull ConstraintLayout additionalLayout, @NonNull ItemAdditionalFunctionsBinding commandLayout,
      @NonNull AppCompatTextView currentRentSumTV, @NonNull AppCompatImageView dialogSwipe,
      @NonNull NestedScrollView nestedScroll, @NonNull ObjectInfoBicycleView objectInfoBicycleView,
      @NonNull ObjectInfoBoatView objectInfoBoatView, @NonNull ObjectInfoCarView objectInfoCarView,
      @NonNull ViewObjectInfoRoom objectInfoRoomView,
      @NonNull ObjectInfoScooterView objectInfoScooterView,
      @NonNull AppCompatTextView objectMechanicLockCodeText,
      @NonNull MaterialCardView objectMechanicLockInfoCard,
      @NonNull RentStateDebtorErrorCardBinding objectRentStateDebtorCard,
      @NonNull MaterialCardView objectRentStateObjectCard,
      @NonNull RentalTariffMiniInfoWithRvDetailsBinding objectTariffInfoCard,
      @NonNull RentalStateTimerTakenParkView rentalStateTimerTakenView,
      @NonNull RentalStateTimerView rentalStateTimerView, @NonNull MaterialCardView rentedMainCommandBnt,
      @NonNull Barrier rentedParkStateButtonsBarrier,
      @NonNull MaterialButton rentedParkStateGoTakenBnt,
      @NonNull MaterialButton rentedParkStateRentCompleteBnt,
      @NonNull Barrier rentedTakenStateButtonsBarrier,
      @NonNull MaterialButton rentedTakenStateGoParkBnt,
      @NonNull MaterialButton rentedTakenStateRentCompleteBnt,
      @NonNull Barrier reservedStateButtonsBarrier,
      @NonNull MaterialButton reservedStateCancelReserveBnt,
      @NonNull MaterialButton reservedStateGoRentBnt,
      @NonNull AppCompatTextView reservedStateHoldDescription,
      @NonNull MaterialCardView showMoreCommandsBtn) {
    // Plain reference assignments, so the fields point at the live views of the inflated
    // hierarchy.
    this.rootView = rootView;
    this.additionalHelpersLayout = additionalHelpersLayout;
    this.additionalLayout = additionalLayout;
    this.commandLayout = commandLayout;
    this.currentRentSumTV = currentRentSumTV;
    this.dialogSwipe = dialogSwipe;
    this.nestedScroll = nestedScroll;
    this.objectInfoBicycleView = objectInfoBicycleView;
    this.objectInfoBoatView = objectInfoBoatView;
    this.objectInfoCarView = objectInfoCarView;
    this.objectInfoRoomView = objectInfoRoomView;
    this.objectInfoScooterView = objectInfoScooterView;
    this.objectMechanicLockCodeText = objectMechanicLockCodeText;
    this.objectMechanicLockInfoCard = objectMechanicLockInfoCard;
    this.objectRentStateDebtorCard = objectRentStateDebtorCard;
    this.objectRentStateObjectCard = objectRentStateObjectCard;
    this.objectTariffInfoCard = objectTariffInfoCard;
    this.rentalStateTimerTakenView = rentalStateTimerTakenView;
    this.rentalStateTimerView = rentalStateTimerView;
    this.rentedMainCommandBnt = rentedMainCommandBnt;
    this.rentedParkStateButtonsBarrier = rentedParkStateButtonsBarrier;
    this.rentedParkStateGoTakenBnt = rentedParkStateGoTakenBnt;
    this.rentedParkStateRentCompleteBnt = rentedParkStateRentCompleteBnt;
    this.rentedTakenStateButtonsBarrier = rentedTakenStateButtonsBarrier;
    this.rentedTakenStateGoParkBnt = rentedTakenStateGoParkBnt;
    this.rentedTakenStateRentCompleteBnt = rentedTakenStateRentCompleteBnt;
    this.reservedStateButtonsBarrier = reservedStateButtonsBarrier;
    this.reservedStateCancelReserveBnt = reservedStateCancelReserveBnt;
    this.reservedStateGoRentBnt = reservedStateGoRentBnt;
    this.reservedStateHoldDescription = reservedStateHoldDescription;
    this.showMoreCommandsBtn = showMoreCommandsBtn;
  }

  /**
   * Returns the NestedScrollView that bind received, which is the top of the inflated layout and
   * the same object as nestedScroll.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated from a parent and is not
   * added anywhere; the caller must attach getRoot itself.
   */
  @NonNull
  public static RentedLayoutKickSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because attaching calls parent.addView, which throws NullPointerException on a null parent.
   */
  @NonNull
  public static RentedLayoutKickSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. parent is still passed so the root can get layout params suited to that parent.
    View root = inflater.inflate(R.layout.rented_layout_kick_sharing, parent, false);
    if (attachToParent) {
      // Added after inflating, so the view handed to bind is still the layout's root and not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wires a hierarchy that is already inflated. rootView must be a NestedScrollView holding every
   * required id, or the casts fail with ClassCastException or the labeled block exits and a
   * NullPointerException is thrown.
   */
  @NonNull
  public static RentedLayoutKickSharingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id it is about to look up and then breaks out if that view is absent,
    // so after the block id holds the id that was not found; reaching the return means every
    // lookup succeeded. Example: if dialogSwipe and showMoreCommandsBtn are both absent, the
    // search stops at dialogSwipe and the message names only that one.
    missingId: {
      id = R.id.additionalHelpersLayout;
      // Found as a plain View because it is the root of an included layout. Its typed children are
      // reached through the nested binding made just below.
      View additionalHelpersLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalHelpersLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the remaining ids
      // of this layout are checked.
      RentalAdditionalBlockHelpersForKickSharingBinding binding_additionalHelpersLayout = RentalAdditionalBlockHelpersForKickSharingBinding.bind(additionalHelpersLayout);

      id = R.id.additionalLayout;
      // findChildViewById is generic and its result is assigned to the declared type, so a view
      // with this id but of another class raises ClassCastException here instead of producing
      // null.
      ConstraintLayout additionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalLayout == null) {
        break missingId;
      }

      id = R.id.commandLayout;
      View commandLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandLayout == null) {
        break missingId;
      }
      // Made right after its null check, the same way as the other included layouts.
      ItemAdditionalFunctionsBinding binding_commandLayout = ItemAdditionalFunctionsBinding.bind(commandLayout);

      id = R.id.currentRentSumTV;
      AppCompatTextView currentRentSumTV = ViewBindings.findChildViewById(rootView, id);
      if (currentRentSumTV == null) {
        break missingId;
      }

      id = R.id.dialogSwipe;
      AppCompatImageView dialogSwipe = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwipe == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as nestedScroll, so this cast, not a null check, is
      // what fails if rootView is not a NestedScrollView.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.objectInfoBicycleView;
      ObjectInfoBicycleView objectInfoBicycleView = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoBicycleView == null) {
        break missingId;
      }

      id = R.id.objectInfoBoatView;
      ObjectInfoBoatView objectInfoBoatView = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoBoatView == null) {
        break missingId;
      }

      id = R.id.objectInfoCarView;
      ObjectInfoCarView objectInfoCarView = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoCarView == null) {
        break missingId;
      }

      id = R.id.objectInfoRoomView;
      ViewObjectInfoRoom objectInfoRoomView = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoRoomView == null) {
        break missingId;
      }

      id = R.id.objectInfoScooterView;
      ObjectInfoScooterView objectInfoScooterView = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoScooterView == null) {
        break missingId;
      }

      id = R.id.objectMechanicLockCodeText;
      AppCompatTextView objectMechanicLockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (objectMechanicLockCodeText == null) {
        break missingId;
      }

      id = R.id.objectMechanicLockInfoCard;
      MaterialCardView objectMechanicLockInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (objectMechanicLockInfoCard == null) {
        break missingId;
      }

      id = R.id.objectRentStateDebtorCard;
      View objectRentStateDebtorCard = ViewBindings.findChildViewById(rootView, id);
      if (objectRentStateDebtorCard == null) {
        break missingId;
      }
      // Third nested binding. It needs the included view found just above and cannot be built
      // before that null check passes.
      RentStateDebtorErrorCardBinding binding_objectRentStateDebtorCard = RentStateDebtorErrorCardBinding.bind(objectRentStateDebtorCard);

      id = R.id.objectRentStateObjectCard;
      MaterialCardView objectRentStateObjectCard = ViewBindings.findChildViewById(rootView, id);
      if (objectRentStateObjectCard == null) {
        break missingId;
      }

      id = R.id.objectTariffInfoCard;
      View objectTariffInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (objectTariffInfoCard == null) {
        break missingId;
      }
      // Fourth and last nested binding, built the same way from the included view found under
      // objectTariffInfoCard.
      RentalTariffMiniInfoWithRvDetailsBinding binding_objectTariffInfoCard = RentalTariffMiniInfoWithRvDetailsBinding.bind(objectTariffInfoCard);

      id = R.id.rentalStateTimerTakenView;
      RentalStateTimerTakenParkView rentalStateTimerTakenView = ViewBindings.findChildViewById(rootView, id);
      if (rentalStateTimerTakenView == null) {
        break missingId;
      }

      id = R.id.rentalStateTimerView;
      RentalStateTimerView rentalStateTimerView = ViewBindings.findChildViewById(rootView, id);
      if (rentalStateTimerView == null) {
        break missingId;
      }

      id = R.id.rentedMainCommandBnt;
      MaterialCardView rentedMainCommandBnt = ViewBindings.findChildViewById(rootView, id);
      if (rentedMainCommandBnt == null) {
        break missingId;
      }

      // The barriers go through the same null check as visible widgets, so every barrier id must
      // be present in the layout.
      id = R.id.rentedParkStateButtonsBarrier;
      Barrier rentedParkStateButtonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rentedParkStateButtonsBarrier == null) {
        break missingId;
      }

      id = R.id.rentedParkStateGoTakenBnt;
      MaterialButton rentedParkStateGoTakenBnt = ViewBindings.findChildViewById(rootView, id);
      if (rentedParkStateGoTakenBnt == null) {
        break missingId;
      }

      id = R.id.rentedParkStateRentCompleteBnt;
      MaterialButton rentedParkStateRentCompleteBnt = ViewBindings.findChildViewById(rootView, id);
      if (rentedParkStateRentCompleteBnt == null) {
        break missingId;
      }

      id = R.id.rentedTakenStateButtonsBarrier;
      Barrier rentedTakenStateButtonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rentedTakenStateButtonsBarrier == null) {
        break missingId;
      }

      id = R.id.rentedTakenStateGoParkBnt;
      MaterialButton rentedTakenStateGoParkBnt = ViewBindings.findChildViewById(rootView, id);
      if (rentedTakenStateGoParkBnt == null) {
        break missingId;
      }

      id = R.id.rentedTakenStateRentCompleteBnt;
      MaterialButton rentedTakenStateRentCompleteBnt = ViewBindings.findChildViewById(rootView, id);
      if (rentedTakenStateRentCompleteBnt == null) {
        break missingId;
      }

      id = R.id.reservedStateButtonsBarrier;
      Barrier reservedStateButtonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (reservedStateButtonsBarrier == null) {
        break missingId;
      }

      id = R.id.reservedStateCancelReserveBnt;
      MaterialButton reservedStateCancelReserveBnt = ViewBindings.findChildViewById(rootView, id);
      if (reservedStateCancelReserveBnt == null) {
        break missingId;
      }

      id = R.id.reservedStateGoRentBnt;
      MaterialButton reservedStateGoRentBnt = ViewBindings.findChildViewById(rootView, id);
      if (reservedStateGoRentBnt == null) {
        break missingId;
      }

      id = R.id.reservedStateHoldDescription;
      AppCompatTextView reservedStateHoldDescription = ViewBindings.findChildViewById(rootView, id);
      if (reservedStateHoldDescription == null) {
        break missingId;
      }

      // Last lookup. When it succeeds, all required ids have been found and id is no longer read.
      id = R.id.showMoreCommandsBtn;
      MaterialCardView showMoreCommandsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreCommandsBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, so it and nestedScroll are the same object. Arguments follow the constructor's
      // order, which lists fields alphabetically, and swapping two of the same type, such as two
      // MaterialButtons, would still compile.
      return new RentedLayoutKickSharingBinding((NestedScrollView) rootView, binding_additionalHelpersLayout, additionalLayout, binding_commandLayout, currentRentSumTV, dialogSwipe, nestedScroll, objectInfoBicycleView, objectInfoBoatView, objectInfoCarView, objectInfoRoomView, objectInfoScooterView, objectMechanicLockCodeText, objectMechanicLockInfoCard, binding_objectRentStateDebtorCard, objectRentStateObjectCard, binding_objectTariffInfoCard, rentalStateTimerTakenView, rentalStateTimerView, rentedMainCommandBnt, rentedParkStateButtonsBarrier, rentedParkStateGoTakenBnt, rentedParkStateRentCompleteBnt, rentedTakenStateButtonsBarrier, rentedTakenStateGoParkBnt, rentedTakenStateRentCompleteBnt, reservedStateButtonsBarrier, reservedStateCancelReserveBnt, reservedStateGoRentBnt, reservedStateHoldDescription, showMoreCommandsBtn);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:type/entry, so the message is readable. It throws Resources.NotFoundException if the
    // id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as an unchecked exception at bind time, rather than leaving a
    // null in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
