/*
 * Tests PaymentMethodInfoCard's setters against the views they drive, which the test finds by id.
 * A BASIC header shows only its title, and text between ** markers is shown without the markers.
 * An editable field shows the input and hides the locked field, and only the primary button is
 * visible. Focusing the field opens the soft keyboard. The extra-content type chooses the text
 * colour and the icon's visibility and tint, and null text hides both.
 */
package com.telvinor.android.ui.widget

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.telvinor.android.ui.R
import com.telvinor.android.ui.widget.PaymentMethodInfoCard.ButtonType
import com.telvinor.android.ui.widget.PaymentMethodInfoCard.ExtraContentType
import com.telvinor.android.ui.widget.PaymentMethodInfoCard.HeaderType
import com.telvinor.android.ui.widget.PaymentMethodInfoCard.InputFieldType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentMethodInfoCardTest {
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh activity and card.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val card = PaymentMethodInfoCard(activity)

    @Test
    fun showsItsContent() {
        card.setHeaderType(HeaderType.BASIC)
        card.setHeaderTitle("Voucher")
        card.setContentText("Enter **the code** of your voucher")
        card.setInputFieldType(InputFieldType.EDITABLE)
        card.setInputFieldText("WELCOME5")
        card.setButtonText(ButtonType.PRIMARY, "Add voucher")
        card.setButtonVisible(ButtonType.PRIMARY, true)

        assertEquals("Voucher", text(R.id.paymentMethodInfoCardHeaderTitle))
        assertEquals(View.GONE, visibility(R.id.paymentMethodInfoCardHeaderDescription))
        assertEquals(View.GONE, visibility(R.id.paymentMethodInfoCardHeaderIcon))
        // The asterisks of "**the code**" are expected to be gone from the shown text.
        assertEquals("Enter the code of your voucher", text(R.id.paymentMethodInfoCardContentText))
        assertEquals(View.VISIBLE, visibility(R.id.paymentMethodInfoCardInputField))
        assertEquals(View.GONE, visibility(R.id.paymentMethodInfoCardLockedField))
        assertEquals("WELCOME5", card.getInputFieldText().toString())
        assertEquals("Add voucher", text(R.id.paymentMethodInfoCardPrimaryButton))
        assertEquals(View.VISIBLE, visibility(R.id.paymentMethodInfoCardPrimaryButton))
        assertEquals(View.GONE, visibility(R.id.paymentMethodInfoCardSecondaryButton))

        // Focusing the field opens the keyboard, and again keeps it open.
        activity.setContentView(card)
        repeat(2) { card.focusInputField() }
        // The shadow InputMethodManager records show and hide requests, so this reads whether the
        // last request left the keyboard shown.
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test
    fun extraContentTakesTheColourAndIconOfItsType() {
        // Colours are resolved from resources so that they can be compared with the views' int
        // colours.
        val red = ContextCompat.getColor(activity, R.color.light_red)
        val spruce = ContextCompat.getColor(activity, R.color.spruce)
        val icon = card.findViewById<AppCompatImageView>(R.id.paymentMethodInfoCardExtraContentIcon)
        val extraText = card.findViewById<TakeawayTextView>(R.id.paymentMethodInfoCardExtraContentText)

        card.setExtraContentText("Minimum order 10.00", ExtraContentType.WARNING)
        assertEquals(View.VISIBLE, icon.visibility)
        assertEquals(red, extraText.currentTextColor)
        // A WARNING tints the icon red through its tint list.
        assertEquals(red, icon.imageTintList!!.defaultColor)

        card.setExtraContentText("Only with a pizza", ExtraContentType.PLAIN_TEXT)
        // PLAIN_TEXT hides the icon and uses the spruce colour.
        assertEquals(View.GONE, icon.visibility)
        assertEquals(spruce, extraText.currentTextColor)
        assertEquals("Only with a pizza", extraText.text.toString())

        // With null text, both the icon and the text are hidden, whatever the type.
        card.setExtraContentText(null, ExtraContentType.WARNING)
        assertEquals(View.GONE, icon.visibility)
        assertEquals(View.GONE, extraText.visibility)
    }

    private fun text(id: Int) = card.findViewById<android.widget.TextView>(id).text.toString()

    private fun visibility(id: Int) = card.findViewById<View>(id).visibility
}
