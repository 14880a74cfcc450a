/*
 * View binding for the allowance overview layout, whose root is a LinearLayout. No child views are
 * exposed. Inflating, with or without a parent, runs through bind(), which only checks for null
 * and casts the root.
 */
package com.telvinor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvinor.android.R;

/**
 * Holds the root view only. Callers must look up any child views on the root themselves.
 */
public final class AllowanceOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AllowanceOverviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowanceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the layout file are not
    // used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllowanceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation itself. It is added to the parent afterwards
    // when asked, so the object passed to bind() is always this layout's root.
    View root = inflater.inflate(R.layout.allowance_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllowanceOverviewBinding bind(@NonNull View rootView) {
    // Guards against a null from Java callers, for whom @NonNull is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view's root is not a LinearLayout.
    return new AllowanceOverviewBinding((LinearLayout) rootView);
  }
}
