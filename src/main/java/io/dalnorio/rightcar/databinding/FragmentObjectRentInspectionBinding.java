/*
 * Binds the rental inspection screen layout, whose root is a LinearLayoutCompat, and exposes
 * twelve required children as public final fields. inflate creates the view tree and hands it to
 * bind, while bind alone can wrap a tree that was already inflated. bind resolves each id in
 * declaration order, building the nested helper-block binding partway through. It throws a
 * NullPointerException naming the first id it cannot resolve. The returned object only holds
 * references; it does not configure or observe the views.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.CustomPhotosAddingView;
import io.dalnorio.rightcar.presentation.customview.RentalStateTimerView;
import io.dalnorio.rightcar.presentation.customview.UserCommentView;

public final class FragmentObjectRentInspectionBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayoutCompat and returned by getRoot; it is the view given to bind,
   * cast in the constructor call.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView checkboxesHelper;

  @NonNull
  public final AppCompatTextView checkboxesLabel;

  @NonNull
  public final RecyclerView checkboxesRV;

  @NonNull
  public final ConstraintLayout commentsBlockLayout;

  @NonNull
  public final AppCompatTextView currentRentSumTV;

  /**
   * Holds a nested binding for the included helper block, so the helper's inner views are reached
   * through this field instead of by separate lookups here.
   */
  @NonNull
  public final RentalInspectionAdditionalBlockHelpersForCarSharingBinding helperLayout;

  @NonNull
  public final MaterialButton objectInfoBtnActionPrimary;

  @NonNull
  public final MaterialButton objectInfoBtnActionSecondary;

  @NonNull
  public final CustomPhotosAddingView photosAddingView;

  @NonNull
  public final RentalStateTimerView rentalStateTimerView;

  @NonNull
  public final AppCompatImageView swipeIcon;

  @NonNull
  public final UserCommentView userCommentTextView;

  private FragmentObjectRentInspectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView checkboxesHelper, @NonNull AppCompatTextView checkboxesLabel,
      @NonNull RecyclerView checkboxesRV, @NonNull ConstraintLayout commentsBlockLayout,
      @NonNull AppCompatTextView currentRentSumTV,
      @NonNull RentalInspectionAdditionalBlockHelpersForCarSharingBinding helperLayout,
      @NonNull MaterialButton objectInfoBtnActionPrimary,
      @NonNull MaterialButton objectInfoBtnActionSecondary,
      @NonNull CustomPhotosAddingView photosAddingView,
      @NonNull RentalStateTimerView rentalStateTimerView, @NonNull AppCompatImageView swipeIcon,
      @NonNull UserCommentView userCommentTextView) {
    this.rootView = rootView;
    this.checkboxesHelper = checkboxesHelper;
    this.checkboxesLabel = checkboxesLabel;
    this.checkboxesRV = checkboxesRV;
    this.commentsBlockLayout = commentsBlockLayout;
    this.currentRentSumTV = currentRentSumTV;
    this.helperLayout = helperLayout;
    this.objectInfoBtnActionPrimary = objectInfoBtnActionPrimary;
    this.objectInfoBtnActionSecondary = objectInfoBtnActionSecondary;
    this.photosAddingView = photosAddingView;
    this.rentalStateTimerView = rentalStateTimerView;
    this.swipeIcon = swipeIcon;
    this.userCommentTextView = userCommentTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectRentInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectRentInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself, which bind needs; attachment is
    // handled separately just below.
    View root = inflater.inflate(R.layout.fragment_object_rent_inspection, parent, false);
    // When attachToParent is true the parent is used without a null check, so callers must pass a
    // real parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectRentInspectionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the error path below can report exactly which id was
    // missing.
    int id;
    // A break from anywhere in this block jumps to the error path, skipping the constructor call;
    // the lookups stop at the first missing child, so later ids are not checked.
    missingId: {
      id = R.id.checkboxesHelper;
      AppCompatTextView checkboxesHelper = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesHelper == null) {
        break missingId;
      }

      id = R.id.checkboxesLabel;
      AppCompatTextView checkboxesLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesLabel == null) {
        break missingId;
      }

      id = R.id.checkboxesRV;
      RecyclerView checkboxesRV = ViewBindings.findChildViewById(rootView, id);
      if (checkboxesRV == null) {
        break missingId;
      }

      id = R.id.commentsBlockLayout;
      ConstraintLayout commentsBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsBlockLayout == null) {
        break missingId;
      }

      id = R.id.currentRentSumTV;
      AppCompatTextView currentRentSumTV = ViewBindings.findChildViewById(rootView, id);
      if (currentRentSumTV == null) {
        break missingId;
      }

      id = R.id.helperLayout;
      // The include is looked up as a plain View because only its root is needed here; its
      // children are resolved by the nested bind on the next line.
      View helperLayout = ViewBindings.findChildViewById(rootView, id);
      if (helperLayout == null) {
        break missingId;
      }
      // This nested bind runs before the button, photo, timer, icon and comment lookups; if it
      // throws, none of those later lookups run.
      RentalInspectionAdditionalBlockHelpersForCarSharingBinding binding_helperLayout = RentalInspectionAdditionalBlockHelpersForCarSharingBinding.bind(helperLayout);

      id = R.id.objectInfoBtnActionPrimary;
      MaterialButton objectInfoBtnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoBtnActionPrimary == null) {
        break missingId;
      }

      id = R.id.objectInfoBtnActionSecondary;
      MaterialButton objectInfoBtnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoBtnActionSecondary == null) {
        break missingId;
      }

      id = R.id.photosAddingView;
      CustomPhotosAddingView photosAddingView = ViewBindings.findChildViewById(rootView, id);
      if (photosAddingView == null) {
        break missingId;
      }

      id = R.id.rentalStateTimerView;
      RentalStateTimerView rentalStateTimerView = ViewBindings.findChildViewById(rootView, id);
      if (rentalStateTimerView == null) {
        break missingId;
      }

      id = R.id.swipeIcon;
      AppCompatImageView swipeIcon = ViewBindings.findChildViewById(rootView, id);
      if (swipeIcon == null) {
        break missingId;
      }

      id = R.id.userCommentTextView;
      UserCommentView userCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (userCommentTextView == null) {
        break missingId;
      }

      // The root must actually be a LinearLayoutCompat; another root type fails with
      // ClassCastException at this cast, after all the child lookups have succeeded.
      return new FragmentObjectRentInspectionBinding((LinearLayoutCompat) rootView,
          checkboxesHelper, checkboxesLabel, checkboxesRV, commentsBlockLayout, currentRentSumTV,
          binding_helperLayout, objectInfoBtnActionPrimary, objectInfoBtnActionSecondary,
          photosAddingView, rentalStateTimerView, swipeIcon, userCommentTextView);
    }
    // For example, a missing swipeIcon leaves id equal to R.id.swipeIcon, and the message ends
    // with that resource's full name of the form package:id/swipeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
