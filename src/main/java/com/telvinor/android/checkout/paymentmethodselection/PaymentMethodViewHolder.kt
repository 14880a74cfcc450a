/*
 * Supplies a bare view holder and the DiffUtil callback for the payment-method list.
 */
package com.telvinor.android.checkout.paymentmethodselection

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telvinor.android.checkout.paymentmethodselection.uimodel.PaymentMethodListItem

class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** Rows are the same method when their ids match. */
val paymentMethodDiffUtil = object : DiffUtil.ItemCallback<PaymentMethodListItem>() {
    /**
     * Matching on id alone lets a row whose selection or loading state changes be updated in
     * place.
     */
    override fun areItemsTheSame(oldItem: PaymentMethodListItem, newItem: PaymentMethodListItem) = oldItem.id == newItem.id

    /**
     * Data-class equality compares every field, so any change, isLoading included, rebinds the
     * row.
     */
    override fun areContentsTheSame(oldItem: PaymentMethodListItem, newItem: PaymentMethodListItem) = oldItem == newItem
}
