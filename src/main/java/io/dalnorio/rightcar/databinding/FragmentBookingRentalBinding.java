/*
 * Gives typed, non-null access to the views of the fragment_booking_rental layout, so callers need
 * no findViewById calls of their own. Callers get an instance only through inflate or bind.
 * inflate builds the view tree from the layout and hands its root to bind. bind looks up each
 * required child id under that root, wraps the three included sub-layouts in their own binding
 * objects, and passes everything to the private constructor. If any id is absent, bind throws
 * rather than returning a partial object, so every public field is set exactly once and is
 * non-null afterwards.
 */
package io.dalnorio.rightcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.dalnorio.rightcar.R;
import io.dalnorio.rightcar.presentation.customview.CustomPhotosAddingView;
import io.dalnorio.rightcar.presentation.customview.MaterialCardAboutBooking;
import io.dalnorio.rightcar.presentation.customview.MaterialCardAddress;
import io.dalnorio.rightcar.presentation.customview.MiniGalleryViewNew;
import io.dalnorio.rightcar.presentation.customview.ToolbarView;
import io.dalnorio.rightcar.presentation.customview.UserCommentView;
import io.dalnorio.rightcar.presentation.customview.ViewBookingInvoiceCard;

/**
 * Implements ViewBinding, so generic code can reach the layout through getRoot. The field
 * references never change after bind, but they point at the live views in the tree, so changes
 * made through them show on screen.
 */
public final class FragmentBookingRentalBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind casts the view it is given to LinearLayoutCompat, so the
   * layout's top element must be that type or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardAboutBooking aboutBookingCard;

  @NonNull
  public final MaterialButton actionFinish;

  @NonNull
  public final MaterialButton actionNext;

  @NonNull
  public final MaterialCardAddress addressCardView;

  @NonNull
  public final MaterialCardView commandsCard;

  @NonNull
  public final MaterialCardView customPhotosAddingCard;

  /**
   * This is a nested binding rather than a view. The include with this id is bound on its own, so
   * its child views are looked up only inside that subtree.
   */
  @NonNull
  public final ItemCommandMiniInfoBookingBinding firstCommand;

  /**
   * Wraps the included helpers block in its own binding type, built from the view with this id.
   */
  @NonNull
  public final RentalAdditionalBlockHelpersBookingRentalBinding helpersCard;

  @NonNull
  public final MiniGalleryViewNew miniGalleryLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final CustomPhotosAddingView photosAddingView;

  @NonNull
  public final MaterialCardView rateStateCommentsCard;

  @NonNull
  public final AppCompatTextView rateStateCommentsLabel;

  @NonNull
  public final MaterialCardView rentalRatedHelperCard;

  @NonNull
  public final AppCompatTextView rentalRatedHelperDescription;

  @NonNull
  public final AppCompatTextView rentalRatedHelperLabel;

  @NonNull
  public final Space rentalRatedSpace;

  /**
   * Uses the same binding type as firstCommand. Because each was bound from a different include
   * root, their same-named child views are distinct view objects.
   */
  @NonNull
  public final ItemCommandMiniInfoBookingBinding secondCommand;

  @NonNull
  public final MaterialCardView timerCardView;

  @NonNull
  public final AppCompatTextView timerLabel;

  @NonNull
  public final AppCompatTextView timerValue;

  @NonNull
  public final ToolbarView toolbarView;

  @NonNull
  public final UserCommentView userCommentTextView;

  @NonNull
  public final ViewBookingInvoiceCard viewBookingInvoiceCard;

  private FragmentBookingRentalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardAboutBooking aboutBookingCard, @NonNull MaterialButton actionFinish,
      @NonNull MaterialButton actionNext, @NonNull MaterialCardAddress addressCardView,
      @NonNull MaterialCardView commandsCard, @NonNull MaterialCardView customPhotosAddingCard,
      @NonNull ItemCommandMiniInfoBookingBinding firstCommand,
      @NonNull RentalAdditionalBlockHelpersBookingRentalBinding helpersCard,
      @NonNull MiniGalleryViewNew miniGalleryLayout, @NonNull NestedScrollView nestedScroll,
      @NonNull CustomPhotosAddingView photosAddingView,
      @NonNull MaterialCardView rateStateCommentsCard,
      @NonNull AppCompatTextView rateStateCommentsLabel,
      @NonNull MaterialCardView rentalRatedHelperCard,
      @NonNull AppCompatTextView rentalRatedHelperDescription,
      @NonNull AppCompatTextView rentalRatedHelperLabel, @NonNull Space rentalRatedSpace,
      @NonNull ItemCommandMiniInfoBookingBinding secondCommand,
      @NonNull MaterialCardView timerCardView, @NonNull AppCompatTextView timerLabel,
      @NonNull AppCompatTextView timerValue, @NonNull ToolbarView toolbarView,
      @NonNull UserCommentView userCommentTextView,
      @NonNull ViewBookingInvoiceCard viewBookingInvoiceCard) {
    this.rootView = rootView;
    this.aboutBookingCard = aboutBookingCard;
    this.actionFinish = actionFinish;
    this.actionNext = actionNext;
    this.addressCardView = addressCardView;
    this.commandsCard = commandsCard;
    this.customPhotosAddingCard = customPhotosAddingCard;
    this.firstCommand = firstCommand;
    this.helpersCard = helpersCard;
    this.miniGalleryLayout = miniGalleryLayout;
    this.nestedScroll = nestedScroll;
    this.photosAddingView = photosAddingView;
    this.rateStateCommentsCard = rateStateCommentsCard;
    this.rateStateCommentsLabel = rateStateCommentsLabel;
    this.rentalRatedHelperCard = rentalRatedHelperCard;
    this.rentalRatedHelperDescription = rentalRatedHelperDescription;
    this.rentalRatedHelperLabel = rentalRatedHelperLabel;
    this.rentalRatedSpace = rentalRatedSpace;
    this.secondCommand = secondCommand;
    this.timerCardView = timerCardView;
    this.timerLabel = timerLabel;
    this.timerValue = timerValue;
    this.toolbarView = toolbarView;
    this.userCommentTextView = userCommentTextView;
    this.viewBookingInvoiceCard = viewBookingInvoiceCard;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat. This is the view a caller places on
   * screen.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML have no container to
   * produce params for. The caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentBookingRentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, even when attaching, so LayoutInflater returns the
    // layout's own root instead of the parent. Passing parent still lets the root's layout_
    // attributes become params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_booking_rental, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if an id is absent the exception is thrown with the view
    // already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds this layout's ids, normally the inflated root. Lookups
   * run in a fixed order and stop at the first absent id.
   */
  @NonNull
  public static FragmentBookingRentalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set for the error message.
    int id;
    // The labeled block lets each failed lookup jump to the single throw below with id still
    // holding the failing resource id. The only normal exit is the return at its end. For example,
    // if both actionNext and timerValue were absent, actionNext is checked first, so the message
    // names actionNext.
    missingId: {
      id = R.id.aboutBookingCard;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // The result is cast to the declared type, so a view with the right id but another class
      // fails with a ClassCastException.
      MaterialCardAboutBooking aboutBookingCard = ViewBindings.findChildViewById(rootView, id);
      if (aboutBookingCard == null) {
        break missingId;
      }

      id = R.id.actionFinish;
      MaterialButton actionFinish = ViewBindings.findChildViewById(rootView, id);
      if (actionFinish == null) {
        break missingId;
      }

      id = R.id.actionNext;
      MaterialButton actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.addressCardView;
      MaterialCardAddress addressCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressCardView == null) {
        break missingId;
      }

      id = R.id.commandsCard;
      MaterialCardView commandsCard = ViewBindings.findChildViewById(rootView, id);
      if (commandsCard == null) {
        break missingId;
      }

      id = R.id.customPhotosAddingCard;
      MaterialCardView customPhotosAddingCard = ViewBindings.findChildViewById(rootView, id);
      if (customPhotosAddingCard == null) {
        break missingId;
      }

      id = R.id.firstCommand;
      // An include is fetched as a plain View first. Its own binding is built only after the null
      // check passes.
      View firstCommand = ViewBindings.findChildViewById(rootView, id);
      if (firstCommand == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind, which resolves the include's children inside this
      // subtree. Any exception thrown there propagates straight to the caller, not through the
      // throw below.
      ItemCommandMiniInfoBookingBinding binding_firstCommand = ItemCommandMiniInfoBookingBinding.bind(firstCommand);

      id = R.id.helpersCard;
      View helpersCard = ViewBindings.findChildViewById(rootView, id);
      if (helpersCard == null) {
        break missingId;
      }
      // Same pattern as firstCommand: the helpers include is checked for presence here, then bound
      // by its own class.
      RentalAdditionalBlockHelpersBookingRentalBinding binding_helpersCard = RentalAdditionalBlockHelpersBookingRentalBinding.bind(helpersCard);

      id = R.id.miniGalleryLayout;
      MiniGalleryViewNew miniGalleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniGalleryLayout == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.photosAddingView;
      CustomPhotosAddingView photosAddingView = ViewBindings.findChildViewById(rootView, id);
      if (photosAddingView == null) {
        break missingId;
      }

      id = R.id.rateStateCommentsCard;
      MaterialCardView rateStateCommentsCard = ViewBindings.findChildViewById(rootView, id);
      if (rateStateCommentsCard == null) {
        break missingId;
      }

      id = R.id.rateStateCommentsLabel;
      AppCompatTextView rateStateCommentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateStateCommentsLabel == null) {
        break missingId;
      }

      id = R.id.rentalRatedHelperCard;
      MaterialCardView rentalRatedHelperCard = ViewBindings.findChildViewById(rootView, id);
      if (rentalRatedHelperCard == null) {
        break missingId;
      }

      id = R.id.rentalRatedHelperDescription;
      AppCompatTextView rentalRatedHelperDescription = ViewBindings.findChildViewById(rootView, id);
      if (rentalRatedHelperDescription == null) {
        break missingId;
      }

      id = R.id.rentalRatedHelperLabel;
      AppCompatTextView rentalRatedHelperLabel = ViewBindings.findChildViewById(rootView, id);
      if (rentalRatedHelperLabel == null) {
        break missingId;
      }

      id = R.id.rentalRatedSpace;
      Space rentalRatedSpace = ViewBindings.findChildViewById(rootView, id);
      if (rentalRatedSpace == null) {
        break missingId;
      }

      id = R.id.secondCommand;
      View secondCommand = ViewBindings.findChildViewById(rootView, id);
      if (secondCommand == null) {
        break missingId;
      }
      // Bound separately from firstCommand. Since both use one binding class, each include needs
      // its own id so that the two subtrees can be told apart.
      ItemCommandMiniInfoBookingBinding binding_secondCommand = ItemCommandMiniInfoBookingBinding.bind(secondCommand);

      id = R.id.timerCardView;
      MaterialCardView timerCardView = ViewBindings.findChildViewById(rootView, id);
      if (timerCardView == null) {
        break missingId;
      }

      id = R.id.timerLabel;
      AppCompatTextView timerLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerLabel == null) {
        break missingId;
      }

      id = R.id.timerValue;
      AppCompatTextView timerValue = ViewBindings.findChildViewById(rootView, id);
      if (timerValue == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.userCommentTextView;
      UserCommentView userCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (userCommentTextView == null) {
        break missingId;
      }

      id = R.id.viewBookingInvoiceCard;
      ViewBookingInvoiceCard viewBookingInvoiceCard = ViewBindings.findChildViewById(rootView, id);
      if (viewBookingInvoiceCard == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the view passed to bind to be a
      // LinearLayoutCompat.
      return new FragmentBookingRentalBinding((LinearLayoutCompat) rootView, aboutBookingCard,
          actionFinish, actionNext, addressCardView, commandsCard, customPhotosAddingCard,
          binding_firstCommand, binding_helpersCard, miniGalleryLayout, nestedScroll,
          photosAddingView, rateStateCommentsCard, rateStateCommentsLabel, rentalRatedHelperCard,
          rentalRatedHelperDescription, rentalRatedHelperLabel, rentalRatedSpace, binding_secondCommand,
          timerCardView, timerLabel, timerValue, toolbarView, userCommentTextView,
          viewBookingInvoiceCard);
    }
    // Turns the numeric id into its resource name, in the form package:id/entryName, so the
    // message points at the layout entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause. Nothing in bind catches it, so it
    // also reaches callers of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
