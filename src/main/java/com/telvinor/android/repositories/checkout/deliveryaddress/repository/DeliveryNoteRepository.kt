package com.telvinor.android.repositories.checkout.deliveryaddress.repository

import javax.inject.Inject
import javax.inject.Singleton

/** The note for the courier entered at checkout, one per delivery area and country, for the app's run. */
@Singleton
class DeliveryNoteRepository @Inject constructor() {
    private val notes = mutableMapOf<Pair<String, String>, DeliveryNoteDataModel>()

    fun getDeliveryNote(deliveryAreaId: String, countryCode: String): DeliveryNoteDataModel? =
        synchronized(notes) { notes[deliveryAreaId to countryCode] }
}

/** A courier note; [persist] keeps it for the next order. */
class DeliveryNoteDataModel(val deliveryNote: String, val persist: Boolean)
