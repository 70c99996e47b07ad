/*
 * Gives typed access to the views of view_address_card, a layout that is inflated straight into an
 * existing parent rather than under a root of its own. inflate attaches the inflated views to
 * parent and then binds the parent itself, so getRoot returns that parent and every lookup is made
 * under it. bind checks four required ids in order and throws a NullPointerException naming the
 * first one absent.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * ViewBinding implementation for {@code R.layout.view_address_card}.
 */
public final class ViewAddressCardBinding implements ViewBinding {
  /**
   * Root view of this binding.
   * <br>
   * <strong>Note:</strong> Accessing this view from a background thread is generally not safe.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView addressLabel;

  @NonNull
  public final AppCompatTextView addressValue;

  @NonNull
  public final AppCompatImageView chevronImg;

  @NonNull
  public final ConstraintLayout innerCardRoot;

  private ViewAddressCardBinding(@NonNull View rootView, @NonNull AppCompatTextView addressLabel,
      @NonNull AppCompatTextView addressValue, @NonNull AppCompatImageView chevronImg,
      @NonNull ConstraintLayout innerCardRoot) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressValue = addressValue;
    this.chevronImg = chevronImg;
    this.innerCardRoot = innerCardRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: the two-argument LayoutInflater.inflate attaches the layout to a non-null
   * root, and this binding's root is then parent itself.
   */
  @NonNull
  public static ViewAddressCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the NonNull annotation is not enforced at runtime. A null parent
    // fails here, with the message parent, before inflate is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_address_card, parent);
    // bind receives parent, not the inflated view, so the lookups also see any other children
    // parent already holds.
    return bind(parent);
  }

  @NonNull
  public static ViewAddressCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // As in bind of the other bindings, id is set before each lookup, so the message after the
    // block names the first absent view.
    missingId: {
      id = R.id.addressLabel;
      AppCompatTextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressValue;
      AppCompatTextView addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.chevronImg;
      AppCompatImageView chevronImg = ViewBindings.findChildViewById(rootView, id);
      if (chevronImg == null) {
        break missingId;
      }

      id = R.id.innerCardRoot;
      ConstraintLayout innerCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (innerCardRoot == null) {
        break missingId;
      }

      return new ViewAddressCardBinding(rootView, addressLabel, addressValue, chevronImg,
          innerCardRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
