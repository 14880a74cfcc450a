/*
 * Builds a vertical column in code from four children: label, edit field, error and link, added in
 * that order so that they stack top to bottom. The label, error and link start out GONE. setLabel
 * and setLink show or hide their view by its text, while the error's visibility follows
 * setErrorEnabled alone and setErrorText only changes its text. The text, hint and input-type
 * calls pass straight to the AppCompatEditText, and setTextChangedListener keeps at most one
 * listener of its own on it.
 */
package com.telvinor.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field with a label above it, and an error text and a link below it. The label, error and
 * link are hidden while they have no text (the error also while it is not enabled).
 */
public class TakeawayEditText extends LinearLayout {
  private final TakeawayTextView labelView;
  private final AppCompatEditText editText;
  private final TakeawayTextView errorView;
  private final TakeawayTextView linkView;
  @Nullable
  private OnTextChangedListener textChangedListener;

  /**
   * Used when the view is built in code; it delegates with no attributes.
   */
  public TakeawayEditText(Context context) {
    this(context, null);
  }

  public TakeawayEditText(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    labelView = new TakeawayTextView(context);
    editText = new AppCompatEditText(context);
    errorView = new TakeawayTextView(context);
    linkView = new TakeawayTextView(context);
    addView(labelView);
    addView(editText);
    addView(errorView);
    addView(linkView);
    // Hidden from the start, so the label, error and link take no space until a setter gives them
    // text.
    labelView.setVisibility(GONE);
    errorView.setVisibility(GONE);
    linkView.setVisibility(GONE);
  }

  /**
   * Hiding with setLabel(null) leaves the old text in place, so after setLabel("Name") and then
   * setLabel(null), this still returns "Name".
   */
  public String getLabel() {
    return labelView.getText().toString();
  }

  public void setLabel(@Nullable String label) {
    labelView.setTextOrHide(label);
  }

  public String getLink() {
    return linkView.getText().toString();
  }

  public void setLink(@Nullable String link) {
    linkView.setTextOrHide(link);
  }

  public void setOnLinkClickListener(View.OnClickListener listener) {
    linkView.setOnClickListener(listener);
  }

  /**
   * The Editable can be null, so an empty string is returned in that case.
   */
  public String getText() {
    return editText.getText() == null ? "" : editText.getText().toString();
  }

  public void setText(String text) {
    editText.setText(text);
  }

  public void setPlaceholder(String placeholder) {
    editText.setHint(placeholder);
  }

  public void setErrorText(String errorText) {
    errorView.setText(errorText);
  }

  /**
   * Only the visibility changes; text from setErrorText stays, so turning the error on again shows
   * the last error text.
   */
  public void setErrorEnabled(boolean enabled) {
    errorView.setVisibility(enabled ? VISIBLE : GONE);
  }

  public void setInputType(int inputType) {
    editText.setInputType(inputType);
  }

  /**
   * Replaces the listener set before, if any.
   */
  public void setTextChangedListener(OnTextChangedListener listener) {
    // Removes the previous listener first; without this, every listener set earlier would keep
    // firing alongside the new one.
    if (textChangedListener != null) {
      editText.removeTextChangedListener(textChangedListener);
    }
    textChangedListener = listener;
    editText.addTextChangedListener(listener);
  }
}
