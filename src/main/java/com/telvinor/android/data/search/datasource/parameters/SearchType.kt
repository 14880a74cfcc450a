/*
 * Selects which kinds of result a search asks for: dishes and restaurants together, restaurants
 * only, or dishes only.
 */
package com.telvinor.android.data.search.datasource.parameters

enum class SearchType {
    DISHES_AND_RESTAURANTS,
    RESTAURANTS,
    DISHES
}
