package com.telvinor.android.repositories.menu.model.products

/** A product in one size on the menu, by its size id. */
class ProductSize(
    val sizeId: String,
    val name: String?
)
