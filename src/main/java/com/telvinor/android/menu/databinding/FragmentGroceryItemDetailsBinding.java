/*
 * View binding for the fragment_grocery_item_details layout: inflate builds the view tree, and
 * bind finds its toolbar and returns an object that exposes the root LinearLayout and that
 * toolbar.
 */
package com.telvinor.android.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinor.android.menu.R;

public final class FragmentGroceryItemDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar groceryItemDetailsToolbar;

  private FragmentGroceryItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar groceryItemDetailsToolbar) {
    this.rootView = rootView;
    this.groceryItemDetailsToolbar = groceryItemDetailsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroceryItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroceryItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, not parent, which is what bind
    // needs; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_grocery_item_details, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroceryItemDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view break out to one shared error path below.
    missingId: {
      id = R.id.groceryItemDetailsToolbar;
      Toolbar groceryItemDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (groceryItemDetailsToolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentGroceryItemDetailsBinding((LinearLayout) rootView,
          groceryItemDetailsToolbar);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
