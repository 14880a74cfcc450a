package com.telvinor.android.repositories.googleplaces.model

/** A geocoding query: the API [key], the [address] text and the [language] of the answer. */
data class GeocodeParams(val key: String, val address: String, val language: String)
