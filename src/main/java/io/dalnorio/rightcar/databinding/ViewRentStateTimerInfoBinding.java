/*
 * Gives typed access to the four views of the view_rent_state_timer_info layout. inflate attaches
 * that layout's views under a parent group and then binds that parent. bind resolves each ID in
 * turn and throws on the first one it cannot find. Callers then use the public fields directly
 * instead of looking views up by ID.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class ViewRentStateTimerInfoBinding implements ViewBinding {
  /**
   * Holds the view bind was called with, which is the parent group when the binding comes from
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton commandView;

  @NonNull
  public final AppCompatTextView stateHelper;

  @NonNull
  public final AppCompatTextView stateName;

  @NonNull
  public final AppCompatTextView timerValue;

  /**
   * Reachable only from bind, which calls it after commandView, stateHelper, stateName and
   * timerValue have all been found.
   */
  private ViewRentStateTimerInfoBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton commandView, @NonNull AppCompatTextView stateHelper,
      @NonNull AppCompatTextView stateName, @NonNull AppCompatTextView timerValue) {
    this.rootView = rootView;
    this.commandView = commandView;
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
  public static ViewRentStateTimerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the argument's name, since the annotation alone does not stop a null parent
    // at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views as children of parent and discards the returned view. The binding's
    // root is therefore parent.
    inflater.inflate(R.layout.view_rent_state_timer_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRentStateTimerInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that failed. If commandView is absent, the later lookups never run.
    missingId: {
      id = R.id.commandView;
      AppCompatImageButton commandView = ViewBindings.findChildViewById(rootView, id);
      if (commandView == null) {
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

      return new ViewRentStateTimerInfoBinding(rootView, commandView, stateHelper, stateName,
          timerValue);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
