/*
 * Ties the activity_basket_product_warning layout to typed fields. The layout holds two sections,
 * availability changes and price changes, each a LinearLayout container with a TakeawayTextView
 * title, plus cancel and confirm buttons and a toolbar. inflate creates the tree from the layout
 * and delegates to bind. bind looks up the seven views in a fixed order, and the first absent one
 * aborts it with a NullPointerException carrying that view's resource name. A full match builds a
 * binding whose getRoot is the top LinearLayout. The fields are final and assigned once in the
 * private constructor, so a binding always refers to the views found at bind time.
 */
package com.telvinor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinor.android.R;
import com.telvinor.android.ui.widget.TakeawayButton;
import com.telvinor.android.ui.widget.TakeawayTextView;

public final class ActivityBasketProductWarningBinding implements ViewBinding {
  /**
   * The root shares its type, LinearLayout, with both section containers but is reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container and the title for each section are separate fields, so callers can fill a
   * container and set its heading independently.
   */
  @NonNull
  public final LinearLayout basketProductAvailabilityChangesContainer;

  @NonNull
  public final TakeawayTextView basketProductAvailabilityChangesTitle;

  @NonNull
  public final LinearLayout basketProductPriceChangesContainer;

  @NonNull
  public final TakeawayTextView basketProductPriceChangesTitle;

  /**
   * The cancel and confirm buttons are both TakeawayButton and are distinguished only by their
   * ids. Swapping the ids in the layout would swap them here without any error.
   */
  @NonNull
  public final TakeawayButton basketProductWarningCancelButton;

  @NonNull
  public final TakeawayButton basketProductWarningConfirmButton;

  @NonNull
  public final Toolbar basketProductWarningToolbar;

  private ActivityBasketProductWarningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basketProductAvailabilityChangesContainer,
      @NonNull TakeawayTextView basketProductAvailabilityChangesTitle,
      @NonNull LinearLayout basketProductPriceChangesContainer,
      @NonNull TakeawayTextView basketProductPriceChangesTitle,
      @NonNull TakeawayButton basketProductWarningCancelButton,
      @NonNull TakeawayButton basketProductWarningConfirmButton,
      @NonNull Toolbar basketProductWarningToolbar) {
    this.rootView = rootView;
    this.basketProductAvailabilityChangesContainer = basketProductAvailabilityChangesContainer;
    this.basketProductAvailabilityChangesTitle = basketProductAvailabilityChangesTitle;
    this.basketProductPriceChangesContainer = basketProductPriceChangesContainer;
    this.basketProductPriceChangesTitle = basketProductPriceChangesTitle;
    this.basketProductWarningCancelButton = basketProductWarningCancelButton;
    this.basketProductWarningConfirmButton = basketProductWarningConfirmButton;
    this.basketProductWarningToolbar = basketProductWarningToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasketProductWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The result has no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasketProductWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding afterwards gives parent control over layout params
    // while keeping attachment optional. With attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_basket_product_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasketProductWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are missing, the error names whichever
    // comes first here, basketProductAvailabilityChangesContainer before the others.
    missingId: {
      id = R.id.basketProductAvailabilityChangesContainer;
      // The result is typed from the target variable, so a view with this id but a
      // non-LinearLayout type fails with ClassCastException, not with the missing-view error.
      LinearLayout basketProductAvailabilityChangesContainer = ViewBindings.findChildViewById(rootView, id);
      if (basketProductAvailabilityChangesContainer == null) {
        break missingId;
      }

      id = R.id.basketProductAvailabilityChangesTitle;
      TakeawayTextView basketProductAvailabilityChangesTitle = ViewBindings.findChildViewById(rootView, id);
      if (basketProductAvailabilityChangesTitle == null) {
        break missingId;
      }

      id = R.id.basketProductPriceChangesContainer;
      LinearLayout basketProductPriceChangesContainer = ViewBindings.findChildViewById(rootView, id);
      if (basketProductPriceChangesContainer == null) {
        break missingId;
      }

      id = R.id.basketProductPriceChangesTitle;
      TakeawayTextView basketProductPriceChangesTitle = ViewBindings.findChildViewById(rootView, id);
      if (basketProductPriceChangesTitle == null) {
        break missingId;
      }

      id = R.id.basketProductWarningCancelButton;
      TakeawayButton basketProductWarningCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (basketProductWarningCancelButton == null) {
        break missingId;
      }

      id = R.id.basketProductWarningConfirmButton;
      TakeawayButton basketProductWarningConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (basketProductWarningConfirmButton == null) {
        break missingId;
      }

      // The toolbar is looked up last, so the message names it only when all six earlier views
      // were found.
      id = R.id.basketProductWarningToolbar;
      Toolbar basketProductWarningToolbar = ViewBindings.findChildViewById(rootView, id);
      if (basketProductWarningToolbar == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout. Views inflated from this layout satisfy
      // that, while another root type throws ClassCastException.
      return new ActivityBasketProductWarningBinding((LinearLayout) rootView,
          basketProductAvailabilityChangesContainer, basketProductAvailabilityChangesTitle,
          basketProductPriceChangesContainer, basketProductPriceChangesTitle,
          basketProductWarningCancelButton, basketProductWarningConfirmButton,
          basketProductWarningToolbar);
    }
    // Converts the failing id into a package:id/entry resource name for the exception message.
    // This needs rootView's resources to contain that id, which they do when the lookup used an id
    // from this layout's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
