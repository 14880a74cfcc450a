/*
 * Extension helpers that substitute text from TextProvider, escape strings for URLs and JSON, hash
 * with MD5, reformat numbers for accessibility, and map Language values and payment method codes
 * to display text. The payment code triple from getPaymentMethodName is the key that
 * getPaymentMethodNameLowercase passes to TextProvider.get.
 */
package com.telvinor.android.common.tools

import com.telvinor.android.common.R
import com.telvinor.android.common.TextProvider
import com.telvinor.android.domain.config.model.Language
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.CharacterIterator
import java.text.StringCharacterIterator
import java.util.Locale

/**
 * The replacement is looked up with TextProvider.get from the page, section and string keys, then
 * handed to the standard replace.
 */
fun String.replace(oldValue: String, replaceWithPage: String, replaceWithSection: String, replaceWithString: String, ignoreCase: Boolean = false) =
    this.replace(oldValue, TextProvider.get(replaceWithPage, replaceWithSection, replaceWithString), ignoreCase)

fun String.escapeForUrl(): String {
    if (isEmpty()) {
        return ""
    }

    return try {
        URLEncoder.encode(this, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        // UTF-8 is required on every Java platform, so the checked exception is rethrown as
        // unchecked.
        throw IllegalStateException("UTF-8 not supported", e)
    }
}

fun String.escapeForJson(): String {
        /*
             ["] -> [\"]
             [/] -> [\/]
             [\] -> [\\]

             [\b]
             [\r]
             [\n]
             [\t]
         */
    val sb = StringBuilder()
    // On an empty string current() returns DONE at once, so the result is "". For example a"b/
    // becomes a\"b\/.
    val sci = StringCharacterIterator(this)
    var c = sci.current()
    while (c != CharacterIterator.DONE) {
        when (c) {
            '"' -> sb.append("\\\"")
            '\\' -> sb.append("\\\\")
            '/' -> sb.append("\\/")
            '\b' -> sb.append("\\b")
            '\n' -> sb.append("\\n")
            '\r' -> sb.append("\\r")
            '\t' -> sb.append("\\t")
            else -> sb.append(c)
        }
        c = sci.next()
    }
    return sb.toString()
}

fun String.md5(): String {
    // Kotlin's toByteArray encodes as UTF-8, and the 16-byte digest goes to toHex.
    return MessageDigest.getInstance("MD5").digest(this.toByteArray()).toHex()
}

/**
 * Spaces are removed and commas become dots, then the result is padded with one space on each
 * side, so "1 234,5" becomes " 1234.5 ".
 */
fun String.toAccessibilityString(): String = " ${this.replace(" ", "").replace(",", ".")} "
/**
 * This when is an expression, so it must cover every Language entry, and a new entry needs a
 * resource here to compile.
 */
fun Language.getNameRes() = when (this) {
    Language.BG -> R.string.bulgarian
    Language.DA -> R.string.dansk
    Language.DE -> R.string.german
    Language.EN -> R.string.english
    Language.FR -> R.string.french
    Language.IT -> R.string.italian
    Language.NL -> R.string.dutch
    Language.NO -> R.string.norsk
    Language.PL -> R.string.polish
    Language.PT -> R.string.portuguese
    Language.RO -> R.string.romanian
}

/**
 * Codes not listed fall back to the menu/header/distance_unknown key, so an unknown code never
 * throws. For example, 6 maps to checkout/payment/creditcard.
 */
fun Int.getPaymentMethodName(): Triple<String, String, String> {
    return when(this) {
        0 -> Triple( "checkout", "payment", "cash")
        2 -> Triple( "checkout", "payment", "mobile_pin")
        3 -> Triple( "checkout", "payment", "ideal")
        4 -> Triple( "checkout", "payment", "mobile_creditcard")
        6 -> Triple( "checkout", "payment", "creditcard")
        9 -> Triple( "checkout", "payment", "mealvoucher")
        13 -> Triple( "checkout", "payment", "voucher")
        15 -> Triple( "checkout", "payment", "sofort")
        16 -> Triple( "checkout", "payment", "mrcash")
        17 -> Triple( "checkout", "payment", "cheque")
        18 -> Triple( "checkout", "payment", "paypal")
        20 -> Triple( "checkout", "payment", "mobile_bancontact")
        26 -> Triple( "checkout", "payment", "post_finance")
        30 -> Triple( "checkout", "payment", "android_pay")
        31 -> Triple( "checkout", "payment", "payu")
        34 -> Triple( "checkout", "payment", "takeaway_pay")
        36 -> Triple( "checkout", "payment", "sodexo")
        99 -> Triple( "checkout", "payment", "dotpay")
        else -> Triple( "menu", "header", "distance_unknown")
    }
}

fun Int.getPaymentMethodNameLowercase(language: Language): String {
    val name = TextProvider.get(getPaymentMethodName())
    return when {
        // German names are kept as returned, and only codes 0, 2, 4, 6 and 13 are lowercased with
        // the language's ISO locale. For example, code 6 in French is lowercased, while code 18 is
        // left unchanged.
        language == Language.DE || this !in listOf(6, 4, 0, 2, 13) -> name
        else -> name.lowercase(Locale(language.iso))
    }
}
