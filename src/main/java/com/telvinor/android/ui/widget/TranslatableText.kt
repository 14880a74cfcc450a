package com.telvinor.android.ui.widget

import android.view.ViewGroup
import android.widget.TextView
import com.telvinor.android.common.TextProvider
import com.telvinor.android.ui.R

/**
 * A text view's text (and optional accessibility text) by its TextProvider keys, with the value
 * replacements, prefix and suffix applied to it. It is kept in the view's tag, so the view can be
 * translated again (translateTexts).
 */
internal class TranslatableText(
    private val page: String,
    private val section: String,
    private val key: String,
    private val accessibilityPage: String? = null,
    private val accessibilitySection: String? = null,
    private val accessibilityKey: String? = null
) {
    val replacements = linkedMapOf<String, String>()
    var prefix = ""
    var suffix = ""

    fun applyTo(textView: TextView) {
        textView.text = prefix + replaced(TextProvider.get(page, section, key)) + suffix
        if (accessibilityPage != null && accessibilitySection != null && accessibilityKey != null) {
            textView.contentDescription = replaced(TextProvider.get(accessibilityPage, accessibilitySection, accessibilityKey))
        }
    }

    private fun replaced(text: String) = replacements.entries.fold(text) { result, it -> result.replace(it.key, it.value) }
}

internal var TextView.translatableText: TranslatableText?
    get() = getTag(R.id.translatableText) as? TranslatableText
    set(value) = setTag(R.id.translatableText, value)

fun TextView.setTranslatableText(
    page: String,
    section: String,
    key: String,
    accessibilityPage: String,
    accessibilitySection: String,
    accessibilityKey: String
) {
    translatableText = TranslatableText(page, section, key, accessibilityPage, accessibilitySection, accessibilityKey)
        .also { it.applyTo(this) }
}

fun TextView.setTranslatableTextValueReplacement(key: String, value: String) {
    translatableText?.let {
        it.replacements[key] = value
        it.applyTo(this)
    }
}

fun TextView.setTranslatableTextPrefix(prefix: String) {
    translatableText?.let {
        it.prefix = prefix
        it.applyTo(this)
    }
}

fun TextView.setTranslatableTextSuffix(suffix: String) {
    translatableText?.let {
        it.suffix = suffix
        it.applyTo(this)
    }
}

/**
 * Shows the translated text of every text view under this group that has TextProvider keys.
 */
fun ViewGroup.translateTexts() {
    for (index in 0 until childCount) {
        when (val child = getChildAt(index)) {
            is TextView -> child.translatableText?.applyTo(child)
            is ViewGroup -> child.translateTexts()
        }
    }
}
