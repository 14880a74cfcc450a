/*
 * Binds the views of the promotion modal sheet layout to typed fields, following the same
 * inflate-then-bind path as the dialog binding. The root is a NestedScrollView, and the view under
 * image_dismiss_dialog is typed as a Toolbar. bind checks each required id in turn and throws on
 * the first one missing. Otherwise it returns a binding whose container field is the root itself.
 */
package com.telvinor.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinor.promotions.R;

public final class PromotionModalSheetBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final TextView bodyFirst;

  public final TextView bodySecond;

  public final TextView bodyThird;

  /**
   * Not found by id: bind assigns the root view itself to this field, so it is the same object
   * getRoot() returns.
   */
  public final NestedScrollView container;

  public final ImageView header;

  public final View helperView;

  public final Toolbar imageDismissDialog;

  public final ImageView logo;

  public final TextView title;

  private PromotionModalSheetBinding(NestedScrollView rootView,
      TextView bodyFirst, TextView bodySecond, TextView bodyThird,
      NestedScrollView container, ImageView header, View helperView,
      Toolbar imageDismissDialog, ImageView logo, TextView title) {
    this.rootView = rootView;
    this.bodyFirst = bodyFirst;
    this.bodySecond = bodySecond;
    this.bodyThird = bodyThird;
    this.container = container;
    this.header = header;
    this.helperView = helperView;
    this.imageDismissDialog = imageDismissDialog;
    this.logo = logo;
    this.title = title;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no container layout params are applied and nothing is
   * attached.
   */
  public static PromotionModalSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PromotionModalSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.promotion_modal_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PromotionModalSheetBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labelled block: any null lookup breaks out to the error path after it, skipping the
    // constructor.
    missingId: {
      id = R.id.bodyFirst;
      TextView bodyFirst = ViewBindings.findChildViewById(rootView, id);
      if (bodyFirst == null) {
        break missingId;
      }

      id = R.id.bodySecond;
      TextView bodySecond = ViewBindings.findChildViewById(rootView, id);
      if (bodySecond == null) {
        break missingId;
      }

      id = R.id.bodyThird;
      TextView bodyThird = ViewBindings.findChildViewById(rootView, id);
      if (bodyThird == null) {
        break missingId;
      }

      // Casting the root rather than looking it up means a root of any other class throws
      // ClassCastException here, before the remaining ids are checked.
      NestedScrollView container = (NestedScrollView) rootView;

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.helperView;
      View helperView = ViewBindings.findChildViewById(rootView, id);
      if (helperView == null) {
        break missingId;
      }

      id = R.id.image_dismiss_dialog;
      // The lookup result is cast to Toolbar on assignment, so a view of another class under this
      // id throws ClassCastException rather than being reported as missing.
      Toolbar imageDismissDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageDismissDialog == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PromotionModalSheetBinding((NestedScrollView) rootView, bodyFirst, bodySecond,
          bodyThird, container, header, helperView, imageDismissDialog, logo, title);
    }
    // Example: if logo is absent, id still holds R.id.logo, so the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
