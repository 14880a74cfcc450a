/*
 * Binds the recurring-payment information layout's card and toolbar. inflate loads the layout and
 * passes its root to bind. bind finds both children by id and builds the binding, or throws,
 * naming the first one not found.
 */
package com.telvinor.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinor.android.checkout.R;
import com.telvinor.android.ui.widget.PaymentMethodInfoCard;

/**
 * View binding for R.layout.fragment_recurring_payment_information: the root LinearLayout and its 2 required
 * children.
 */
public final class FragmentRecurringPaymentInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentMethodInfoCard recurringPaymentCard;

  @NonNull
  public final Toolbar recurringPaymentInformationToolbar;

  private FragmentRecurringPaymentInformationBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentMethodInfoCard recurringPaymentCard,
      @NonNull Toolbar recurringPaymentInformationToolbar) {
    this.rootView = rootView;
    this.recurringPaymentCard = recurringPaymentCard;
    this.recurringPaymentInformationToolbar = recurringPaymentInformationToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecurringPaymentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecurringPaymentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root rather than the parent; a given
    // parent supplies layout parameters and receives the view by hand.
    View root = inflater.inflate(R.layout.fragment_recurring_payment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecurringPaymentInformationBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out past the return to the throw, with id left at the
    // id that was not found.
    missingId: {
      id = R.id.recurringPaymentCard;
      PaymentMethodInfoCard recurringPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (recurringPaymentCard == null) {
        break missingId;
      }

      // Checked only after the card was found, so with both absent the message names the card.
      id = R.id.recurringPaymentInformationToolbar;
      Toolbar recurringPaymentInformationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recurringPaymentInformationToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentRecurringPaymentInformationBinding((LinearLayout) rootView, recurringPaymentCard, recurringPaymentInformationToolbar);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
