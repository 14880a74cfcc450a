/*
 * Ties the activity_basket layout to typed fields for its app bar, coordinator layout, two
 * buttons, list, toolbar and empty basket view. inflate creates the view tree from the layout and
 * passes it to bind. bind resolves the seven views one by one and stops at the first one that is
 * absent. A complete lookup produces a binding whose getRoot returns the top ConstraintLayout. An
 * incomplete one ends in a NullPointerException naming the missing id.
 */
package com.telvinor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telvinor.android.R;
import com.telvinor.android.ui.widget.TakeawayButton;
import com.telvinor.android.ui.widget.TakeawayEmptyStateView;

public final class ActivityBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout basketAppBar;

  @NonNull
  public final CoordinatorLayout basketCoordinatorLayout;

  @NonNull
  public final TakeawayButton basketCta;

  @NonNull
  public final RecyclerView basketList;

  /**
   * Held as a second TakeawayButton beside basketCta. The two are told apart only by their ids.
   */
  @NonNull
  public final TakeawayButton basketReturnButton;

  @NonNull
  public final Toolbar basketToolbar;

  @NonNull
  public final TakeawayEmptyStateView emptyBasket;

  private ActivityBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout basketAppBar,
      @NonNull CoordinatorLayout basketCoordinatorLayout, @NonNull TakeawayButton basketCta,
      @NonNull RecyclerView basketList, @NonNull TakeawayButton basketReturnButton,
      @NonNull Toolbar basketToolbar, @NonNull TakeawayEmptyStateView emptyBasket) {
    this.rootView = rootView;
    this.basketAppBar = basketAppBar;
    this.basketCoordinatorLayout = basketCoordinatorLayout;
    this.basketCta = basketCta;
    this.basketList = basketList;
    this.basketReturnButton = basketReturnButton;
    this.basketToolbar = basketToolbar;
    this.emptyBasket = emptyBasket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params during inflation. The view is attached by addView
    // below, and only when asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasketBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // On any null lookup, control leaves this block with id still set, skipping construction and
    // reaching the throw.
    missingId: {
      id = R.id.basketAppBar;
      AppBarLayout basketAppBar = ViewBindings.findChildViewById(rootView, id);
      if (basketAppBar == null) {
        break missingId;
      }

      id = R.id.basketCoordinatorLayout;
      // Only the coordinator layout itself is bound; views nested inside it are reachable here
      // only if they have their own lookup, such as basketList.
      CoordinatorLayout basketCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.basketCta;
      TakeawayButton basketCta = ViewBindings.findChildViewById(rootView, id);
      if (basketCta == null) {
        break missingId;
      }

      id = R.id.basketList;
      RecyclerView basketList = ViewBindings.findChildViewById(rootView, id);
      if (basketList == null) {
        break missingId;
      }

      id = R.id.basketReturnButton;
      TakeawayButton basketReturnButton = ViewBindings.findChildViewById(rootView, id);
      if (basketReturnButton == null) {
        break missingId;
      }

      id = R.id.basketToolbar;
      Toolbar basketToolbar = ViewBindings.findChildViewById(rootView, id);
      if (basketToolbar == null) {
        break missingId;
      }

      id = R.id.emptyBasket;
      TakeawayEmptyStateView emptyBasket = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasket == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. A root inflated from
      // activity_basket meets that; any other view throws ClassCastException before a binding
      // exists.
      return new ActivityBasketBinding((ConstraintLayout) rootView, basketAppBar,
          basketCoordinatorLayout, basketCta, basketList, basketReturnButton, basketToolbar,
          emptyBasket);
    }
    // Turns the failing numeric id into its resource name, for example package:id/basketCta, so
    // the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
