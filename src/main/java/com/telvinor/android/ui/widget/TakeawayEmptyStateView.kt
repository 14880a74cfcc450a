/*
 * A LinearLayout with nothing added; @JvmOverloads provides the constructors that code and layout
 * inflation call.
 */
package com.telvinor.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class TakeawayEmptyStateView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attributeSet, defStyleAttr)
