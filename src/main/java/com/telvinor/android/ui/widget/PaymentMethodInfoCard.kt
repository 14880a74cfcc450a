/*
 * A flat card with a header, body text, an optional colored notice, one input field and three
 * buttons, driven by setters that the caller invokes after construction. Each setter looks up its
 * child view by id on every call rather than caching it, so all of them depend on the layout that
 * init inflates into the card. Several setters write the same view's visibility, so the last call
 * wins: header type versus subtitle and icon, and input type versus the field setters. All button
 * setters route through onButton, which picks one of three buttons by ButtonType.
 */
package com.telvinor.android.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.telvinor.android.ui.R

class PaymentMethodInfoCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attributeSet, defStyleAttr) {
    /**
     * Background and elevation are cleared so the card draws flat, and the radius comes from the
     * shared button corner dimension; inflating with this card as parent attaches the layout's
     * children to it, which every later findViewById relies on.
     */
    init {
        background = null
        cardElevation = 0f
        radius = resources.getDimensionPixelSize(R.dimen.button_corner_radius).toFloat()
        LayoutInflater.from(context).inflate(R.layout.payment_method_info_card, this)
    }

    /**
     * Only visibility changes here, never content; a later setHeaderIcon or setHeaderSubtitle call
     * can override it, for example BASIC followed by setHeaderIcon with a resource shows the icon
     * again.
     */
    fun setHeaderType(type: HeaderType) {
        when (type) {
            HeaderType.COMPLEX -> {
                findViewById<TakeawayTextView>(R.id.paymentMethodInfoCardHeaderDescription)
                    .visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.paymentMethodInfoCardHeaderIcon)
                    .visibility = View.VISIBLE
            }
            HeaderType.BASIC -> {
                findViewById<TakeawayTextView>(R.id.paymentMethodInfoCardHeaderDescription)
                    .visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.paymentMethodInfoCardHeaderIcon)
                    .visibility = View.GONE
            }
        }
    }

    fun setHeaderTitle(title: CharSequence?) {
        findViewById<TakeawayTextView>(R.id.paymentMethodInfoCardHeaderTitle)
            .setTextOrHide(title)
    }

    fun setHeaderSubtitle(subtitle: CharSequence?) {
        findViewById<TakeawayTextView>(R.id.paymentMethodInfoCardHeaderDescription)
            .setTextOrHide(subtitle)
    }

    /**
     * A null icon hides the image view, while a resource id sets the image first and then makes
     * the view visible, so the view is never shown with a stale image from an earlier call.
     */
    fun setHeaderIcon(icon: Int?) {
        if (icon == null) {
            findViewById<AppCompatImageView>(R.id.paymentMethodInfoCardHeaderIcon)
                .visibility = View.GONE
        } else {
            findViewById<AppCompatImageView>(R.id.paymentMethodInfoCardHeaderIcon)
                .setImageResource(icon)
            findViewById<AppCompatImageView>(R.id.paymentMethodInfoCardHeaderIcon)
                .visibility = View.VISIBLE
        }
    }

    fun setContentText(text: String?) {
        findViewById<TakeawayTextView>(R.id.paymentMethodInfoCardContentText)
            .setMarkdownTextOrHide(text)
    }

    /**
     * A null text hides both the notice icon and its text whatever the type; otherwise the type
     * picks a color and an icon resource, and the shared steps below apply them.
     */
    fun setExtraContentText(text: String?, type: ExtraContentType) {
        if (text == null) {
            findViewById<AppCompatImageView>(R.id.paymentMethodInfoCardExtraContentIcon)
                .visibility = View.GONE
            findViewById<TakeawayTextView>(R.id.paymentMethodInfoCardExtraContentText)
                .visibility = View.GONE
        } else {
            val color: Int
            val iconRes: Int

            // Each branch assigns both color and iconRes exactly once, which lets the two vals be
            // declared without initial values and read after the when.
            when (type) {
                ExtraContentType.WARNING -> {
                    color = ContextCompat.getColor(context, R.color.light_red)
                    iconRes = R.drawable.ic_warning_black
                    findViewById<AppCompatImageView>(R.id.paymentMethodInfoCardExtraContentIcon)
                        .visibility = View.VISIBLE
                }
                ExtraContentType.INFORMATIVE -> {
                    color = ContextCompat.getColor(context, R.color.spruce)
                    iconRes = R.drawable.ic_info_additives
                    findViewById<AppCompatImageView>(R.id.paymentMethodInfoCardExtraContentIcon)
                        .visibility = View.VISIBLE
                }
                else -> {
                    color = ContextCompat.getColor(context, R.color.spruce)
                    iconRes = 0
                    findViewById<AppCompatImageView>(R.id.paymentMethodInfoCardExtraContentIcon)
                        .visibility = View.GONE
                }
            }

            // The same color goes to the text and, as a tint, to the icon, so a WARNING notice
            // shows both in light_red and an INFORMATIVE one both in spruce.
            findViewById<TakeawayTextView>(R.id.paymentMethodInfoCardExtraContentText)
                .setTextColor(color)
            findViewById<AppCompatImageView>(R.id.paymentMethodInfoCardExtraContentIcon)
                .setImageResource(iconRes)
            findViewById<AppCompatImageView>(R.id.paymentMethodInfoCardExtraContentIcon)
                .imageTintList = ColorStateList.valueOf(color)
            findViewById<TakeawayTextView>(R.id.paymentMethodInfoCardExtraContentText).setMarkdownText(text)
            findViewById<TakeawayTextView>(R.id.paymentMethodInfoCardExtraContentText)
                .visibility = View.VISIBLE
        }
    }

    /**
     * The content description is set to the same text as the label, so accessibility services read
     * out what the button shows.
     */
    fun setButtonText(button: ButtonType, buttonText: CharSequence?) {
        onButton(button) {
            it.text = buttonText
            it.contentDescription = buttonText
        }
    }

    fun setButtonClickListener(button: ButtonType, listener: (View) -> Unit) {
        onButton(button) { it.setOnClickListener(listener) }
    }

    fun setButtonEnabled(button: ButtonType, enabled: Boolean) {
        onButton(button) { it.isEnabled = enabled }
    }

    fun setButtonLoading(button: ButtonType, loading: Boolean) {
        onButton(button) { it.setLoading(loading) }
    }

    fun setButtonVisible(type: ButtonType, visible: Boolean) {
        onButton(type) {
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Both field views take their visibility from one type, so exactly one of them shows: EDITABLE
     * shows the input field and hides the locked one, and LOCKED does the reverse.
     */
    fun setInputFieldType(inputFieldType: InputFieldType) {
        findViewById<TakeawayEditText>(R.id.paymentMethodInfoCardInputField)
            .visibility = if (inputFieldType == InputFieldType.EDITABLE) View.VISIBLE else View.GONE
        findViewById<TakeawayTextView>(R.id.paymentMethodInfoCardLockedField)
            .visibility = if (inputFieldType == InputFieldType.LOCKED) View.VISIBLE else View.GONE
    }

    /**
     * A null placeholder is passed on as an empty string.
     */
    fun setInputFieldPlaceholder(placeholder: String?) {
        findViewById<TakeawayEditText>(R.id.paymentMethodInfoCardInputField)
            .setPlaceholder(placeholder ?: "")
    }

    fun setInputFieldText(text: String) {
        findViewById<TakeawayEditText>(R.id.paymentMethodInfoCardInputField)
            .setText(text)
    }

    fun setLockedInputFieldText(text: String) {
        findViewById<TakeawayTextView>(R.id.paymentMethodInfoCardLockedField)
            .setText(text)
    }

    /**
     * With a non-null message the text is set before the error is enabled; with null only the
     * error flag is turned off and the last message is left in place.
     */
    fun setInputFieldErrorText(errorText: String?) {
        if (errorText != null) {
            findViewById<TakeawayEditText>(R.id.paymentMethodInfoCardInputField)
                .setErrorText(errorText)
            findViewById<TakeawayEditText>(R.id.paymentMethodInfoCardInputField)
                .setErrorEnabled(true)
        } else {
            findViewById<TakeawayEditText>(R.id.paymentMethodInfoCardInputField)
                .setErrorEnabled(false)
        }
    }

    fun setInputFieldLabel(label: String?) {
        findViewById<TakeawayEditText>(R.id.paymentMethodInfoCardInputField)
            .setLabel(label)
    }

    fun setInputFieldInputType(inputType: Int) {
        findViewById<TakeawayEditText>(R.id.paymentMethodInfoCardInputField)
            .setInputType(inputType)
    }

    fun getInputFieldText(): CharSequence {
        return findViewById<TakeawayEditText>(R.id.paymentMethodInfoCardInputField).text
    }

    /**
     * The Kotlin lambda is wrapped in an OnTextChangedListener before it is handed to the field.
     */
    fun setInputFieldChangeListener(listener: (CharSequence) -> Unit) {
        findViewById<TakeawayEditText>(R.id.paymentMethodInfoCardInputField)
            .setTextChangedListener(OnTextChangedListener(listener))
    }

    fun focusInputField() {
        // Focus is requested first so the soft keyboard opens for this field (the focused text
        // field inside it), and stays open when it already shows. If there is no input method
        // service, the keyboard step is skipped.
        val inputField = findViewById<TakeawayEditText>(R.id.paymentMethodInfoCardInputField)
        inputField.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
            inputField.findFocus() ?: inputField,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    /**
     * The when covers every ButtonType, so each value maps to exactly one button id and a new enum
     * value would need a new branch here; findViewById takes its TakeawayButton type from the
     * action parameter.
     */
    private fun onButton(buttonType: ButtonType, action: (TakeawayButton) -> Unit) {
        when (buttonType) {
            ButtonType.DESTRUCTIVE -> action(findViewById(R.id.paymentMethodInfoCardDestructiveButton))
            ButtonType.PRIMARY -> action(findViewById(R.id.paymentMethodInfoCardPrimaryButton))
            ButtonType.SECONDARY -> action(findViewById(R.id.paymentMethodInfoCardSecondaryButton))
        }
    }

    /**
     * COMPLEX shows the header description and icon, and BASIC hides both.
     */
    enum class HeaderType {
        COMPLEX,
        BASIC
    }

    /**
     * Selects which of the card's three buttons a button setter acts on.
     */
    enum class ButtonType {
        DESTRUCTIVE,
        PRIMARY,
        SECONDARY
    }

    /**
     * Chooses between the editable input field and the read-only locked field.
     */
    enum class InputFieldType {
        EDITABLE,
        LOCKED
    }

    /**
     * WARNING and INFORMATIVE each pair a color with an icon, and PLAIN_TEXT shows colored text
     * with no icon.
     */
    enum class ExtraContentType {
        WARNING,
        INFORMATIVE,
        PLAIN_TEXT
    }
}
