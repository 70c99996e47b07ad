/*
 * Inflates or wraps the push-notification history screen layout and exposes its required child
 * views as typed public fields. Both inflate overloads funnel into bind, which looks up ten
 * children by id in a fixed order. It fails fast with a NullPointerException naming the first id
 * it cannot find. The toolbar child is wrapped in its own nested binding rather than kept as a raw
 * view. Every field is final and set once in the private constructor, so callers only obtain
 * instances through inflate or bind.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.BlankResultView;

public final class FragmentHistoryPushNotificationsListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout; it
   * is the same object passed to bind, cast at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlankResultView blankResultView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView loadTypeRV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final Flow retryFlow;

  @NonNull
  public final AppCompatTextView retryMessage;

  @NonNull
  public final AppCompatTextView retryMessageTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds a nested binding for the included toolbar layout rather than the toolbar view itself, so
   * the toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolbarSimpleLayoutBinding toolbarMain;

  private FragmentHistoryPushNotificationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankResultView blankResultView, @NonNull RecyclerView historyList,
      @NonNull RecyclerView loadTypeRV, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton retryButton, @NonNull Flow retryFlow,
      @NonNull AppCompatTextView retryMessage, @NonNull AppCompatTextView retryMessageTitle,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarSimpleLayoutBinding toolbarMain) {
    this.rootView = rootView;
    this.blankResultView = blankResultView;
    this.historyList = historyList;
    this.loadTypeRV = loadTypeRV;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.retryFlow = retryFlow;
    this.retryMessage = retryMessage;
    this.retryMessageTitle = retryMessageTitle;
    this.swipeRefresh = swipeRefresh;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryPushNotificationsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the view is inflated without parent
    // layout params and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryPushNotificationsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment so that the inflater returns the layout's own
    // root instead of the parent; attachment is done by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_history_push_notifications_list, parent, false);
    // With attachToParent true the parent is dereferenced directly, so this overload expects a
    // non-null parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryPushNotificationsListBinding bind(@NonNull View rootView) {
    // The id variable records the lookup in progress, so that after a break it still names the
    // first view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return; only the case
    // where all ten children are found reaches the constructor.
    missingId: {
      id = R.id.blankResultView;
      BlankResultView blankResultView = ViewBindings.findChildViewById(rootView, id);
      if (blankResultView == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.loadTypeRV;
      RecyclerView loadTypeRV = ViewBindings.findChildViewById(rootView, id);
      if (loadTypeRV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retryFlow;
      Flow retryFlow = ViewBindings.findChildViewById(rootView, id);
      if (retryFlow == null) {
        break missingId;
      }

      id = R.id.retryMessage;
      AppCompatTextView retryMessage = ViewBindings.findChildViewById(rootView, id);
      if (retryMessage == null) {
        break missingId;
      }

      id = R.id.retryMessageTitle;
      AppCompatTextView retryMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (retryMessageTitle == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      // Fetched as a plain View because it is the root of an included layout, which is then handed
      // to that layout's own bind.
      View toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }
      // If the nested bind throws, the exception propagates from here, and this binding is never
      // built.
      ToolbarSimpleLayoutBinding binding_toolbarMain = ToolbarSimpleLayoutBinding.bind(toolbarMain);

      // The cast assumes the inflated layout's root is a ConstraintLayout; any other root type
      // raises ClassCastException here rather than the missing-id error.
      return new FragmentHistoryPushNotificationsListBinding((ConstraintLayout) rootView,
          blankResultView, historyList, loadTypeRV, progressBar, retryButton, retryFlow,
          retryMessage, retryMessageTitle, swipeRefresh, binding_toolbarMain);
    }
    // Example: if swipeRefresh is absent, id still holds R.id.swipeRefresh and getResourceName
    // gives a name of the form package:id/swipeRefresh, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
