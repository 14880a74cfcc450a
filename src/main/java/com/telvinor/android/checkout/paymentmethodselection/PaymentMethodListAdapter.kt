/*
 * Binds each payment method list item onto the card view inside a row and reports taps through the
 * onItemClick callback. New lists arrive through submitList and are compared by
 * paymentMethodDiffUtil.
 */
package com.telvinor.android.checkout.paymentmethodselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.telvinor.android.checkout.R
import com.telvinor.android.checkout.paymentmethodselection.uimodel.PaymentMethodListItem
import com.telvinor.android.ui.widget.PaymentMethodCardView
import kotlinx.android.synthetic.main.row_payment_method.view.*

class PaymentMethodListAdapter(val onItemClick: (PaymentMethodListItem) -> Unit) :
        ListAdapter<PaymentMethodListItem, PaymentMethodViewHolder>(paymentMethodDiffUtil) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_payment_method, parent,
                false)
        return PaymentMethodViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val item = getItem(position)
        val paymentMethodCardView: PaymentMethodCardView = holder.itemView.paymentMethodCard
        paymentMethodCardView.setIcon(item.icon)
        paymentMethodCardView.setTitle(item.title)
        paymentMethodCardView.setSubtitle(item.description)
        paymentMethodCardView.setCaretVisible(item.shouldShowCaret)
        paymentMethodCardView.setProgressBarVisible(item.isLoading)
        paymentMethodCardView.setSelectedIconVisible(item.isSelected)
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        paymentMethodCardView.setOnClickListener { onItemClick(item) }
        // Must come after setOnClickListener, which makes the view clickable again; otherwise a
        // loading row would still take taps.
        paymentMethodCardView.isClickable = !item.isLoading
        paymentMethodCardView.isEnabled = item.isEnabled
    }
}
