package com.telvinor.android.domain.menurules.model

/**
 * The rules of a restaurant's menu by product size id and by addition choice id. An age
 * restriction is a [ProductAgeRestrictionDomainModel]; any other rule is kept by its name.
 */
data class MenuRulesDomainModel(
    val productRules: Map<String, List<Any>>,
    val additionRules: Map<String, List<Any>>
)
