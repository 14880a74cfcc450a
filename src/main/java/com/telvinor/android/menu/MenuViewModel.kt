/*
 * Declares the menu screen's view model, whose instances are built by injection with every
 * dependency that its constructor lists. Two of them, configRepository and dispatchers, are plain
 * parameters handed straight to BaseViewModel and not kept. The rest become private read-only
 * properties of this class.
 */
package com.telvinor.android.menu

import com.telvinor.android.ageverification.uimapper.ConsentRequiredUiMapper
import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper
import com.telvinor.android.analytics.AnalyticsListScrollDepthMapper
import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.core.cart.GetOrderTotal
import com.telvinor.android.core.cart.IsMinimumOrderValueReached
import com.telvinor.android.core.checkout.overview.IsRestaurantOpen
import com.telvinor.android.core.payment.ValidateCashComposition
import com.telvinor.android.core.time.GetServerTime
import com.telvinor.android.localfeaturetoggle.FeatureFlagClient
import com.telvinor.android.menu.uimapper.ImpressumUiMapper
import com.telvinor.android.optimizely.usecase.IsAgeVerificationEnabled
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.usecase.AddProductToBasket
import com.telvinor.android.usecase.GetBasket
import com.telvinor.android.usecase.GetImpressum
import com.telvinor.android.usecase.GetMenuAndRestaurant
import com.telvinor.android.usecase.GetMenuRules
import com.telvinor.android.usecase.GetOrderFlow
import com.telvinor.android.usecase.GetOrderMode
import com.telvinor.android.usecase.IsProductAgeRestricted
import javax.inject.Inject

/**
 * The class has no body, so its behaviour comes from BaseViewModel. The stored collaborators cover
 * menu and restaurant data, opening state and server time, the basket, totals and minimum order
 * value, cash composition, age restriction with its consent mapper, the impressum mapper,
 * analytics mappers and the local feature flags. Each type must be bound in the injection graph,
 * so a new parameter here needs a binding.
 */
class MenuViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val getImpressum: GetImpressum,
    private val getMenuAndRestaurant: GetMenuAndRestaurant,
    private val getMenuRules: GetMenuRules,
    private val restaurantRepository: RestaurantRepository,
    private val getServerTime: GetServerTime,
    private val getOrderFlow: GetOrderFlow,
    private val getOrderMode: GetOrderMode,
    private val getBasket: GetBasket,
    private val isRestaurantOpen: IsRestaurantOpen,
    private val getOrderTotal: GetOrderTotal,
    private val isMinimumOrderValueReached: IsMinimumOrderValueReached,
    private val addProductToBasket: AddProductToBasket,
    private val validateCashComposition: ValidateCashComposition,
    private val isProductAgeRestricted: IsProductAgeRestricted,
    private val isAgeVerificationEnabled: IsAgeVerificationEnabled,
    private val impressumUiMapper: ImpressumUiMapper,
    private val consentRequiredUiMapper: ConsentRequiredUiMapper,
    private val analyticsDeliveryTypeMapper: AnalyticsDeliveryTypeMapper,
    private val analyticsListScrollDepthMapper: AnalyticsListScrollDepthMapper,
    private val featureFlagClient: FeatureFlagClient,
    dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers)
