// The accessors that the kotlin-android-extensions plugin generated for the views of layout
// fragment_payment_method_selection (the plugin has no K2 version): plain findViewById lookups.
package kotlinx.android.synthetic.main.fragment_payment_method_selection

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.telvinor.android.checkout.R

val Fragment.paymentMethodSelectionToolbar: Toolbar
    get() = requireView().findViewById(R.id.paymentMethodSelectionToolbar)

val Fragment.paymentMethodSelectionList: RecyclerView
    get() = requireView().findViewById(R.id.paymentMethodSelectionList)

val Fragment.paymentMethodErrorView: TextView
    get() = requireView().findViewById(R.id.paymentMethodErrorView)
