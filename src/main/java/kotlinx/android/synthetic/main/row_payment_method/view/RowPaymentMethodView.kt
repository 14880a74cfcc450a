// The accessors that the kotlin-android-extensions plugin generated for the views of layout
// row_payment_method, looked up from its root view (the plugin has no K2 version).
package kotlinx.android.synthetic.main.row_payment_method.view

import android.view.View
import com.telvinor.android.checkout.R
import com.telvinor.android.ui.widget.PaymentMethodCardView

val View.paymentMethodCard: PaymentMethodCardView
    get() = findViewById(R.id.paymentMethodCard)
