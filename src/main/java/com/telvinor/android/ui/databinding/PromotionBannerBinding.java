/*
 * Gives typed access to the views of the promotion_banner layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and hand its root to bind. bind looks up
 * six children by id, exposes the root itself as promotionLayout, and only then calls the private
 * constructor. A missing child stops binding with an exception that names it.
 */
package com.telvinor.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinor.android.ui.R;
import com.telvinor.android.ui.widget.TakeawayTextView;

public final class PromotionBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBanner;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View contentFrame;

  @NonNull
  public final TakeawayTextView promotionBody;

  @NonNull
  public final TakeawayTextView promotionFooter;

  @NonNull
  public final TakeawayTextView promotionHeader;

  /**
   * The same object as rootView: bind assigns the cast root here rather than searching for a
   * child, so this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout promotionLayout;

  @NonNull
  public final ImageView promotionLogo;

  private PromotionBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBanner,
      @NonNull View contentFrame, @NonNull TakeawayTextView promotionBody,
      @NonNull TakeawayTextView promotionFooter, @NonNull TakeawayTextView promotionHeader,
      @NonNull ConstraintLayout promotionLayout, @NonNull ImageView promotionLogo) {
    this.rootView = rootView;
    this.closeBanner = closeBanner;
    this.contentFrame = contentFrame;
    this.promotionBody = promotionBody;
    this.promotionFooter = promotionFooter;
    this.promotionHeader = promotionHeader;
    this.promotionLayout = promotionLayout;
    this.promotionLogo = promotionLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the banner is created detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done separately by addView; if attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.promotion_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionBannerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each search, so after a break it names the first absent view, e.g.
    // R.id.promotionBody when closeBanner and contentFrame exist but promotionBody does not.
    missingId: {
      id = R.id.closeBanner;
      ImageView closeBanner = ViewBindings.findChildViewById(rootView, id);
      if (closeBanner == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      View contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.promotionBody;
      TakeawayTextView promotionBody = ViewBindings.findChildViewById(rootView, id);
      if (promotionBody == null) {
        break missingId;
      }

      id = R.id.promotionFooter;
      TakeawayTextView promotionFooter = ViewBindings.findChildViewById(rootView, id);
      if (promotionFooter == null) {
        break missingId;
      }

      id = R.id.promotionHeader;
      TakeawayTextView promotionHeader = ViewBindings.findChildViewById(rootView, id);
      if (promotionHeader == null) {
        break missingId;
      }

      // The cast runs here, before promotionLogo is checked, so a root of another class throws
      // ClassCastException even when the logo is absent.
      ConstraintLayout promotionLayout = (ConstraintLayout) rootView;

      id = R.id.promotionLogo;
      ImageView promotionLogo = ViewBindings.findChildViewById(rootView, id);
      if (promotionLogo == null) {
        break missingId;
      }

      return new PromotionBannerBinding((ConstraintLayout) rootView, closeBanner, contentFrame,
          promotionBody, promotionFooter, promotionHeader, promotionLayout, promotionLogo);
    }
    // The resource name for the failed id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
