package com.telvinor.android.analytics

import com.telvinor.android.common.tools.getPaymentMethodName
import javax.inject.Inject

class AnalyticsPaymentMethodMapper @Inject constructor() {
    /** The method's text key, e.g. "creditcard" for 6. */
    fun map(paymentMethodId: Int): AnalyticsPaymentMethod = AnalyticsPaymentMethod(paymentMethodId.getPaymentMethodName().third)
}
