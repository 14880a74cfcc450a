package com.telvinor.android.ui.widget

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.telvinor.android.ui.R

/**
 * The app's text view: plain text, or a small markdown subset (**bold**, *italic*, [text](url) and
 * line breaks), or a text by its TextProvider keys (see TranslatableText).
 */
open class TakeawayTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attributeSet, defStyleAttr) {

    init {
        // TextProvider keys given in XML are shown by translateTexts() on a parent.
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.TakeawayTextView)
        val page = attributes.getString(R.styleable.TakeawayTextView_translationPage)
        val section = attributes.getString(R.styleable.TakeawayTextView_translationSection)
        val key = attributes.getString(R.styleable.TakeawayTextView_translationKey)
        attributes.recycle()
        if (page != null && section != null && key != null) translatableText = TranslatableText(page, section, key)
    }

    /**
     * Null or empty text hides the view; any other text is shown.
     */
    fun setTextOrHide(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    fun setMarkdownText(text: String) {
        val html = TextUtils.htmlEncode(text)
            .replace(Regex("\\*\\*(.+?)\\*\\*"), "<b>$1</b>")
            .replace(Regex("\\*(.+?)\\*"), "<i>$1</i>")
            .replace(Regex("\\[(.+?)]\\((.+?)\\)"), "<a href=\"$2\">$1</a>")
            .replace("\n", "<br>")
        this.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        if (html.contains("<a href=")) movementMethod = LinkMovementMethod.getInstance()
    }

    fun setMarkdownTextOrHide(text: String?) {
        if (text.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            setMarkdownText(text)
            visibility = View.VISIBLE
        }
    }
}
