/*
 * Binds the view_object_info_room layout to typed fields. inflate adds the layout's views into a
 * caller-supplied parent and passes that parent to bind. bind looks up six child views by ID and
 * keeps them, along with the root, in an instance whose fields cannot be reassigned. No instance
 * is ever created with a view missing, because bind throws first.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class ViewObjectInfoRoomBinding implements ViewBinding {
  /**
   * This is the view given to bind, so after inflate it is the caller's parent group rather than a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView capacityImage;

  @NonNull
  public final LinearLayoutCompat capacityLayout;

  @NonNull
  public final AppCompatTextView capacityValue;

  @NonNull
  public final AppCompatTextView modelName;

  @NonNull
  public final AppCompatTextView numberValue;

  @NonNull
  public final AppCompatImageView objectImage;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * non-null view.
   */
  private ViewObjectInfoRoomBinding(@NonNull View rootView,
      @NonNull AppCompatImageView capacityImage, @NonNull LinearLayoutCompat capacityLayout,
      @NonNull AppCompatTextView capacityValue, @NonNull AppCompatTextView modelName,
      @NonNull AppCompatTextView numberValue, @NonNull AppCompatImageView objectImage) {
    this.rootView = rootView;
    this.capacityImage = capacityImage;
    this.capacityLayout = capacityLayout;
    this.capacityValue = capacityValue;
    this.modelName = modelName;
    this.numberValue = numberValue;
    this.objectImage = objectImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewObjectInfoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this check makes a null parent fail with a named
    // exception before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent, which is
    // why bind is then run on parent itself.
    inflater.inflate(R.layout.view_object_info_room, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewObjectInfoRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result that breaks out leaves id naming that
    // view. Lookups run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.capacityImage;
      AppCompatImageView capacityImage = ViewBindings.findChildViewById(rootView, id);
      if (capacityImage == null) {
        break missingId;
      }

      id = R.id.capacityLayout;
      LinearLayoutCompat capacityLayout = ViewBindings.findChildViewById(rootView, id);
      if (capacityLayout == null) {
        break missingId;
      }

      id = R.id.capacityValue;
      AppCompatTextView capacityValue = ViewBindings.findChildViewById(rootView, id);
      if (capacityValue == null) {
        break missingId;
      }

      id = R.id.modelName;
      AppCompatTextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.numberValue;
      AppCompatTextView numberValue = ViewBindings.findChildViewById(rootView, id);
      if (numberValue == null) {
        break missingId;
      }

      id = R.id.objectImage;
      AppCompatImageView objectImage = ViewBindings.findChildViewById(rootView, id);
      if (objectImage == null) {
        break missingId;
      }

      return new ViewObjectInfoRoomBinding(rootView, capacityImage, capacityLayout, capacityValue,
          modelName, numberValue, objectImage);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the message
    // names the view, for example objectImage, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
