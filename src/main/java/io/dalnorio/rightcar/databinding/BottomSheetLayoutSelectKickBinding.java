/*
 * Exposes the views of the object selection bottom sheet as typed final fields: buttons, insurance
 * controls, per-object-type info views, a tariffs list, and subscription sections. Three included
 * sub-layouts come back as their own binding objects. The three-argument inflate builds the layout
 * and hands its root to bind. bind checks every required id in a fixed order, stopping at the
 * first one absent, and builds the instance only when all are present. The LinearLayoutCompat root
 * is reachable both through getRoot and through the public root field, and both hold the same
 * object.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.ObjectInfoBicycleView;
import io.dalnorio.rightcar.presentation.customview.ObjectInfoBoatView;
import io.dalnorio.rightcar.presentation.customview.ObjectInfoCarView;
import io.dalnorio.rightcar.presentation.customview.ObjectInfoScooterView;
import io.dalnorio.rightcar.presentation.customview.ViewObjectInfoRoom;

public final class BottomSheetLayoutSelectKickBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot; bind stores the same object in the public root
   * field too.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout additionalLayout;

  @NonNull
  public final MaterialButton btnObjectRegistrationStart;

  @NonNull
  public final MaterialButton btnObjectReserveStart;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout fullContentLayout;

  /**
   * An included layout, so callers reach its inner views through this nested binding and not
   * through a bare View.
   */
  @NonNull
  public final ButtonGoBackToObjectsListBinding goBackToObjectsListBtn;

  @NonNull
  public final MaterialCardView insuranceCard;

  @NonNull
  public final AppCompatTextView insuranceCheckMore;

  @NonNull
  public final AppCompatTextView insuranceCost;

  @NonNull
  public final AppCompatTextView insuranceLabel;

  @NonNull
  public final SwitchMaterial insuranceSwitch;

  @NonNull
  public final MaterialButton modelInfoButton;

  @NonNull
  public final MaterialCardView modelInfoCard;

  /**
   * bind treats each of the object-info views for bicycle, boat, car, room and scooter as
   * required, so the layout must contain all of them even when only one object type is shown.
   */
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
  public final MaterialCardView objectMainInfoCard;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same instance as rootView: bind casts the view it receives and passes that cast result for
   * both constructor arguments.
   */
  @NonNull
  public final LinearLayoutCompat root;

  /**
   * Nested bindings for the two included subscription sub-layouts; each is built by bind from the
   * included root found under its id.
   */
  @NonNull
  public final ObjectSelectedInfoSubscriptionActiveBinding subscriptionActiveLayout;

  @NonNull
  public final ConstraintLayout subscriptionContentLayout;

  @NonNull
  public final ObjectSelectedInfoSubscriptionForBuyBinding subscriptionForBuyLayout;

  @NonNull
  public final ConstraintLayout subscriptionInfoLayout;

  @NonNull
  public final AppCompatImageView swipe;

  @NonNull
  public final AppCompatTextView tariffsLabel;

  @NonNull
  public final RecyclerView tariffsRV;

  /**
   * Reached only from bind, after every lookup has succeeded, so each argument is already non-null
   * and is stored without further checks.
   */
  private BottomSheetLayoutSelectKickBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout additionalLayout,
      @NonNull MaterialButton btnObjectRegistrationStart,
      @NonNull MaterialButton btnObjectReserveStart, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout fullContentLayout,
      @NonNull ButtonGoBackToObjectsListBinding goBackToObjectsListBtn,
      @NonNull MaterialCardView insuranceCard, @NonNull AppCompatTextView insuranceCheckMore,
      @NonNull AppCompatTextView insuranceCost, @NonNull AppCompatTextView insuranceLabel,
      @NonNull SwitchMaterial insuranceSwitch, @NonNull MaterialButton modelInfoButton,
      @NonNull MaterialCardView modelInfoCard,
      @NonNull ObjectInfoBicycleView objectInfoBicycleView,
      @NonNull ObjectInfoBoatView objectInfoBoatView, @NonNull ObjectInfoCarView objectInfoCarView,
      @NonNull ViewObjectInfoRoom objectInfoRoomView,
      @NonNull ObjectInfoScooterView objectInfoScooterView,
      @NonNull MaterialCardView objectMainInfoCard, @NonNull ProgressBar progressBar,
      @NonNull LinearLayoutCompat root,
      @NonNull ObjectSelectedInfoSubscriptionActiveBinding subscriptionActiveLayout,
      @NonNull ConstraintLayout subscriptionContentLayout,
      @NonNull ObjectSelectedInfoSubscriptionForBuyBinding subscriptionForBuyLayout,
      @NonNull ConstraintLayout subscriptionInfoLayout, @NonNull AppCompatImageView swipe,
      @NonNull AppCompatTextView tariffsLabel, @NonNull RecyclerView tariffsRV) {
    this.rootView = rootView;
    this.additionalLayout = additionalLayout;
    this.btnObjectRegistrationStart = btnObjectRegistrationStart;
    this.btnObjectReserveStart = btnObjectReserveStart;
    this.contentLayout = contentLayout;
    this.fullContentLayout = fullContentLayout;
    this.goBackToObjectsListBtn = goBackToObjectsListBtn;
    this.insuranceCard = insuranceCard;
    this.insuranceCheckMore = insuranceCheckMore;
    this.insuranceCost = insuranceCost;
    this.insuranceLabel = insuranceLabel;
    this.insuranceSwitch = insuranceSwitch;
    this.modelInfoButton = modelInfoButton;
    this.modelInfoCard = modelInfoCard;
    this.objectInfoBicycleView = objectInfoBicycleView;
    this.objectInfoBoatView = objectInfoBoatView;
    this.objectInfoCarView = objectInfoCarView;
    this.objectInfoRoomView = objectInfoRoomView;
    this.objectInfoScooterView = objectInfoScooterView;
    this.objectMainInfoCard = objectMainInfoCard;
    this.progressBar = progressBar;
    this.root = root;
    this.subscriptionActiveLayout = subscriptionActiveLayout;
    this.subscriptionContentLayout = subscriptionContentLayout;
    this.subscriptionForBuyLayout = subscriptionForBuyLayout;
    this.subscriptionInfoLayout = subscriptionInfoLayout;
    this.swipe = swipe;
    this.tariffsLabel = tariffsLabel;
    this.tariffsRV = tariffsRV;
  }

  /**
   * Narrows the ViewBinding return type so callers can use LinearLayoutCompat members without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root has no container layout params until
   * a caller adds it somewhere.
   */
  @NonNull
  public static BottomSheetLayoutSelectKickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutSelectKickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, but attachToRoot is false so
    // adding happens below only when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_select_kick, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id below is required: a missing one throws NullPointerException naming it, and a root
   * that is not a LinearLayoutCompat throws ClassCastException at the cast partway down.
   */
  @NonNull
  public static BottomSheetLayoutSelectKickBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path, with
    // id still holding the id that failed. For example, if contentLayout is absent while the three
    // views before it exist, id equals R.id.contentLayout when control leaves.
    missingId: {
      id = R.id.additionalLayout;
      ConstraintLayout additionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalLayout == null) {
        break missingId;
      }

      id = R.id.btnObjectRegistrationStart;
      MaterialButton btnObjectRegistrationStart = ViewBindings.findChildViewById(rootView, id);
      if (btnObjectRegistrationStart == null) {
        break missingId;
      }

      id = R.id.btnObjectReserveStart;
      MaterialButton btnObjectReserveStart = ViewBindings.findChildViewById(rootView, id);
      if (btnObjectReserveStart == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fullContentLayout;
      ConstraintLayout fullContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullContentLayout == null) {
        break missingId;
      }

      id = R.id.goBackToObjectsListBtn;
      // An included layout's root is looked up as a plain View, because it is handed to that
      // layout's binding class rather than stored directly.
      View goBackToObjectsListBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBackToObjectsListBtn == null) {
        break missingId;
      }
      // The included root is bound at once, before the remaining ids are looked up, and its
      // binding replaces the raw view in what gets stored.
      ButtonGoBackToObjectsListBinding binding_goBackToObjectsListBtn = ButtonGoBackToObjectsListBinding.bind(goBackToObjectsListBtn);

      id = R.id.insuranceCard;
      MaterialCardView insuranceCard = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCard == null) {
        break missingId;
      }

      id = R.id.insuranceCheckMore;
      AppCompatTextView insuranceCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCheckMore == null) {
        break missingId;
      }

      id = R.id.insuranceCost;
      AppCompatTextView insuranceCost = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCost == null) {
        break missingId;
      }

      id = R.id.insuranceLabel;
      AppCompatTextView insuranceLabel = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLabel == null) {
        break missingId;
      }

      id = R.id.insuranceSwitch;
      SwitchMaterial insuranceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (insuranceSwitch == null) {
        break missingId;
      }

      id = R.id.modelInfoButton;
      MaterialButton modelInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (modelInfoButton == null) {
        break missingId;
      }

      id = R.id.modelInfoCard;
      MaterialCardView modelInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (modelInfoCard == null) {
        break missingId;
      }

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

      id = R.id.objectMainInfoCard;
      MaterialCardView objectMainInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (objectMainInfoCard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast sits between lookups, so its order matters. A root of the wrong type throws
      // ClassCastException only if all views from additionalLayout to progressBar were found. If
      // one of those was missing, the NullPointerException for it is thrown first.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.subscriptionActiveLayout;
      View subscriptionActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionActiveLayout == null) {
        break missingId;
      }
      // Same pattern as the back button: the included subscription views are bound through their
      // own binding class right after their root is found.
      ObjectSelectedInfoSubscriptionActiveBinding binding_subscriptionActiveLayout = ObjectSelectedInfoSubscriptionActiveBinding.bind(subscriptionActiveLayout);

      id = R.id.subscriptionContentLayout;
      ConstraintLayout subscriptionContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContentLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionForBuyLayout;
      View subscriptionForBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionForBuyLayout == null) {
        break missingId;
      }
      // The purchase-side subscription block is bound the same way, and its binding is what the
      // instance keeps.
      ObjectSelectedInfoSubscriptionForBuyBinding binding_subscriptionForBuyLayout = ObjectSelectedInfoSubscriptionForBuyBinding.bind(subscriptionForBuyLayout);

      id = R.id.subscriptionInfoLayout;
      ConstraintLayout subscriptionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoLayout == null) {
        break missingId;
      }

      id = R.id.swipe;
      AppCompatImageView swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tariffsLabel;
      AppCompatTextView tariffsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffsLabel == null) {
        break missingId;
      }

      id = R.id.tariffsRV;
      RecyclerView tariffsRV = ViewBindings.findChildViewById(rootView, id);
      if (tariffsRV == null) {
        break missingId;
      }

      // rootView is cast again here, so the constructor receives one object as both the private
      // root and the public root field.
      return new BottomSheetLayoutSelectKickBinding((LinearLayoutCompat) rootView, additionalLayout,
          btnObjectRegistrationStart, btnObjectReserveStart, contentLayout, fullContentLayout,
          binding_goBackToObjectsListBtn, insuranceCard, insuranceCheckMore, insuranceCost,
          insuranceLabel, insuranceSwitch, modelInfoButton, modelInfoCard, objectInfoBicycleView,
          objectInfoBoatView, objectInfoCarView, objectInfoRoomView, objectInfoScooterView,
          objectMainInfoCard, progressBar, root, binding_subscriptionActiveLayout,
          subscriptionContentLayout, binding_subscriptionForBuyLayout, subscriptionInfoLayout,
          swipe, tariffsLabel, tariffsRV);
    }
    // getResourceName gives a package:type/entry string, so in the contentLayout example the
    // message ends with id/contentLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
