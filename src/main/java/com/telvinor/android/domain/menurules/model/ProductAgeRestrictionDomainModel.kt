package com.telvinor.android.domain.menurules.model

/**
 * The age restriction of a product in the basket.
 */
class ProductAgeRestrictionDomainModel
