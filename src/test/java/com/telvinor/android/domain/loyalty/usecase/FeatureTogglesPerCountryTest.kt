/*
 * Runs the loyalty-banner and ETA-range use cases against whatever country the repository holds.
 * Both use cases are taken from the graph once per test instance, before inCountry sets the
 * country, so they read the country only when executed.
 */
package com.telvinor.android.domain.loyalty.usecase

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.commonkotlin.result.TResult
import com.telvinor.android.domain.country.Country
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loyalty banner and the ETA-range toggle, read from each country's configuration. */
@RunWith(RobolectricTestRunner::class)
class FeatureTogglesPerCountryTest {

    private val graph = TakeawayApplication.getOrderFlowComponent()
    private val loyaltyBanner = graph.getLoyaltyBannerContent()
    private val etaRange = graph.etaRangeEnabled()

    /**
     * Sets country id 1 with the given ISO code, or clears the country for null.
     */
    private fun inCountry(isoCode: String?) = graph.countryRepository().setCountry(isoCode?.let { Country(1, it) })

    /**
     * Works only for CommonError.Other errors; a Success or any other error kind throws a
     * ClassCastException.
     */
    private fun message(result: TResult<*, *>) =
        ((result as TResult.Error).error as com.telvinor.android.commonkotlin.error.CommonError.Other).throwable.message

    @Test
    fun `a country with banner content gets it and its ETA toggle`() = runBlocking {
        inCountry("nl")
        val banner = (loyaltyBanner.execute() as TResult.Success).value
        assertEquals(2, banner.position)
        assertEquals("stamp_card", banner.copy?.icon?.value)
        assertEquals(TResult.Success(true), etaRange.execute())
    }

    @Test
    fun `empty or missing banner content and a missing toggle fail or read off`() = runBlocking {
        inCountry("de")
        // Countries de and be both fail the banner with the same message, and they read the toggle
        // as false instead of failing.
        assertEquals("Error loading loyalty banner content", message(loyaltyBanner.execute()))
        assertEquals(TResult.Success(false), etaRange.execute())
        inCountry("be")
        assertEquals("Error loading loyalty banner content", message(loyaltyBanner.execute()))
        assertEquals(TResult.Success(false), etaRange.execute())
    }

    @Test
    fun `without a country both fail`() = runBlocking {
        inCountry(null)
        // Without a country the banner fails earlier, on loading the country, and the toggle
        // returns an error rather than false.
        assertEquals("Error loading country", message(loyaltyBanner.execute()))
        assertTrue(etaRange.execute() is TResult.Error)
    }
}
