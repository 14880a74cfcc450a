/*
 * Gives typed access to the 29 child views of the restaurant_card layout and to its
 * ConstraintLayout root. Callers use inflate to build the tree, or bind on an existing tree. Both
 * paths end in bind, which searches the children one by one in a fixed order and stops at the
 * first absent one. A binding is only constructed once all of them are present and of their
 * declared types. The fields are final and set once, so a binding always refers to the tree it was
 * made from. Reusing a card means keeping that binding, not calling bind again on each use.
 */
package com.telvinor.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.telvinor.android.ui.R;
import com.telvinor.android.ui.widget.RatingView;
import com.telvinor.android.ui.widget.TakeawayImageView;
import com.telvinor.android.ui.widget.TakeawayTextView;

public final class RestaurantCardBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the passed view to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the app's TakeawayImageView, so the view under this id must be of that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TakeawayImageView favoriteIcon;

  /**
   * A Guideline is a view in ConstraintLayout, so it is searched for and null-checked like any
   * other child; without it in the layout, bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TakeawayTextView restaurantCardBadge;

  /**
   * Containers 1 to 6 are found by their own ids, just like icons 1 to 6 and texts 1 to 6. The
   * binding does not link container N to icon N or text N, so any grouping comes only from the
   * layout.
   */
  @NonNull
  public final LinearLayout restaurantCardContainer1;

  @NonNull
  public final LinearLayout restaurantCardContainer2;

  @NonNull
  public final LinearLayout restaurantCardContainer3;

  @NonNull
  public final LinearLayout restaurantCardContainer4;

  @NonNull
  public final LinearLayout restaurantCardContainer5;

  @NonNull
  public final LinearLayout restaurantCardContainer6;

  @NonNull
  public final TakeawayTextView restaurantCardCuisines;

  @NonNull
  public final ShapeableImageView restaurantCardHeaderImage;

  /**
   * Six separate image fields rather than a list, so code that handles them in turn must name each
   * field or gather them into a list itself.
   */
  @NonNull
  public final AppCompatImageView restaurantCardIcon1;

  @NonNull
  public final AppCompatImageView restaurantCardIcon2;

  @NonNull
  public final AppCompatImageView restaurantCardIcon3;

  @NonNull
  public final AppCompatImageView restaurantCardIcon4;

  @NonNull
  public final AppCompatImageView restaurantCardIcon5;

  @NonNull
  public final AppCompatImageView restaurantCardIcon6;

  /**
   * Typed as the Google flexbox layout, so the layout must use that class for this id.
   */
  @NonNull
  public final FlexboxLayout restaurantCardItemDetails;

  @NonNull
  public final AppCompatImageView restaurantCardLogo;

  @NonNull
  public final TakeawayTextView restaurantCardName;

  /**
   * Only the presence and class of the custom rating view are checked here; nothing about its
   * contents is read.
   */
  @NonNull
  public final RatingView restaurantCardRating;

  /**
   * Texts 1 to 6 are text views of the app's own class and are found one after another in bind,
   * from 1 up to 6.
   */
  @NonNull
  public final TakeawayTextView restaurantCardText1;

  @NonNull
  public final TakeawayTextView restaurantCardText2;

  @NonNull
  public final TakeawayTextView restaurantCardText3;

  @NonNull
  public final TakeawayTextView restaurantCardText4;

  @NonNull
  public final TakeawayTextView restaurantCardText5;

  @NonNull
  public final TakeawayTextView restaurantCardText6;

  /**
   * The two stamp-card fields differ in type: variation1 is a text view and variation3 a
   * LinearLayout. Code that treats them the same way must handle them as View.
   */
  @NonNull
  public final TakeawayTextView stampCardVariation1;

  @NonNull
  public final LinearLayout stampCardVariation3;

  /**
   * Private, so only bind builds a binding. The arguments follow the field order, so adding a view
   * means changing the field, this list, the lookup and the call in bind together.
   */
  private RestaurantCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TakeawayImageView favoriteIcon, @NonNull Guideline guideline,
      @NonNull TakeawayTextView restaurantCardBadge,
      @NonNull LinearLayout restaurantCardContainer1,
      @NonNull LinearLayout restaurantCardContainer2,
      @NonNull LinearLayout restaurantCardContainer3,
      @NonNull LinearLayout restaurantCardContainer4,
      @NonNull LinearLayout restaurantCardContainer5,
      @NonNull LinearLayout restaurantCardContainer6,
      @NonNull TakeawayTextView restaurantCardCuisines,
      @NonNull ShapeableImageView restaurantCardHeaderImage,
      @NonNull AppCompatImageView restaurantCardIcon1,
      @NonNull AppCompatImageView restaurantCardIcon2,
      @NonNull AppCompatImageView restaurantCardIcon3,
      @NonNull AppCompatImageView restaurantCardIcon4,
      @NonNull AppCompatImageView restaurantCardIcon5,
      @NonNull AppCompatImageView restaurantCardIcon6,
      @NonNull FlexboxLayout restaurantCardItemDetails, @NonNull AppCompatImageView restaurantCardLogo,
      @NonNull TakeawayTextView restaurantCardName, @NonNull RatingView restaurantCardRating,
      @NonNull TakeawayTextView restaurantCardText1,
      @NonNull TakeawayTextView restaurantCardText2,
      @NonNull TakeawayTextView restaurantCardText3,
      @NonNull TakeawayTextView restaurantCardText4,
      @NonNull TakeawayTextView restaurantCardText5,
      @NonNull TakeawayTextView restaurantCardText6,
      @NonNull TakeawayTextView stampCardVariation1,
      @NonNull LinearLayout stampCardVariation3) {
    this.rootView = rootView;
    this.favoriteIcon = favoriteIcon;
    this.guideline = guideline;
    this.restaurantCardBadge = restaurantCardBadge;
    this.restaurantCardContainer1 = restaurantCardContainer1;
    this.restaurantCardContainer2 = restaurantCardContainer2;
    this.restaurantCardContainer3 = restaurantCardContainer3;
    this.restaurantCardContainer4 = restaurantCardContainer4;
    this.restaurantCardContainer5 = restaurantCardContainer5;
    this.restaurantCardContainer6 = restaurantCardContainer6;
    this.restaurantCardCuisines = restaurantCardCuisines;
    this.restaurantCardHeaderImage = restaurantCardHeaderImage;
    this.restaurantCardIcon1 = restaurantCardIcon1;
    this.restaurantCardIcon2 = restaurantCardIcon2;
    this.restaurantCardIcon3 = restaurantCardIcon3;
    this.restaurantCardIcon4 = restaurantCardIcon4;
    this.restaurantCardIcon5 = restaurantCardIcon5;
    this.restaurantCardIcon6 = restaurantCardIcon6;
    this.restaurantCardItemDetails = restaurantCardItemDetails;
    this.restaurantCardLogo = restaurantCardLogo;
    this.restaurantCardName = restaurantCardName;
    this.restaurantCardRating = restaurantCardRating;
    this.restaurantCardText1 = restaurantCardText1;
    this.restaurantCardText2 = restaurantCardText2;
    this.restaurantCardText3 = restaurantCardText3;
    this.restaurantCardText4 = restaurantCardText4;
    this.restaurantCardText5 = restaurantCardText5;
    this.restaurantCardText6 = restaurantCardText6;
    this.stampCardVariation1 = stampCardVariation1;
    this.stampCardVariation3 = stampCardVariation3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card is left detached and gets no parent-derived layout params,
    // which suits callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the card's own root, not the parent. The
    // parent is still passed so the inflater can size layout params for it.
    View root = inflater.inflate(R.layout.restaurant_card, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, for example one inflated elsewhere. It fails with a
   * NullPointerException if any child is absent, or with a ClassCastException if a child or the
   * root has another class.
   */
  @NonNull
  public static RestaurantCardBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Every lookup stores its id before the null test, so a break leaves id on the failing view.
    // Only the first failure in this order is reported. If both guideline and stampCardVariation3
    // are absent, the message names guideline, and later absences show up only after it is fixed.
    missingId: {
      // Each search starts from rootView rather than from a container field, so the order of
      // lookups does not depend on how the views are nested.
      id = R.id.favoriteIcon;
      TakeawayImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.restaurantCardBadge;
      TakeawayTextView restaurantCardBadge = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardBadge == null) {
        break missingId;
      }

      id = R.id.restaurantCardContainer1;
      LinearLayout restaurantCardContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardContainer1 == null) {
        break missingId;
      }

      id = R.id.restaurantCardContainer2;
      LinearLayout restaurantCardContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardContainer2 == null) {
        break missingId;
      }

      id = R.id.restaurantCardContainer3;
      LinearLayout restaurantCardContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardContainer3 == null) {
        break missingId;
      }

      id = R.id.restaurantCardContainer4;
      LinearLayout restaurantCardContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardContainer4 == null) {
        break missingId;
      }

      id = R.id.restaurantCardContainer5;
      LinearLayout restaurantCardContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardContainer5 == null) {
        break missingId;
      }

      id = R.id.restaurantCardContainer6;
      LinearLayout restaurantCardContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardContainer6 == null) {
        break missingId;
      }

      id = R.id.restaurantCardCuisines;
      TakeawayTextView restaurantCardCuisines = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardCuisines == null) {
        break missingId;
      }

      // Declared as the Material ShapeableImageView, so a plain image view under this id fails the
      // typed lookup.
      id = R.id.restaurantCardHeaderImage;
      ShapeableImageView restaurantCardHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardHeaderImage == null) {
        break missingId;
      }

      id = R.id.restaurantCardIcon1;
      AppCompatImageView restaurantCardIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardIcon1 == null) {
        break missingId;
      }

      id = R.id.restaurantCardIcon2;
      AppCompatImageView restaurantCardIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardIcon2 == null) {
        break missingId;
      }

      id = R.id.restaurantCardIcon3;
      AppCompatImageView restaurantCardIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardIcon3 == null) {
        break missingId;
      }

      id = R.id.restaurantCardIcon4;
      AppCompatImageView restaurantCardIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardIcon4 == null) {
        break missingId;
      }

      id = R.id.restaurantCardIcon5;
      AppCompatImageView restaurantCardIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardIcon5 == null) {
        break missingId;
      }

      id = R.id.restaurantCardIcon6;
      AppCompatImageView restaurantCardIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardIcon6 == null) {
        break missingId;
      }

      id = R.id.restaurantCardItemDetails;
      FlexboxLayout restaurantCardItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardItemDetails == null) {
        break missingId;
      }

      id = R.id.restaurantCardLogo;
      AppCompatImageView restaurantCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardLogo == null) {
        break missingId;
      }

      id = R.id.restaurantCardName;
      TakeawayTextView restaurantCardName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardName == null) {
        break missingId;
      }

      id = R.id.restaurantCardRating;
      RatingView restaurantCardRating = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardRating == null) {
        break missingId;
      }

      id = R.id.restaurantCardText1;
      TakeawayTextView restaurantCardText1 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardText1 == null) {
        break missingId;
      }

      id = R.id.restaurantCardText2;
      TakeawayTextView restaurantCardText2 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardText2 == null) {
        break missingId;
      }

      id = R.id.restaurantCardText3;
      TakeawayTextView restaurantCardText3 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardText3 == null) {
        break missingId;
      }

      // The 25th lookup. If restaurantCardText4 alone is absent, the 24 earlier checks pass and
      // the error names this id.
      id = R.id.restaurantCardText4;
      TakeawayTextView restaurantCardText4 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardText4 == null) {
        break missingId;
      }

      id = R.id.restaurantCardText5;
      TakeawayTextView restaurantCardText5 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardText5 == null) {
        break missingId;
      }

      id = R.id.restaurantCardText6;
      TakeawayTextView restaurantCardText6 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCardText6 == null) {
        break missingId;
      }

      id = R.id.stampCardVariation1;
      TakeawayTextView stampCardVariation1 = ViewBindings.findChildViewById(rootView, id);
      if (stampCardVariation1 == null) {
        break missingId;
      }

      // The last of the 29 lookups. Getting past it means every child was found with a non-null
      // value of its declared type.
      id = R.id.stampCardVariation3;
      LinearLayout stampCardVariation3 = ViewBindings.findChildViewById(rootView, id);
      if (stampCardVariation3 == null) {
        break missingId;
      }

      // The root is cast only now, after all child lookups, so a root of another class fails here
      // with ClassCastException instead of a missing-view message.
      return new RestaurantCardBinding((ConstraintLayout) rootView, favoriteIcon, guideline,
          restaurantCardBadge, restaurantCardContainer1, restaurantCardContainer2,
          restaurantCardContainer3, restaurantCardContainer4, restaurantCardContainer5,
          restaurantCardContainer6, restaurantCardCuisines, restaurantCardHeaderImage,
          restaurantCardIcon1, restaurantCardIcon2, restaurantCardIcon3, restaurantCardIcon4,
          restaurantCardIcon5, restaurantCardIcon6, restaurantCardItemDetails, restaurantCardLogo,
          restaurantCardName, restaurantCardRating, restaurantCardText1, restaurantCardText2,
          restaurantCardText3, restaurantCardText4, restaurantCardText5, restaurantCardText6,
          stampCardVariation1, stampCardVariation3);
    }
    // The failing id is turned into its package:type/entry name, so the message ends in something
    // like id/guideline rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
