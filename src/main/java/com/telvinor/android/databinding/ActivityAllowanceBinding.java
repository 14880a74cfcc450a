/*
 * Ties the activity_allowance layout to typed fields, so callers reach its toolbar, app bar, frame
 * layout, empty state view and two included layouts without repeated id lookups. inflate builds
 * the view tree and hands it to bind. bind finds each required view by id, wraps the two included
 * layouts in their own bindings and constructs the object. getRoot returns the ConstraintLayout at
 * the top. If any required view is absent, bind throws a NullPointerException that names the first
 * id it failed to find.
 */
package com.telvinor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telvinor.android.R;
import com.telvinor.android.ui.widget.TakeawayEmptyStateView;

public final class ActivityAllowanceBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which fixes its type as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included loading skeleton rather than a raw view, so its inner views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final AllowanceLoadingSkeletonBinding allowanceLoadingLayout;

  @NonNull
  public final TakeawayEmptyStateView allowanceOverviewEmptyState;

  @NonNull
  public final AllowanceOverviewBinding allowanceOverviewLayout;

  @NonNull
  public final Toolbar allowanceOverviewToolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivityAllowanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AllowanceLoadingSkeletonBinding allowanceLoadingLayout,
      @NonNull TakeawayEmptyStateView allowanceOverviewEmptyState,
      @NonNull AllowanceOverviewBinding allowanceOverviewLayout,
      @NonNull Toolbar allowanceOverviewToolbar, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.allowanceLoadingLayout = allowanceLoadingLayout;
    this.allowanceOverviewEmptyState = allowanceOverviewEmptyState;
    this.allowanceOverviewLayout = allowanceOverviewLayout;
    this.allowanceOverviewToolbar = allowanceOverviewToolbar;
    this.appBar = appBar;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllowanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllowanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets parent supply layout
    // params while attaching happens here. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_allowance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllowanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the error
    // path below, with id still holding the id that failed.
    missingId: {
      id = R.id.allowanceLoadingLayout;
      View allowanceLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowanceLoadingLayout == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding, so the included layout's children are looked
      // up inside that view.
      AllowanceLoadingSkeletonBinding binding_allowanceLoadingLayout = AllowanceLoadingSkeletonBinding.bind(allowanceLoadingLayout);

      id = R.id.allowanceOverviewEmptyState;
      TakeawayEmptyStateView allowanceOverviewEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (allowanceOverviewEmptyState == null) {
        break missingId;
      }

      id = R.id.allowanceOverviewLayout;
      View allowanceOverviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowanceOverviewLayout == null) {
        break missingId;
      }
      AllowanceOverviewBinding binding_allowanceOverviewLayout = AllowanceOverviewBinding.bind(allowanceOverviewLayout);

      id = R.id.allowanceOverviewToolbar;
      Toolbar allowanceOverviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (allowanceOverviewToolbar == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. That holds for a view from inflate on
      // this layout; any other root type throws ClassCastException.
      return new ActivityAllowanceBinding((ConstraintLayout) rootView,
          binding_allowanceLoadingLayout, allowanceOverviewEmptyState,
          binding_allowanceOverviewLayout, allowanceOverviewToolbar, appBar, frameLayout);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message points at the layout entry, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
