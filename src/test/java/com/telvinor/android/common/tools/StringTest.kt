/*
 * Checks the string helpers: texts filled in from TextProvider, payment-method names by id, URL
 * and JSON escaping, MD5 digests, accessibility number formatting and language display names.
 * Robolectric supplies the application used to resolve the language name resource.
 */
package com.telvinor.android.common.tools

import com.telvinor.android.common.TextProvider
import com.telvinor.android.domain.config.model.Language
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StringTest {

    @Test
    fun `texts are replaced from TextProvider under both name sets`() {
        assertEquals(
            "Pay with Voucher",
            "Pay with \$method".replace("\$method", "checkout", "payment", "voucher")
        )
        // Named arguments map across the two name sets: page matches area, section matches key and
        // key matches subArea.
        assertEquals(
            TextProvider.get(page = "checkout2", section = "voucher_screen", key = "header"),
            TextProvider.get(area = "checkout2", key = "voucher_screen", subArea = "header")
        )
        // An unknown text yields an empty string rather than an error.
        assertEquals("", TextProvider.get("no", "such", "key"))
    }

    @Test
    fun `payment ids give their names, lowercased outside German for the listed ids`() {
        assertEquals("iDEAL", TextProvider.get(key = 3.getPaymentMethodName()))
        // An id with no known name gives Unknown.
        assertEquals("Unknown", TextProvider.get(42.getPaymentMethodName()))
        // Id 6 is lowercased in English but keeps its capital in German, while id 18 keeps its
        // case in English as well.
        assertEquals("credit card", 6.getPaymentMethodNameLowercase(Language.EN))
        assertEquals("Credit card", 6.getPaymentMethodNameLowercase(Language.DE))
        assertEquals("PayPal", 18.getPaymentMethodNameLowercase(Language.EN))
    }

    @Test
    fun `escaping, MD5, accessibility numbers and language names`() {
        assertEquals("a+b%26c%3D%C3%A9", "a b&c=é".escapeForUrl())
        assertEquals("\\\"a\\/b\\\\c\\n\\t", "\"a/b\\c\n\t".escapeForJson())
        assertEquals("900150983cd24fb0d6963f7d28e17f72", "abc".md5())
        // The space inside the digits is dropped, the comma becomes a dot and the result is padded
        // with one space on each side.
        assertEquals(" 1234.5 ", "1 234,5".toAccessibilityString())
        assertEquals("Nederlands", RuntimeEnvironment.getApplication().getString(Language.NL.getNameRes()))
    }
}
