package com.telvinor.android.checkout.paymentmethodselection.uimodel

/**
 * A list picker: its options with the value each stands for, and the index of the chosen one
 * (-1 for none).
 */
data class ListSelectorUiModel<T>(
    val title: String,
    val options: List<Option<T>>,
    val selectedIndex: Int,
    val positiveButtonText: String,
    val negativeButtonText: String
) {
    data class Option<T>(val text: String, val domainModel: T)
}
