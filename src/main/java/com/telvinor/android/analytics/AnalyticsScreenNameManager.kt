package com.telvinor.android.analytics

import com.telvinor.android.R
import javax.inject.Inject

/** The tracked screens' names, as string resources. */
class AnalyticsScreenNameManager @Inject constructor() {
    val voucher = R.string.analytics_screen_voucher
}
