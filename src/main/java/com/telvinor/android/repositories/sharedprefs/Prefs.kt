/*
 * Keeps small app settings in one private shared-preferences file. init binds that file once, and
 * each nested area reads and writes its own keys through it, so touching an area before init
 * throws because the lateinit field is still unset.
 */
package com.telvinor.android.repositories.sharedprefs

import android.content.Context
import android.content.SharedPreferences

/** The app's shared preferences, by area. [init] must run before an area is read. */
object Prefs {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("telvinor", Context.MODE_PRIVATE)
    }

    object Payment {
        private const val SELECTED_PAYMENT_METHOD_ID = "selected_payment_method_id"

        /**
         * No entry, or any negative stored value, reads as null. Setting null removes the key
         * rather than writing -1, and the write is applied asynchronously.
         */
        var selectedPaymentMethodId: Int?
            get() = preferences.getInt(SELECTED_PAYMENT_METHOD_ID, -1).takeIf { it >= 0 }
            set(value) = preferences.edit().apply {
                if (value == null) remove(SELECTED_PAYMENT_METHOD_ID) else putInt(SELECTED_PAYMENT_METHOD_ID, value)
            }.apply()
    }
}
