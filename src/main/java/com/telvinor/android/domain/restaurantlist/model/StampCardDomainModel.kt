package com.telvinor.android.domain.restaurantlist.model

/** The stamp-card experiment: which variation of the restaurant cards this user sees. */
data class StampCardDomainModel(val variation: Variation)

enum class Variation { CONTROL, VARIANT_1, VARIANT_2, VARIANT_3 }
