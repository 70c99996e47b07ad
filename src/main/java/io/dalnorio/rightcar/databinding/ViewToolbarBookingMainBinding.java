/*
 * Binds the two views of the view_toolbar_booking_main layout, logoImage and toolbarMenuBtn, to
 * typed fields. inflate attaches the layout under a parent and calls bind on it. bind either finds
 * both views and returns a binding, or throws naming the absent one.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;

public final class ViewToolbarBookingMainBinding implements ViewBinding {
  /**
   * After inflate this is the parent group that received the layout's views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final MaterialCardView toolbarMenuBtn;

  private ViewToolbarBookingMainBinding(@NonNull View rootView,
      @NonNull AppCompatImageView logoImage, @NonNull MaterialCardView toolbarMenuBtn) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.toolbarMenuBtn = toolbarMenuBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must be non-null. The layout's views are attached to it rather than returned as a
   * separate root.
   */
  @NonNull
  public static ViewToolbarBookingMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_toolbar_booking_main, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarBookingMainBinding bind(@NonNull View rootView) {
    int id;
    // logoImage is looked up first, so if both views are absent only logoImage is named in the
    // exception.
    missingId: {
      id = R.id.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.toolbarMenuBtn;
      MaterialCardView toolbarMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuBtn == null) {
        break missingId;
      }

      return new ViewToolbarBookingMainBinding(rootView, logoImage, toolbarMenuBtn);
    }
    // The ID left in id by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
