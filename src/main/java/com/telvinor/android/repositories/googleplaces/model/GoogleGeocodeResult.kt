package com.telvinor.android.repositories.googleplaces.model

import com.google.gson.annotations.SerializedName

/** A geocoding answer: the places that the address may be, best first. */
class GoogleGeocodeResult(val status: String?, val results: List<Place>?) {

    class Place(val geometry: Geometry?, @SerializedName("place_id") val placeId: String?)

    class Geometry(val location: Location?)

    class Location(val lat: Double?, val lng: Double?)
}
