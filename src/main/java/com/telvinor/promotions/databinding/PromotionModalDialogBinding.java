/*
 * Binds the views of the promotion modal dialog layout to typed fields. inflate reads the layout
 * and passes its root to bind. bind looks up each required child by id and either returns a
 * binding holding all of them or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout and also fills the container field, so getRoot() and container return the same
 * object.
 */
package com.telvinor.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinor.promotions.R;

public final class PromotionModalDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView bodyFirst;

  public final TextView bodySecond;

  public final TextView bodyThird;

  /**
   * Not found by id: bind assigns the root view itself to this field.
   */
  public final ConstraintLayout container;

  public final ImageView header;

  public final View helperView;

  public final ImageView imageDismissDialog;

  public final ImageView logo;

  public final TextView title;

  private PromotionModalDialogBinding(ConstraintLayout rootView,
      TextView bodyFirst, TextView bodySecond, TextView bodyThird,
      ConstraintLayout container, ImageView header, View helperView,
      ImageView imageDismissDialog, ImageView logo, TextView title) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static PromotionModalDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PromotionModalDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below, so the value passed
    // to bind is the layout's own root and not the parent. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.promotion_modal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PromotionModalDialogBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labelled block: any null lookup breaks out to the error path after it, skipping the
    // constructor call.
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

      // A cast rather than a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before header and the later ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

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
      ImageView imageDismissDialog = ViewBindings.findChildViewById(rootView, id);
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

      return new PromotionModalDialogBinding((ConstraintLayout) rootView, bodyFirst, bodySecond,
          bodyThird, container, header, helperView, imageDismissDialog, logo, title);
    }
    // Example: if header is absent, id still holds R.id.header, so the message ends with that id's
    // full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
