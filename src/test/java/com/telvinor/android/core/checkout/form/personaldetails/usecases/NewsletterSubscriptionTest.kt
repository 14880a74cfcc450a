package com.telvinor.android.core.checkout.form.personaldetails.usecases

import com.telvinor.android.TakeawayApplication
import com.telvinor.android.domain.checkoutform.personaldetails.NewsletterSubscription
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.user.User
import com.telvinor.android.testing.TestBackend
import com.telvinor.android.util.Result
import com.telvinor.backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsletterSubscriptionTest {

    @Test
    fun `a guest's address is looked up and subscribed, a signed-in user's own address wins`() = runBlocking {
        // The component is taken from the application, so the user set below is the one the use
        // cases see.
        val graph = TakeawayApplication.getOrderFlowComponent()
        graph.countryRepository().setCountry(Country(1, "nl"))
        val get = graph.getNewsletterSubscription()
        val set = graph.setNewsletterSubscription()

        // An address that was never subscribed reads as not subscribed.
        assertEquals(Result.Success(NewsletterSubscription(false)), get.execute("guest@example.com"))
        // set returns the new state, and the following get shows it was stored.
        assertEquals(Result.Success(NewsletterSubscription(true)), set.execute(SetNewsletterSubscription.Params("guest@example.com", true)))
        assertEquals(Result.Success(NewsletterSubscription(true)), get.execute("guest@example.com"))

        // Bart is signed in and not subscribed: his address is asked for, not Anna's (who is).
        graph.userRepository().setUser(User("bart", "bart@example.com", "tok-bart", "Bart Jansen", "0687654321"))
        // The result is false even though the address passed in is subscribed, because the
        // signed-in user's own address is checked instead.
        assertEquals(Result.Success(NewsletterSubscription(false)), get.execute("anna@example.com"))
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic fun startBackend() { backend = TestBackend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
