/*
 * Binds the recurring-payment password screen's layout to typed fields. inflate loads the layout
 * and hands its root to bind. bind looks up each required child by id and either returns a binding
 * holding all of them or throws, naming the first one it could not find. The fields are final and
 * set once in the private constructor, so a binding can only come from bind.
 */
package com.telvinor.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinor.android.checkout.R;
import com.telvinor.android.ui.widget.TakeawayButton;
import com.telvinor.android.ui.widget.TakeawayEditText;

/**
 * View binding for R.layout.fragment_recurring_payment_authentication: the root LinearLayout and its 4 required
 * children.
 */
public final class FragmentRecurringPaymentAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TakeawayButton recurringPaymentAuthenticationButton;

  @NonNull
  public final TextView recurringPaymentAuthenticationDescription;

  @NonNull
  public final TakeawayEditText recurringPaymentAuthenticationPasswordInput;

  @NonNull
  public final Toolbar recurringPaymentAuthenticationToolbar;

  private FragmentRecurringPaymentAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull TakeawayButton recurringPaymentAuthenticationButton,
      @NonNull TextView recurringPaymentAuthenticationDescription,
      @NonNull TakeawayEditText recurringPaymentAuthenticationPasswordInput,
      @NonNull Toolbar recurringPaymentAuthenticationToolbar) {
    this.rootView = rootView;
    this.recurringPaymentAuthenticationButton = recurringPaymentAuthenticationButton;
    this.recurringPaymentAuthenticationDescription = recurringPaymentAuthenticationDescription;
    this.recurringPaymentAuthenticationPasswordInput = recurringPaymentAuthenticationPasswordInput;
    this.recurringPaymentAuthenticationToolbar = recurringPaymentAuthenticationToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecurringPaymentAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without a parent's layout parameters and attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecurringPaymentAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind always receives the layout's own root and not
    // the parent; a given parent still supplies the layout parameters, and the view is added to it
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_recurring_payment_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecurringPaymentAuthenticationBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.recurringPaymentAuthenticationButton;
      // Each lookup searches below the root; the first child not found ends the search, and the
      // later ones are never checked.
      TakeawayButton recurringPaymentAuthenticationButton = ViewBindings.findChildViewById(rootView, id);
      if (recurringPaymentAuthenticationButton == null) {
        break missingId;
      }

      id = R.id.recurringPaymentAuthenticationDescription;
      TextView recurringPaymentAuthenticationDescription = ViewBindings.findChildViewById(rootView, id);
      if (recurringPaymentAuthenticationDescription == null) {
        break missingId;
      }

      id = R.id.recurringPaymentAuthenticationPasswordInput;
      TakeawayEditText recurringPaymentAuthenticationPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (recurringPaymentAuthenticationPasswordInput == null) {
        break missingId;
      }

      id = R.id.recurringPaymentAuthenticationToolbar;
      Toolbar recurringPaymentAuthenticationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recurringPaymentAuthenticationToolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the layout's root to be a
      // LinearLayout.
      return new FragmentRecurringPaymentAuthenticationBinding((LinearLayout) rootView, recurringPaymentAuthenticationButton, recurringPaymentAuthenticationDescription, recurringPaymentAuthenticationPasswordInput, recurringPaymentAuthenticationToolbar);
    }
    // Example: with the password input absent, id is
    // R.id.recurringPaymentAuthenticationPasswordInput and the message ends with its resource name
    // in the form package:id/recurringPaymentAuthenticationPasswordInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
