/*
 * Holds the order number, restaurant id and order mode as strings.
 */
package com.telvinor.android.orderdetails.uimodel

data class CustomerSupportUiModel(val orderNumber: String, val restaurantId: String, val orderMode: String)
