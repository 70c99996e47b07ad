/*
 * Binds the two child views of the photos adding layout, the label and the RecyclerView, inside a
 * caller-supplied parent. inflate adds the layout's views straight into that parent and then binds
 * the parent itself, so the parent becomes the binding's root.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

public final class CustomPhotosAddingViewBinding implements ViewBinding {
  /**
   * Holds the parent the layout was inflated into, which is why its type is plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView imagesLabel;

  @NonNull
  public final RecyclerView imagesRV;

  private CustomPhotosAddingViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView imagesLabel, @NonNull RecyclerView imagesRV) {
    this.rootView = rootView;
    this.imagesLabel = imagesLabel;
    this.imagesRV = imagesRV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPhotosAddingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null from reaching this method at runtime, so the check fails
    // early with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and no attach flag adds the layout's views into parent, which
    // is why parent and not the inflate result is bound next.
    inflater.inflate(R.layout.custom_photos_adding_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomPhotosAddingViewBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Stops at the first absent id, imagesLabel before imagesRV, and reports that id's resource
    // name in the exception.
    missingId: {
      id = R.id.imagesLabel;
      AppCompatTextView imagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (imagesLabel == null) {
        break missingId;
      }

      id = R.id.imagesRV;
      RecyclerView imagesRV = ViewBindings.findChildViewById(rootView, id);
      if (imagesRV == null) {
        break missingId;
      }

      return new CustomPhotosAddingViewBinding(rootView, imagesLabel, imagesRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
