/*
 * Binds the cluster object-list item, a MaterialCardView containing five custom object-info views,
 * and exposes each one as a field. inflate creates the tree and delegates to bind. bind looks up
 * the five children in a fixed order: bicycle, boat, car, room, scooter. Every one of the five is
 * required, and the first that is not found ends the lookups with a NullPointerException naming
 * its id. The binding itself does not decide which of the five views is shown or filled; it only
 * holds the references.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.ObjectInfoBicycleView;
import io.dalnorio.rightcar.presentation.customview.ObjectInfoBoatView;
import io.dalnorio.rightcar.presentation.customview.ObjectInfoCarView;
import io.dalnorio.rightcar.presentation.customview.ObjectInfoScooterView;
import io.dalnorio.rightcar.presentation.customview.ViewObjectInfoRoom;

public final class ItemClusterObjectsListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ObjectInfoBicycleView objectInfoBicycleView;

  @NonNull
  public final ObjectInfoBoatView objectInfoBoatView;

  @NonNull
  public final ObjectInfoCarView objectInfoCarView;

  /**
   * Unlike its siblings, this field's type is ViewObjectInfoRoom rather than an
   * ObjectInfo-prefixed class; the field name does not match the type name.
   */
  @NonNull
  public final ViewObjectInfoRoom objectInfoRoomView;

  @NonNull
  public final ObjectInfoScooterView objectInfoScooterView;

  private ItemClusterObjectsListBinding(@NonNull MaterialCardView rootView,
      @NonNull ObjectInfoBicycleView objectInfoBicycleView,
      @NonNull ObjectInfoBoatView objectInfoBoatView,
      @NonNull ObjectInfoCarView objectInfoCarView, @NonNull ViewObjectInfoRoom objectInfoRoomView,
      @NonNull ObjectInfoScooterView objectInfoScooterView) {
    this.rootView = rootView;
    this.objectInfoBicycleView = objectInfoBicycleView;
    this.objectInfoBoatView = objectInfoBoatView;
    this.objectInfoCarView = objectInfoCarView;
    this.objectInfoRoomView = objectInfoRoomView;
    this.objectInfoScooterView = objectInfoScooterView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClusterObjectsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates the item with no parent, so the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClusterObjectsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the card root, which is what bind receives.
    View root = inflater.inflate(R.layout.item_cluster_objects_list, parent, false);
    // When attachment is requested the parent is used unchecked, so it must not be null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClusterObjectsListBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so the error path can name the child that was
    // absent.
    int id;
    // Any null lookup breaks out here, so a binding is only built when all five views exist in the
    // inflated tree.
    missingId: {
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

      // The cast assumes the layout root is a MaterialCardView; a different root type throws
      // ClassCastException here, after all five lookups have passed.
      return new ItemClusterObjectsListBinding((MaterialCardView) rootView, objectInfoBicycleView,
          objectInfoBoatView, objectInfoCarView, objectInfoRoomView, objectInfoScooterView);
    }
    // Example: if the car view is missing, the bicycle and boat lookups succeed, id stays
    // R.id.objectInfoCarView, and the room and scooter lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
