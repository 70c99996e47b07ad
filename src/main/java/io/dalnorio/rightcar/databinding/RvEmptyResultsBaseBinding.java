package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dalnorio.rightcar.R;

/**
 * ViewBinding implementation for {@code R.layout.rv_empty_results_base}.
 */
public final class RvEmptyResultsBaseBinding implements ViewBinding {
  /**
   * Root view of this binding.
   * <br>
   * <strong>Note:</strong> Accessing this view is not thread-safe and should only be accessed from the main thread.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  private RvEmptyResultsBaseBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvEmptyResultsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvEmptyResultsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned root is the inflated FrameLayout and not
    // the parent.
    View root = inflater.inflate(R.layout.rv_empty_results_base, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvEmptyResultsBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a FrameLayout.
      return new RvEmptyResultsBaseBinding((FrameLayout) rootView, text);
    }
    // id is the id of the missing text view, the only one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
