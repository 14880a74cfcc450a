/*
 * Gives typed access to the six child views of the payment_method_item layout and to its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up and null-checks each child and is the only caller of the private constructor. A
 * binding is therefore only created when every child was found, and its final fields stay tied to
 * that one view tree.
 */
package com.telvinor.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvinor.android.ui.R;
import com.telvinor.android.ui.widget.TakeawayTextView;

public final class PaymentMethodItemBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is typed ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView paymentMethodCaret;

  @NonNull
  public final AppCompatImageView paymentMethodIcon;

  @NonNull
  public final LottieAnimationView paymentMethodProgressBar;

  @NonNull
  public final AppCompatImageView paymentMethodSelectedIcon;

  @NonNull
  public final TakeawayTextView paymentMethodSubtitle;

  @NonNull
  public final TakeawayTextView paymentMethodTitle;

  /**
   * Private, so every instance comes from bind, after each argument has passed its null check.
   */
  private PaymentMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView paymentMethodCaret, @NonNull AppCompatImageView paymentMethodIcon,
      @NonNull LottieAnimationView paymentMethodProgressBar,
      @NonNull AppCompatImageView paymentMethodSelectedIcon,
      @NonNull TakeawayTextView paymentMethodSubtitle,
      @NonNull TakeawayTextView paymentMethodTitle) {
    this.rootView = rootView;
    this.paymentMethodCaret = paymentMethodCaret;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodProgressBar = paymentMethodProgressBar;
    this.paymentMethodSelectedIcon = paymentMethodSelectedIcon;
    this.paymentMethodSubtitle = paymentMethodSubtitle;
    this.paymentMethodTitle = paymentMethodTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is left detached and has no container to resolve its layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the attach is done by addView below; parent is still passed
    // so the inflater can build layout params that suit it.
    View root = inflater.inflate(R.layout.payment_method_item, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup writes its id before testing the result, so breaking out leaves id on the view
    // that failed. For example, if paymentMethodIcon is absent, caret passes and id is
    // R.id.paymentMethodIcon.
    missingId: {
      id = R.id.paymentMethodCaret;
      AppCompatImageView paymentMethodCaret = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCaret == null) {
        break missingId;
      }

      id = R.id.paymentMethodIcon;
      AppCompatImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.paymentMethodProgressBar;
      LottieAnimationView paymentMethodProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodProgressBar == null) {
        break missingId;
      }

      id = R.id.paymentMethodSelectedIcon;
      AppCompatImageView paymentMethodSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSelectedIcon == null) {
        break missingId;
      }

      id = R.id.paymentMethodSubtitle;
      TakeawayTextView paymentMethodSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSubtitle == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitle;
      TakeawayTextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      // The cast is only reached after all six lookups succeed, and it throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new PaymentMethodItemBinding((ConstraintLayout) rootView, paymentMethodCaret,
          paymentMethodIcon, paymentMethodProgressBar, paymentMethodSelectedIcon,
          paymentMethodSubtitle, paymentMethodTitle);
    }
    // Turns the numeric id into its package:type/entry name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
