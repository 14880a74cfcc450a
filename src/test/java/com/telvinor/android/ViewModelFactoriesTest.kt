/*
 * Checks five screen view models by building each one through its factory's create with Providers
 * made by hand, then checking members that BaseViewModel shares. Collaborators come from the order
 * flow's graph where it offers them, and otherwise from constructors that take no arguments or
 * graph objects. The four providers in base go to every factory, and each view model must report
 * the country set on the graph's repository and the one TrackingManager.
 */
package com.telvinor.android

import com.telvinor.android.ageverification.uimapper.ConsentRequiredUiMapper
import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper
import com.telvinor.android.analytics.AnalyticsListScrollDepthMapper
import com.telvinor.android.analytics.AnalyticsPaymentMethodMapper
import com.telvinor.android.analytics.AnalyticsScreenNameManager
import com.telvinor.android.analytics.AnalyticsTitleManager
import com.telvinor.android.analytics.TrackingManager
import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.core.cart.IsMinimumOrderValueReached
import com.telvinor.android.core.checkout.overview.IsRestaurantOpen
import com.telvinor.android.core.country.ChangeCountry
import com.telvinor.android.core.country.GetSortedCountries
import com.telvinor.android.core.legal.usecase.GetLegalInfo
import com.telvinor.android.core.payment.GetSelectedIdealBankName
import com.telvinor.android.core.payment.SetSelectedIdealBankName
import com.telvinor.android.core.sidebar.SidebarViewModel_Factory
import com.telvinor.android.core.splash.SplashViewModel_Factory
import com.telvinor.android.repositories.dinein.repository.UserFlagRepositoryImpl
import com.telvinor.android.repositories.user.ClientIdsRepository
import com.telvinor.android.core.sidebar.usecase.GetLoyaltyPointsInfo
import com.telvinor.android.core.time.GetServerTime
import com.telvinor.android.core.tipping.mapper.ReadableTippingPaymentsMapper
import com.telvinor.android.core.tipping.usecase.GetCurrency
import com.telvinor.android.core.tipping.usecase.GetTipAmount
import com.telvinor.android.core.tipping.usecase.GetTipDistributionPolicy
import com.telvinor.android.core.tipping.usecase.GetTippingPaymentMethods
import com.telvinor.android.core.tipping.usecase.GetTippingPaymentStatus
import com.telvinor.android.core.tipping.usecase.GetTippingPercentages
import com.telvinor.android.domain.country.Country
import com.telvinor.android.localfeaturetoggle.FeatureFlagClient
import com.telvinor.android.menu.MenuViewModel_Factory
import com.telvinor.android.menu.uimapper.ImpressumUiMapper
import com.telvinor.android.optimizely.usecase.IsAgeVerificationEnabled
import com.telvinor.android.tipping.AnalyticsTippingStatusConverter
import com.telvinor.android.tipping.TipDriverViewModel_Factory
import com.telvinor.android.tipping.revamp.RevampedTipDriverViewModel_Factory
import com.telvinor.android.core.orderdetail.usecase.GetTippingOrderTotal
import com.telvinor.android.orderdetails.mapper.TippingUiModelMapper
import com.telvinor.android.usecase.AddProductToBasket
import com.telvinor.android.usecase.ClearOrderDetails
import com.telvinor.android.usecase.GetBasket
import com.telvinor.android.usecase.GetMenuAndRestaurant
import com.telvinor.android.usecase.GetOrderMode
import com.telvinor.android.usecase.GetUserInfo
import com.telvinor.android.usecase.IsProductAgeRestricted
import com.telvinor.android.usecase.PlaceTipPayment
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The committed view-model factories of the menu, tipping (both), sidebar and splash screens build
 * their view models over the order flow's graph, with BaseViewModel's analytics members injected.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelFactoriesTest {

    /**
     * The single graph reference that all the graph-backed providers below read from.
     */
    private val graph = TakeawayApplication.getOrderFlowComponent()
    /**
     * One TrackingManager for all five view models; the cast needs Robolectric to run the app's
     * TakeawayApplication, and assertSame below needs every factory to get this exact object.
     */
    private val tracking =
        TrackingManager((RuntimeEnvironment.getApplication() as TakeawayApplication).firebaseTracker)

    /**
     * Wraps a lambda as a javax.inject.Provider whose get() runs make each time, so p {
     * GetTipAmount() } gives a new object per call while p { tracking } keeps returning the same
     * one.
     */
    private fun <T> p(make: () -> T) = Provider { make() }

    @Test
    fun `menu, tipping and sidebar factories build their view models from the graph`() {
        // Set before any factory's get() runs; the loop at the end compares each view model's
        // country with this value.
        val country = Country(1, "nl")
        graph.countryRepository().setCountry(country)
        // The order is coroutine context, title manager, screen-name manager and tracking, which
        // is how the four tail(i) arguments are passed to every factory below.
        val base = arrayOf(p { CoroutineContextProvider() }, p { AnalyticsTitleManager() },
            p { AnalyticsScreenNameManager() }, p { tracking })
        // Casts one base entry to the Provider type that the factory's parameter at that position
        // expects. arrayOf infers a shared element type, so the cast is unchecked, and erased
        // generics let it pass at runtime.
        fun <F> tail(i: Int) = base[i] as Provider<F>

        // Arguments are positional in create's parameter order; swapping two providers of
        // different types fails to compile, but swapping two of the same type would not, so the
        // order must match create's declaration.
        val menu = MenuViewModel_Factory.create(
            p { graph.configRepository() }, p { graph.getImpressum() },
            p { GetMenuAndRestaurant(graph.menuRepository()) }, p { graph.getMenuRules() },
            p { graph.restaurantRepository() }, p { GetServerTime() }, p { graph.getOrderFlow() },
            p { GetOrderMode(graph.orderModeAndOrderFlowRepository()) },
            p { GetBasket(graph.basketRepository()) }, p { IsRestaurantOpen() }, p { graph.getOrderTotal() },
            p { IsMinimumOrderValueReached() }, p { AddProductToBasket() }, p { graph.validateCashComposition() },
            p { IsProductAgeRestricted() }, p { IsAgeVerificationEnabled() }, p { ImpressumUiMapper() },
            p { ConsentRequiredUiMapper() }, p { AnalyticsDeliveryTypeMapper() },
            p { AnalyticsListScrollDepthMapper() }, p { FeatureFlagClient() },
            tail(0), tail(1), tail(2), tail(3)
        ).get()
        // Besides the shared tipping providers, TipDriverViewModel takes payment placement,
        // order-details clearing, currency, both the getter and the setter of the selected bank
        // name over graph.idealBanksRepository(), and the two analytics mappers.
        val tipDriver = TipDriverViewModel_Factory.create(
            p { graph.configRepository() }, p { GetTippingPercentages() }, p { GetTipAmount() },
            p { PlaceTipPayment() }, p { ClearOrderDetails() }, p { GetTippingPaymentMethods() },
            p { ReadableTippingPaymentsMapper() }, p { GetCurrency() }, p { GetTippingPaymentStatus() },
            p { GetSelectedIdealBankName(graph.idealBanksRepository()) },
            p { SetSelectedIdealBankName(graph.idealBanksRepository()) }, p { GetTipDistributionPolicy() },
            p { AnalyticsPaymentMethodMapper() }, p { AnalyticsTippingStatusConverter() },
            tail(0), tail(1), tail(2), tail(3)
        ).get()
        // RevampedTipDriverViewModel instead takes the order details from graph.getOrderDetails(),
        // GetTippingOrderTotal and TippingUiModelMapper, and only the getter for the bank name.
        val revampedTipDriver = RevampedTipDriverViewModel_Factory.create(
            p { graph.configRepository() }, p { GetTippingPercentages() }, p { GetTippingPaymentMethods() },
            p { GetTippingPaymentStatus() }, p { GetSelectedIdealBankName(graph.idealBanksRepository()) },
            p { GetTipDistributionPolicy() }, p { GetTipAmount() }, p { graph.getOrderDetails() },
            p { GetTippingOrderTotal() }, p { PlaceTipPayment() }, p { TippingUiModelMapper() },
            p { ReadableTippingPaymentsMapper() }, p { AnalyticsPaymentMethodMapper() },
            p { AnalyticsTippingStatusConverter() }, tail(0), tail(1), tail(2), tail(3)
        ).get()
        // GetUserInfo is built on the graph's country, user and user-info repositories, so it sees
        // the country that was set above.
        val sidebar = SidebarViewModel_Factory.create(
            p { graph.configRepository() }, p { GetLoyaltyPointsInfo() }, p { graph.userRepository() },
            p { ChangeCountry() }, p { GetUserInfo(graph.countryRepository(), graph.userRepository(), graph.userInfoRepository()) },
            p { GetLegalInfo() }, p { GetSortedCountries() },
            tail(0), tail(1), tail(2), tail(3)
        ).get()

        // Here the four analytics providers come before the last two arguments, both of which come
        // from graph.userRepository(), the first cast to ClientIdsRepository. That cast and the
        // LanguageRepository cast run only when get() calls the lambdas, so a graph object of the
        // wrong type throws ClassCastException at that point.
        val splash = SplashViewModel_Factory.create(
            p { graph.configRepository() },
            p { graph.languageRepository() as com.telvinor.android.repositories.config.language.LanguageRepository },
            p { GetOrderMode(graph.orderModeAndOrderFlowRepository()) }, p { graph.getOrderFlow() },
            p { UserFlagRepositoryImpl() }, p { AnalyticsDeliveryTypeMapper() }, tail(0), tail(1), tail(2), tail(3),
            p { graph.userRepository() as ClientIdsRepository }, p { graph.userRepository() }
        ).get()

        // Typing the loop variable as BaseViewModel makes the compiler check that all five results
        // are BaseViewModels. Each must then report the country set above and the very
        // TrackingManager that was passed in.
        for (viewModel: BaseViewModel in listOf(menu, tipDriver, revampedTipDriver, sidebar, splash)) {
            assertEquals(country, viewModel.country)
            assertSame(tracking, viewModel.trackingManager)
        }
    }
}
