/*
 * Returns Calendar.getInstance(): the device's current time in its default zone and locale, the
 * same for every country passed.
 */
package com.telvinor.android.repositories.time

import com.telvinor.android.domain.country.Country
import java.util.Calendar
import javax.inject.Inject

interface ServerTimeRepository {
    fun getServerTime(country: Country): Calendar
}

/** The device clock stands for the server's. */
class ServerTimeRepositoryImpl @Inject constructor() : ServerTimeRepository {
    override fun getServerTime(country: Country): Calendar = Calendar.getInstance()
}
