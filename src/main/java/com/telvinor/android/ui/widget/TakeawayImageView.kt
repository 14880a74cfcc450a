/*
 * An AppCompatImageView with no added behaviour; @JvmOverloads provides the one-, two- and
 * three-argument constructors that inflation needs.
 */
package com.telvinor.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TakeawayImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attributeSet, defStyleAttr)
