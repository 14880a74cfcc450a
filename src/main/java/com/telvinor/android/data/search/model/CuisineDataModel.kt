/*
 * A cuisine as the data layer holds it: an id and a name.
 */
package com.telvinor.android.data.search.model

data class CuisineDataModel(
    val id: String,
    val name: String
)
