/*
 * Binds the voucher details layout's information card and toolbar. inflate loads the layout and
 * passes its root to bind. bind finds both below the root and returns the binding, or throws an
 * exception naming the first missing one.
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
 * View binding for R.layout.fragment_voucher_details: the root LinearLayout and its 2 required
 * children.
 */
public final class FragmentVoucherDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentMethodInfoCard voucherInformationCard;

  @NonNull
  public final Toolbar voucherInformationToolbar;

  private FragmentVoucherDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentMethodInfoCard voucherInformationCard,
      @NonNull Toolbar voucherInformationToolbar) {
    this.rootView = rootView;
    this.voucherInformationCard = voucherInformationCard;
    this.voucherInformationToolbar = voucherInformationToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout's root even when a parent
    // is given; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_voucher_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failed view's id in it for the message.
    missingId: {
      id = R.id.voucherInformationCard;
      PaymentMethodInfoCard voucherInformationCard = ViewBindings.findChildViewById(rootView, id);
      if (voucherInformationCard == null) {
        break missingId;
      }

      // The toolbar is looked for only once the card has been found.
      id = R.id.voucherInformationToolbar;
      Toolbar voucherInformationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (voucherInformationToolbar == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or the cast throws.
      return new FragmentVoucherDetailsBinding((LinearLayout) rootView, voucherInformationCard, voucherInformationToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here, not a null return, so callers get either a binding with every
    // field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
