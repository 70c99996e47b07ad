/*
 * Wraps the view_rent_state_timer_info_taken_park layout in typed fields for distanceValue,
 * stateHelper, stateName and timerValue. Control runs from inflate, which attaches the layout to a
 * parent, to bind, which fetches each view by ID and builds the instance. Since bind only
 * constructs the binding after all four views are found, every field is non-null once an instance
 * exists.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class ViewRentStateTimerInfoTakenParkBinding implements ViewBinding {
  /**
   * Root given to bind. getRoot returns it, and under inflate it is the parent group passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView distanceValue;

  @NonNull
  public final AppCompatTextView stateHelper;

  @NonNull
  public final AppCompatTextView stateName;

  @NonNull
  public final AppCompatTextView timerValue;

  /**
   * Called only at the end of bind's successful path, after every lookup has succeeded.
   */
  private ViewRentStateTimerInfoTakenParkBinding(@NonNull View rootView,
      @NonNull AppCompatTextView distanceValue, @NonNull AppCompatTextView stateHelper,
      @NonNull AppCompatTextView stateName, @NonNull AppCompatTextView timerValue) {
    this.rootView = rootView;
    this.distanceValue = distanceValue;
    this.stateHelper = stateHelper;
    this.stateName = stateName;
    this.timerValue = timerValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRentStateTimerInfoTakenParkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Gives a null parent a clear error before inflation starts, because @NonNull is only a hint.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, so parent is what bind searches and keeps as
    // the root.
    inflater.inflate(R.layout.view_rent_state_timer_info_taken_park, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRentStateTimerInfoTakenParkBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is distanceValue, stateHelper, stateName, timerValue. If two views are absent,
    // for example stateName and timerValue, the exception names only stateName.
    missingId: {
      id = R.id.distanceValue;
      AppCompatTextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.stateHelper;
      AppCompatTextView stateHelper = ViewBindings.findChildViewById(rootView, id);
      if (stateHelper == null) {
        break missingId;
      }

      id = R.id.stateName;
      AppCompatTextView stateName = ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      id = R.id.timerValue;
      AppCompatTextView timerValue = ViewBindings.findChildViewById(rootView, id);
      if (timerValue == null) {
        break missingId;
      }

      return new ViewRentStateTimerInfoTakenParkBinding(rootView, distanceValue, stateHelper,
          stateName, timerValue);
    }
    // id still holds the ID that failed, and it is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
