package com.telvinor.android.receipt.presentation

/** The receipt of a placed order: loading, or its rows and total with the new-order action. */
sealed class ReceiptUiModel {
    object Loading : ReceiptUiModel()

    data class Receipt(
        val restaurantId: String,
        val rows: List<Row>,
        val totalText: String,
        val totalPrice: String,
        val onPlaceNewOrder: () -> Unit
    ) : ReceiptUiModel()

    data class Row(val title: String, val price: String)
}
