/*
 * Places an order for one restaurant. execute reads the checkout state from many repositories:
 * order mode, language, country, selected location, restaurant, menu, basket, payment, personal
 * details, address and order time. It checks that state step by step and returns a Result.Error at
 * the first check that fails. For delivery orders it validates the stored address, can re-geocode
 * its coordinates when a per-country feature flag is on, and uses
 * checkIfPostcodeHasChangedOnCheckout to find out whether the typed postcode moves the order into
 * an area with other delivery terms. When every check passes, it builds PlaceOrderParameters,
 * including the basket mapped by mapBasketToOrderedProducts, and sends them through
 * PlaceOrderRepository. It then stores the placed order and updates the user identifiers. Some
 * errors ask the caller to fill in a Parameters field, such as the recurring-payment password or
 * the Google Pay data, and run the use case again.
 */
package com.telvinor.android.core.placeorder.usecase

import com.telvinor.android.analytics.AnalyticsEmptyCoordinatesMethodMapper
import com.telvinor.android.analytics.AnalyticsScreenName
import com.telvinor.android.analytics.AnalyticsTitleManager
import com.telvinor.android.analytics.AnalyticsTrackingCoordinatesMapper
import com.telvinor.android.analytics.TrackingManager
import com.telvinor.android.common.TextProvider
import com.telvinor.android.common.logs.TakeawayLog
import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import com.telvinor.android.core.cart.BasketTools
import com.telvinor.android.core.checkout.form.deliveryaddress.mapper.DeliveryAddressMapper
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.DeliveryAddressValidator
import com.telvinor.android.core.checkout.form.personaldetails.mapper.NewsletterSubscriptionMapper
import com.telvinor.android.core.checkout.form.personaldetails.mapper.PersonalDetailsMapper
import com.telvinor.android.core.checkout.form.personaldetails.validator.PersonalDetailsValidator
import com.telvinor.android.core.payment.PaymentResultUseCase
import com.telvinor.android.core.payment.mappers.IdealBanksMapper
import com.telvinor.android.core.payment.mappers.PaymentMapper
import com.telvinor.android.deprecateddata.Basket
import com.telvinor.android.domain.checkoutform.deliveryaddress.City
import com.telvinor.android.domain.checkoutform.deliveryaddress.DeliveryAddress
import com.telvinor.android.domain.checkoutform.deliveryaddress.DeliveryNote
import com.telvinor.android.domain.checkoutform.deliveryaddress.Postcode
import com.telvinor.android.domain.checkoutform.deliveryaddress.StreetAndHouseNumber
import com.telvinor.android.domain.checkoutform.validation.isValid
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.domain.menurules.MenuRulesRequestParameters
import com.telvinor.android.domain.menurules.model.ProductAgeRestrictionDomainModel
import com.telvinor.android.domain.menurules.repository.MenuRulesRepository
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.domain.paymentmethod.CashPaymentOption
import com.telvinor.android.domain.paymentmethod.SelectedPaymentMethod
import com.telvinor.android.domain.placeorder.Order
import com.telvinor.android.domain.placeorder.OrderPlacementError
import com.telvinor.android.domain.placeorder.PaymentStatusDomainModel
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.domain.user.UserSocialType
import com.telvinor.android.model.FallbackReason
import com.telvinor.android.model.FallbackType
import com.telvinor.android.optimizely.feature.AgeVerification
import com.telvinor.android.optimizely.feature.FeatureManager
import com.telvinor.android.optimizely.feature.RecalculateCoordinates
import com.telvinor.android.optimizely.feature.RecalculateCoordinatesEmptyResultHandlingMethod
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.cashoption.CashCompositionRepository
import com.telvinor.android.repositories.checkout.deliveryaddress.repository.DeliveryAddressRepository
import com.telvinor.android.repositories.checkout.deliveryaddress.repository.DeliveryNoteRepository
import com.telvinor.android.repositories.checkout.ordertime.repository.CheckoutOrderTimeRepository
import com.telvinor.android.repositories.checkout.personaldetails.repository.PersonalDetailsRepository
import com.telvinor.android.repositories.config.country.shouldShowNotePlaceholder
import com.telvinor.android.repositories.config.country.getCurrencyCode
import com.telvinor.android.repositories.config.country.isPolygonOnly
import com.telvinor.android.repositories.dinein.checkout.DineInOrderDetailsRepository
import com.telvinor.android.repositories.dinein.repository.DineInOrderRepository
import com.telvinor.android.repositories.firebasetoken.repository.FirebaseTokenRepository
import com.telvinor.android.repositories.googleplaces.GeocodeRepository
import com.telvinor.android.repositories.googleplaces.model.GeocodeParams
import com.telvinor.android.repositories.idealbanks.IdealBanksRepository
import com.telvinor.android.repositories.leanplum.InboxRepository
import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.repositories.newsletter.parameter.NewsletterSubscriptionParameters
import com.telvinor.android.repositories.newsletter.repository.NewsletterOptInRepository
import com.telvinor.android.repositories.newsletter.repository.NewsletterSubscriptionRepository
import com.telvinor.android.repositories.order.CurrentOrdersRepository
import com.telvinor.android.repositories.payment.PaymentRepository
import com.telvinor.android.repositories.prefilladdress.repository.PrefillAddressRepository
import com.telvinor.android.repositories.recurringpayment.model.GetRecurringPaymentParameters
import com.telvinor.android.repositories.recurringpayment.model.RecurringPaymentData
import com.telvinor.android.repositories.recurringpayment.repository.RecurringPaymentRepository
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.repositories.restaurant.model.Restaurant
import com.telvinor.android.repositories.service.RequestError
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepository
import com.telvinor.android.repositories.time.ServerTimeRepository
import com.telvinor.android.repositories.user.ClientIdsRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.repositories.userinfo.UserInfoRepository
import com.telvinor.android.repositories.voucher.repository.VoucherRepository
import com.telvinor.android.repository.placeorder.GooglePayRequestDomainModel
import com.telvinor.android.repository.placeorder.PlaceOrderParameters
import com.telvinor.android.repository.placeorder.PlaceOrderRepository
import com.telvinor.android.usecase.checkout.voucher.VoucherMapper
import com.telvinor.android.util.Result
import com.telvinor.android.getTimeString

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

/**
 * Use case whose result is the payment status returned for the placed order. The constructor
 * properties marked override implement members declared by PaymentResultUseCase.
 * googleApiKeyFallback is the geocoding key used when the country has no autocomplete key.
 */
class PlaceOrder @Inject constructor(
    private val placeOrderRepository: PlaceOrderRepository,
    override val serverTimeRepository: ServerTimeRepository,
    override val restaurantRepository: RestaurantRepository,
    override val menuRepository: MenuRepository,
    override val orderModeAndOrderFlowRepository: OrderModeAndOrderFlowRepository,
    private val dineInOrderDetailsRepository: DineInOrderDetailsRepository,
    private val dineInOrderRepository: DineInOrderRepository,
    private val personalDetailsRepository: PersonalDetailsRepository,
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val prefillAddressRepository: PrefillAddressRepository,
    private val checkoutOrderTimeRepository: CheckoutOrderTimeRepository,
    override val cashCompositionRepository: CashCompositionRepository,
    private val deliveryNoteRepository: DeliveryNoteRepository,
    private val newsletterSubscriptionRepository: NewsletterSubscriptionRepository,
    private val newsletterOptInRepository: NewsletterOptInRepository,
    override val basketRepository: BasketRepository,
    private val geocodeRepository: GeocodeRepository,
    override val countryRepository: CountryRepository,
    override val languageRepository: LanguageRepository,
    private val clientIdsRepository: ClientIdsRepository,
    override val voucherRepository: VoucherRepository,
    override val takeawayPayRepository: TakeawayPayRepository,
    override val paymentRepository: PaymentRepository,
    private val recurringPaymentRepository: RecurringPaymentRepository,
    override val idealBanksRepository: IdealBanksRepository,
    override val selectedLocationRepository: SelectedLocationRepository,
    override val userRepository: UserRepository,
    override val userInfoRepository: UserInfoRepository,
    private val firebaseTokenRepository: FirebaseTokenRepository,
    private val menuRulesRepository: MenuRulesRepository,
    private val inboxRepository: InboxRepository,
    private val currentOrdersRepository: CurrentOrdersRepository,
    private val personalDetailsValidator: PersonalDetailsValidator,
    private val deliveryAddressValidator: DeliveryAddressValidator,
    private val personalDetailsMapper: PersonalDetailsMapper,
    private val deliveryAddressMapper: DeliveryAddressMapper,
    private val newsletterSubscriptionMapper: NewsletterSubscriptionMapper,
    override val idealBanksMapper: IdealBanksMapper,
    override val voucherMapper: VoucherMapper,
    override val paymentMapper: PaymentMapper,
    private val analyticsTrackingCoordinatesMapper: AnalyticsTrackingCoordinatesMapper,
    private val analyticsEmptyCoordinatesMethodMapper: AnalyticsEmptyCoordinatesMethodMapper,
    private val googleApiKeyFallback: String,
    private val featureManager: FeatureManager,
    private val trackingManager: TrackingManager,
    private val trackingTitleManager: AnalyticsTitleManager,
    private val config: TakeawayConfiguration,
) : PaymentResultUseCase<PlaceOrder.Parameters, PaymentStatusDomainModel>() {

    // Checks run in a fixed order and the first one that fails decides the result. For example, an
    // invalid personal-details form is reported before a missing order time, even when both apply.
    // Exceptions thrown by repository calls before the final try block are not caught in this
    // method.
    override suspend fun execute(params: Parameters): Result<PaymentStatusDomainModel> {
        val orderMode = orderModeAndOrderFlowRepository.getOrderMode()
        val currentLanguage = languageRepository.getCurrentLanguage()
        // A missing country, selected location, restaurant or menu ends the flow before any
        // validation runs. Each of these returns a plain message error rather than an
        // OrderPlacementError.
        val country = countryRepository.getCountry()
            ?: return Result.Error("country is missing")

        val selectedLocation = selectedLocationRepository.getSelectedLocation()
            ?: return Result.Error("selected location is missing")
        // The restaurant is read with a CachePolicy of type ALWAYS. A response without a success
        // body counts as a missing restaurant.
        val restaurant = restaurantRepository.get(
            parameters = RestaurantParameters(params.restaurantId, currentLanguage),
            cachePolicy = CachePolicy(type = CachePolicy.Type.ALWAYS),
        ).successBody?.restaurant
            ?: return Result.Error("selected restaurant is missing")

        // Mapped once and reused for form validation, the newsletter lookup, the order parameters
        // and the email update after the order is placed.
        val personalDetails = personalDetailsMapper.mapToDomainModel(personalDetailsRepository.getPersonalDetails())

        // This server time is used for the discounts. Later steps call getServerTime again, so
        // those reads can differ slightly from this one.
        val serverTime = serverTimeRepository.getServerTime(country)
        val basket = basketRepository.getBasket(params.restaurantId)

        // A response without a success body or without a menu ends the flow with a plain error.
        val menu = menuRepository.get(
            MenuParameters(
                restaurantId = params.restaurantId,
                language = currentLanguage,
            ),
            true,
        ).successBody?.menu
            ?: return Result.Error("couldn't fetch menu")

        // The payment for this restaurant feeds the basket calculation, the allowance cap, the
        // voucher code and the payment method id sent with the order.
        val payment = getPayment(params.restaurantId)
        // Required in every order mode, not only for delivery, because the basket calculation, the
        // minimum-order check and the delivery note lookup all use it.
        val deliveryDetails = restaurant.getDeliveryDetails(selectedLocation)
            ?: return Result.Error("delivery details is missing")

        // The calculated totals are used later by the postcode check (productsTotal), by the
        // allowance cap (total plus allowanceAmount) and by the exact-amount cash option (total).
        val calculatedBasket = BasketTools.calculateAll(
            basket,
            orderMode,
            deliveryDetails,
            menu.getDiscounts(
                serverTime,
                orderMode,
            ),
            menu.plasticBag,
            payment,
        )
        // On failure the error carries the set of invalid fields, so the form can highlight them.
        val validatedPersonalDetails = personalDetailsValidator.validate(personalDetails)
        if (!validatedPersonalDetails.isValid()) {
            val invalidFields = validatedPersonalDetails.toSet()
            return Result.Error(cause = OrderPlacementError.Validation.Form(invalidFields))
        }

        // Coordinates and place id start from the selected location. Only the geocoding fallback
        // on the delivery path can replace them.
        var address: DeliveryAddress? = null
        var latitude = selectedLocation.latitude
        var longitude = selectedLocation.longitude
        var googlePlaceId = selectedLocation.googlePlaceId
        // Non-delivery modes take the prefilled address without validating it. A missing street or
        // city becomes an empty string, and a missing postcode stays null.
        if (orderMode != OrderMode.DELIVERY) {
            address = prefillAddressRepository.getPrefillAddress()?.let {
                DeliveryAddress(
                    userAddressId = it.userAddressId,
                    streetAndHouseNumber = StreetAndHouseNumber(it.streetNameAndHouseNumber.orEmpty()),
                    postcode = it.postcode?.let { postcode -> Postcode(postcode) },
                    city = City(it.city.orEmpty()),
                )
            }

            // Without a prefilled address a non-delivery order cannot continue.
            if (address == null) return Result.Error("no address is provided")
        } else {
            // The delivery address is stored per delivery area and country code. When none is
            // stored, address stays null and the missing-address error after this block is
            // returned.
            address = deliveryAddressRepository.getAddress(
                deliveryAreaId = selectedLocation.deliveryAreaId,
                countryCode = country.isoCode,
            )?.let {
                deliveryAddressMapper.toDomainModel(it)
            }
            // Everything in this block, including geocoding and the postcode-change check, runs
            // only when a delivery address exists.
            address?.let {
                val validatedDeliveryAddress = deliveryAddressValidator.validate(
                    deliveryAddress = it,
                    country = country,
                    restaurant = restaurant,
                    selectedLocation = selectedLocation,
                )
                // An invalid delivery address is reported with its invalid fields before any
                // geocoding or postcode comparison.
                if (!validatedDeliveryAddress.isValid()) {
                    val invalidFields = validatedDeliveryAddress.toSet()
                    return Result.Error(cause = OrderPlacementError.Validation.Form(invalidFields))
                }

                // Inside this scope isoCode refers to the country's code, which keys both feature
                // lookups.
                with(country) {
                    // The flag defaults to false, so geocoding is skipped unless the country
                    // enables it.
                    if (featureManager.get(RecalculateCoordinates(isoCode), false).value) {
                        // The delivery address counts as changed unless it matches a complete prefilled address
                        val prefillAddress = prefillAddressRepository.getPrefillAddress()?.takeIf { prefill -> prefill.isComplete }
                        // Example: a complete prefill of city Town, postcode 1234 and street Main
                        // 1, against an address with postcode 1235, gives true. The postcode is
                        // compared only when the address has one, so a null address postcode never
                        // counts as a change. Without a complete prefill the result is true.
                        val customerChangedAddress = prefillAddress?.let { prefill ->
                            it.city.text != prefill.city ||
                                (it.postcode?.let { postcode -> postcode.text != prefill.postcode } ?: false) ||
                                it.streetAndHouseNumber.text != prefill.streetNameAndHouseNumber
                        } ?: true

                        // A missing coordinate in the selected location takes precedence over a
                        // changed address as the reason. A null reason keeps the selected
                        // coordinates and skips both geocoding and tracking.
                        val fallbackReason: FallbackReason? = when {
                            !selectedLocation.hasValidCoordinates -> FallbackReason.NO_COORDINATES
                            customerChangedAddress -> FallbackReason.CUSTOMER_CHANGED_ADDRESS
                            else -> null
                        }

                        if (fallbackReason != null) {
                            // Null when the address has no postcode.
                            val postcodeDeliveryAreaId = it.postcode?.text?.let { postcode ->
                                country.postcodeToDeliveryAreaId(postcode)
                            }

                            // Addresses whose postcode maps to one of the country's test postcodes
                            // are not geocoded. Because of the != true comparison, a null test
                            // list or a null area id still leads to geocoding.
                            if (country.testPostcodes?.contains(postcodeDeliveryAreaId) != true) {
                                // The country's autocomplete key is preferred, and the injected
                                // fallback key is used only when the country has none.
                                val key = country.autocompleteInfo.googleAutocomplete?.key ?: googleApiKeyFallback
                                // Builds a query of the form street, postcode and city, for
                                // example "Main 1, 1234 Town". Without a postcode, two spaces
                                // separate the comma and the city.
                                val address = "${it.streetAndHouseNumber.text}, ${it.postcode?.text ?: ""} ${it.city.text}"
                                // Takes the first result that has both latitude and longitude. A
                                // failed request, an empty list or no result with full coordinates
                                // gives null.
                                val geocodingResult = geocodeRepository.get(GeocodeParams(key, address, currentLanguage.iso))
                                    .successBody
                                    ?.results
                                    ?.firstOrNull {
                                        it.geometry?.location?.lat != null && it.geometry?.location?.lng != null
                                    }

                                // The variable defaults to "nothing", and any value other than
                                // force_update is handled by the else branch below.
                                val emptyResultHandlingMethod = featureManager.getVariable(
                                    RecalculateCoordinatesEmptyResultHandlingMethod(isoCode),
                                    GEOCODING_EMPTY_RESULTS_NOTHING,
                                ).value

                                // With force_update, the coordinates and place id are always
                                // overwritten by the geocoding result, and become null when
                                // nothing was found. Otherwise ("nothing") they are kept when
                                // nothing was found.
                                when (emptyResultHandlingMethod) {
                                    // Null coordinates set here are passed unchanged into
                                    // PlaceOrderParameters.
                                    GEOCODING_EMPTY_RESULTS_FORCE_UPDATE -> {
                                        latitude = geocodingResult?.geometry?.location?.lat
                                        longitude = geocodingResult?.geometry?.location?.lng
                                        googlePlaceId = geocodingResult?.placeId
                                    }
                                    else -> {
                                        val geocodedLatitude = geocodingResult?.geometry?.location?.lat
                                        val geocodedLongitude = geocodingResult?.geometry?.location?.lng
                                        if (geocodingResult != null && geocodedLatitude != null && geocodedLongitude != null) {
                                            latitude = geocodedLatitude
                                            longitude = geocodedLongitude
                                            googlePlaceId = geocodingResult.placeId
                                        }
                                    }
                                }

                                // Tracked after the coordinates are decided, so the mapped
                                // coordinates are the final ones, which can be null under
                                // force_update. The success flag records whether a result was
                                // found, not whether the coordinates changed.
                                trackingManager.trackHasUsedGeolocationFallback(
                                    trackingTitleManager.hasUsedGeolocationFallback,
                                    FallbackType.GEOCODING,
                                    geocodingResult != null,
                                    fallbackReason,
                                    AnalyticsScreenName.CHECKOUT,
                                    analyticsTrackingCoordinatesMapper.map(latitude, longitude),
                                    analyticsEmptyCoordinatesMethodMapper.map(emptyResultHandlingMethod),
                                )
                            }
                        }
                    }
                }

                // Runs for every existing delivery address, whether or not the geocoding flag is
                // on. A missing postcode is passed as an empty string, and the products total
                // stands in for the order total.
                val error = checkIfPostcodeHasChangedOnCheckout(
                    country,
                    newPostcode = it.postcode?.text ?: "",
                    restaurant,
                    selectedLocation,
                    calculatedBasket.productsTotal,
                )
                // A non-null result is either a missing-details error or a confirmation request,
                // and either one stops the order.
                if (error != null) return error
            }
            // Reached on the delivery path only when the repository returned no address.
            if (address == null) return Result.Error("delivery address is missing")
        }

        // Only the presence of this value is checked. The time actually sent comes from
        // checkoutOrderTimeRepository, or is ASAP for dine-in.
        if (params.pickupDeliveryTime == null) return Result.Error(
            cause = OrderPlacementError.Validation.OrderTimeNotSelected,
        )

        // Dine-in orders always use ASAP. Other modes use the order time stored for the
        // restaurant.
        val orderTime = if (
            orderMode == OrderMode.DINE_IN
        ) "ASAP" else {
            checkoutOrderTimeRepository.getCurrentOrderTime(
                restaurantId = params.restaurantId,
            )
        }
        // A missing stored time ends the flow. After this line orderTime is non-null.
        orderTime ?: return Result.Error("order time is missing")

        // Convert the order time into a timestamp
        val timeString = if (orderTime == "ASAP") serverTimeRepository.getServerTime(country).getTimeString() else orderTime
        // The calendar starts at the device's current time and is moved to the matching possible
        // order time when one exists.
        val deliveryTimeCal = Calendar.getInstance()
        // The possible times are looked up by time string; for ASAP the key is the server time
        // formatted by getTimeString. When no entry matches, a RuntimeException is logged rather
        // than thrown, and the calendar keeps the device time.
        restaurant.getPossibleOrderTimes(serverTimeRepository.getServerTime(country), orderMode)[timeString]
            ?.also {
                deliveryTimeCal.timeInMillis = it
            }
            ?: TakeawayLog.log(RuntimeException("could not get delivery time (AP-8146)"))

        // Check unavailable products
        val unavailableProducts = basket.getUnavailableProducts(
            serverTimeRepository.getServerTime(country),
            deliveryTimeCal,
        )
        // Products unavailable at the chosen time are returned as a set in the error. A null or
        // empty result lets the flow continue.
        if (!unavailableProducts.isNullOrEmpty()) {
            return Result.Error(cause = OrderPlacementError.Validation.OrderTime(unavailableProducts.toSet()))
        }

        // Check minimum order value
        val minimumOrderValue =
            (if (orderMode == OrderMode.DELIVERY) deliveryDetails.minimumOrder else null)
                ?: BigDecimal.ZERO

        // minimumOrderValue, the delivery minimum or zero for other modes, is only used for the
        // error message. Whether the minimum is reached is decided by BasketTools using the
        // current discounts.
        val isMinimumOrderValueReached = BasketTools.isMinimumOrderValueReached(
            deliveryDetails = deliveryDetails,
            basket = basket,
            orderMode = orderMode,
            discounts = menu.getDiscounts(serverTime, orderMode),
        )

        // The error names the restaurant and the minimum so the caller can show it.
        if (!isMinimumOrderValueReached) {
            return Result.Error(
                cause = OrderPlacementError.Validation.MinimumOrderValue(restaurant.name, minimumOrderValue),
            )
        }

        // A client id is read only for logged-out users and is null for logged-in ones.
        val user = userRepository.getUser()
        val clientId = if (!user.isLoggedIn) clientIdsRepository.getClientId() else null

        // This id drives the recurring-payment and Google Pay checks. The payment's own
        // paymentMethodId, read later, is what is sent with the order, and both must be present.
        val selectedPaymentMethodId = paymentRepository.getSelectedPaymentMethodId()
            ?: return Result.Error("missing payment method")

        // Check recurring payment
        val recurringPaymentData: RecurringPaymentData? = recurringPaymentRepository.getRecurringPaymentsStatus(
            GetRecurringPaymentParameters(
                clientId = clientId,
                username = user.usernameOrEmail,
                credentials = user.credentials,
                isLoggedIn = user.isLoggedIn,
                country = country,
            ),
        ).successBody

        // The ids are converted with toInt so they can be compared with the Int selected id.
        // Missing status data gives empty lists.
        val authenticationRequiredPaymentIds =
            recurringPaymentData?.authenticationRequiredPaymentMethodIds?.map { it.toInt() }.orEmpty()
        val availablePaymentMethodIds = recurringPaymentData?.availablePaymentMethodIds?.map { it.toInt() }.orEmpty()

        // Authentication is demanded only when the user is logged in without a social account, the
        // country enables recurring payments for this method, the method needs authentication, and
        // no password was passed. The caller can then run again with recurringPaymentPassword set.
        if (user.isLoggedIn && user.socialType == UserSocialType.NotSocial &&
            country.recurringPaymentsEnabled.contains(selectedPaymentMethodId) &&
            authenticationRequiredPaymentIds.contains(selectedPaymentMethodId) &&
            params.recurringPaymentPassword == null
        ) {
            return Result.Error(
                cause = OrderPlacementError.RecurringPaymentAuthenticationRequired(selectedPaymentMethodId),
            )
        }

        // Example: a method id enabled for the country and listed in either
        // authenticationRequiredPaymentIds or availablePaymentMethodIds gives true. A method
        // listed in neither gives false. Logged-out and social users are not excluded from this
        // check.
        val useSavedCredentials = country.recurringPaymentsEnabled.contains(selectedPaymentMethodId) &&
            (
                authenticationRequiredPaymentIds.contains(selectedPaymentMethodId) ||
                    availablePaymentMethodIds.contains(selectedPaymentMethodId)
                )

        // Get order description
        var deliveryNote: DeliveryNote? = null
        // Dine-in builds a note from country text plus the table info, with persist false, so a
        // stored delivery note is never used for dine-in.
        if (orderMode == OrderMode.DINE_IN) {
            dineInOrderDetailsRepository.getDineInOrderDetails(params.restaurantId)?.let { details ->
                deliveryNote = DeliveryNote(
                    deliveryNote = TextProvider.getForCountry("checkout", "dine_in", "order_description") +
                        " " + details.getTableInfo(""),
                    persist = false,
                    shouldShowPlaceholder = country.shouldShowNotePlaceholder(),
                )
            }
        } else {
            // Other modes use the note stored for the delivery area of deliveryDetails and the
            // country code. No stored note leaves deliveryNote null.
            deliveryNoteRepository.getDeliveryNote(
                deliveryAreaId = deliveryDetails.deliveryAreaId,
                countryCode = country.isoCode,
            )?.let {
                deliveryNote = DeliveryNote(it.deliveryNote, it.persist, country.shouldShowNotePlaceholder())
            }
        }

        // Get newsletter OPT-IN
        val subscribedToNewsletter = newsletterSubscriptionRepository.get(
            NewsletterSubscriptionParameters(
                personalDetails.emailAddress.text,
                user.isLoggedIn,
                null,
                country,
                currentLanguage,
            ),
        ).successBody?.let {
            // Only the subscribed flag of the mapped response is used. A request without a success
            // body counts as not subscribed.
            newsletterSubscriptionMapper.map(it).subscribed
        } ?: false
        // A missing opt-in state counts as unchecked. Either this flag or an existing subscription
        // makes the order request the newsletter.
        val emailOptInCheckboxChecked = newsletterOptInRepository.getOptInState() ?: false

        // Age restrictions are collected only when the country's AgeVerification flag is on.
        // Otherwise the value is null, which is sent as an empty list.
        val ageRestrictedProducts = if (featureManager.get(AgeVerification(country.isoCode), false).value) {
            // Only RequestError is caught. It yields null rules and so no restricted products, and
            // other exceptions are not caught here.
            val menuRules = try {
                menuRulesRepository.getMenuRules(
                    MenuRulesRequestParameters(
                        countryCode = country.isoCode,
                        restaurantId = params.restaurantId,
                    ),
                    cachePolicy = CachePolicy(CachePolicy.Type.ALWAYS),
                )
            } catch (requestError: RequestError) {
                null
            }

            menuRules?.let {
                // Product rules are looked up by each product's size id and addition rules by each
                // selected choice id. The same product twice in the basket yields its rules twice,
                // since flatMap does not remove duplicates.
                val allProductIds = basket.map { product ->
                    product.selectedSize.sizeid
                }
                val allChoiceIds = basket.flatMap { product -> product.selectedChoices }.map { choice -> choice.choiceID }
                val activeProductRules = allProductIds.flatMap { menuRules.productRules[it].orEmpty() }
                val activeAdditionChoiceRules = allChoiceIds.flatMap { menuRules.additionRules[it].orEmpty() }

                (activeProductRules + activeAdditionChoiceRules).filterIsInstance<ProductAgeRestrictionDomainModel>()
            }
        } else {
            null
        }

        // Allowance and voucher are optional, but a payment without a method id ends the flow.
        val allowance = payment.allowance
        val voucher = payment.voucher
        val paymentMethodId = payment.paymentMethodId
            ?: return Result.Error("couldn't find payment method")

        // The allowance is capped at the basket total plus the allowance already counted. Example:
        // total 20 and allowanceAmount 5 give a cap of 25, so an allowance of 30 becomes 25 while
        // 10 stays 10. No allowance gives zero.
        val allowanceAmount = allowance?.amount?.let {
            val maximumAllowanceAmount = calculatedBasket.total + calculatedBasket.allowanceAmount
            if (it >= maximumAllowanceAmount) {
                maximumAllowanceAmount
            } else {
                it
            }
        } ?: BigDecimal.ZERO

        // Only method id 0 gets a cash amount, and for that id the cast requires the payment
        // method to be SelectedPaymentMethod.Cash. A composition sends its composed total, while
        // an exact amount sends the calculated basket total.
        val cashAmount = when (paymentMethodId) {
            0 -> when (val cashPayment = (payment.paymentMethod as SelectedPaymentMethod.Cash).cashPayment) {
                is CashPaymentOption.Composition -> cashPayment.compositionTotal
                is CashPaymentOption.ExactAmount -> calculatedBasket.total
            }
            else -> null
        }

        // A reference is requested only when an allowance is present. Otherwise it stays null.
        val takeawayPayReference = allowance?.let {
            takeawayPayRepository.getTakeawayPayReference(it.id)
        }

        val selectedPaymentMethod = payment.paymentMethod
        // A bank id is sent only for an Ideal payment method, and it is null when no bank was
        // chosen.
        val selectedIdealBank = if (selectedPaymentMethod is SelectedPaymentMethod.Ideal) {
            selectedPaymentMethod.bank?.id
        } else {
            null
        }

        // Using saved credentials takes precedence. Otherwise a saved recurring payment id means
        // the credentials should be saved, and no id means NONE.
        val recurringPaymentStatus = when {
            useSavedCredentials -> PlaceOrderParameters.RecurringPaymentStatus.USE_SAVED_CREDENTIALS
            recurringPaymentRepository.getSavedRecurringPaymentId() != null -> PlaceOrderParameters.RecurringPaymentStatus.SAVE_CREDENTIALS
            else -> PlaceOrderParameters.RecurringPaymentStatus.NONE
        }

        // For method id 30 without Google Pay request data, the flow stops and returns the total,
        // currency and country data the caller needs to start that payment, then run again with
        // googlePayRequestData set. The total here is computed through calculateOrderSubtotal and
        // calculateOrderTotal rather than taken from calculatedBasket.
        if (selectedPaymentMethodId == 30 && params.googlePayRequestData == null) {
            val orderSubtotal = BasketTools.calculateOrderSubtotal(
                basket,
                orderMode,
                deliveryDetails,
                menu.getDiscounts(serverTime, orderMode),
                menu.plasticBag,
            )
            val orderTotal = BasketTools.calculateOrderTotal(orderSubtotal, basket, payment)
            return Result.Error(
                cause = OrderPlacementError.GooglePayDataRequired(
                    countryInternalCode = country.countryInternalCode,
                    countryIsoCode = country.isoCode,
                    totalPrice = orderTotal,
                    currencyCode = country.getCurrencyCode(),
                    platformName = country.platformName,
                ),
            )
        }

        // The configuration's application id is required in the order request.
        val applicationId = config.applicationId ?: return Result.Error("couldn't find application ID")

        // The arguments are positional, so their order must match the PlaceOrderParameters
        // constructor. ASAP is sent as an empty order time, the newsletter flag is true when
        // either source is true, and null age restrictions become an empty list.
        val placeOrderParameters = PlaceOrderParameters(
            params.restaurantId,
            personalDetails,
            address,
            orderTime.takeUnless { it == "ASAP" }.orEmpty(),
            cashAmount,
            deliveryNote,
            subscribedToNewsletter || emailOptInCheckboxChecked,
            mapBasketToOrderedProducts(basket),
            country,
            currentLanguage,
            clientId,
            paymentMethodId,
            selectedIdealBank,
            firebaseTokenRepository.getFirebaseToken(),
            latitude,
            longitude,
            googlePlaceId,
            selectedLocation.deliveryAreaId,
            applicationId,
            user,
            params.recurringPaymentPassword,
            orderMode,
            recurringPaymentStatus,
            voucher?.code,
            allowance?.id,
            allowanceAmount,
            takeawayPayReference,
            ageRestrictedProducts.orEmpty(),
            params.googlePayRequestData,
        )

        // Any Throwable from placing the order becomes a Result.Error, and nothing after
        // placeOrder runs in that case.
        return try {
            val orderResult = placeOrderRepository.placeOrder(placeOrderParameters)

            // The order is saved locally with a null first field and the current device Date. It
            // uses the payment method id and the recurring-payment outcome reported by the order
            // response.
            currentOrdersRepository.saveOrder(
                Order(
                    null,
                    orderResult.orderNumber,
                    orderResult.orderInformation,
                    orderResult.foodTrackerUrl,
                    orderResult.foodTrackerShareUrl,
                    orderResult.clientId,
                    orderResult.adjustClientId,
                    params.restaurantId,
                    orderResult.paymentStatus.paymentMethodId,
                    orderResult.paymentStatus.isSuccessfulRecurringPayment,
                    address,
                    Date(),
                ),
            )

            // Failures in these follow-up steps return an error even though the order was already
            // placed and saved.
            try {
                // A user without an email is registered with an empty string.
                inboxRepository.setUserId(user.email.orEmpty())

                // The response's client id is stored only when no non-blank client id is saved
                // yet, so an existing one is kept.
                if (clientIdsRepository.getClientId().isNullOrBlank()) {
                    // store the clientId when none is saved yet
                    clientIdsRepository.setClientId(orderResult.clientId)
                }

                // The stored email is replaced with the email entered in the personal details.
                userRepository.updateEmail(personalDetails.emailAddress.text)

                // Dine-in order numbers are also kept in their own repository.
                if (orderMode == OrderMode.DINE_IN) {
                    dineInOrderRepository.saveDineInOrder(orderResult.orderNumber)
                }

                Result.Success(orderResult.paymentStatus)
            } catch (forwardedThrowable: Throwable) {
                Result.Error(cause = forwardedThrowable)
            }
        } catch (forwardedThrowable: Throwable) {
            Result.Error(cause = forwardedThrowable)
        }
    }

    // Returns null when the entered postcode needs no confirmation. Otherwise it returns a
    // missing-details error or a PostcodeChangeConfirmationRequired error describing what changes
    // for the new delivery area.
    private fun checkIfPostcodeHasChangedOnCheckout(
        country: Country,
        newPostcode: String,
        restaurant: Restaurant,
        position: SelectedLocation,
        orderTotal: BigDecimal,
    ): Result.Error? {
        // Countries using only polygons are not checked here.
        if (country.isPolygonOnly) return null

        val newDeliveryAreaId = country.postcodeToDeliveryAreaId(newPostcode)
        // For a subarea the previous area is its parent id. Otherwise the selected location's area
        // id is mapped the same way as the new postcode, so both sides compare as area ids.
        val previouslySelectedDeliveryAreaId = if (position is SelectedLocation.Subarea) {
            position.parentDeliveryAreaId
        } else {
            country.postcodeToDeliveryAreaId(position.deliveryAreaId)
        }
        if (
            newDeliveryAreaId == previouslySelectedDeliveryAreaId
        ) return null

        // The new position keeps the previous coordinates, description and place id, and only the
        // delivery area id changes.
        val newPosition = SelectedLocation.Postcode(
            deliveryAreaId = newDeliveryAreaId,
            latitude = position.latitude,
            longitude = position.longitude,
            description = position.description,
            googlePlaceId = position.googlePlaceId,
        )

        // Previous delivery details are required and are resolved before the new ones are tested
        // for null.
        val newDeliveryInformation = restaurant.getDeliveryDetails(newPosition)
        val previousDeliveryInformation = restaurant.getDeliveryDetails(position)
            ?: return Result.Error("delivery details is missing")

        // When the restaurant has no delivery details for the new area, confirmation is requested
        // with the flag false and no change details.
        if (newDeliveryInformation == null) {
            return Result.Error(
                cause = OrderPlacementError.PostcodeChangeConfirmationRequired(
                    restaurant.name,
                    newPostcode,
                    false,
                ),
            )
        }
        // Both costs are computed for the same order total, so only the area's pricing differs.
        val previousDeliveryCost =
            previousDeliveryInformation.deliveryCost(orderTotal)
        val newDeliveryCost =
            newDeliveryInformation.deliveryCost(orderTotal)

        // Example: a previous cost of 2.50 and a new cost of 3.00 give a cost change, while equal
        // costs give null.
        val deliveryCostChange = if (previousDeliveryCost == newDeliveryCost) {
            null
        } else {
            OrderPlacementError.PostcodeChangeConfirmationRequired.DeliveryCostChange(previousDeliveryCost, newDeliveryCost)
        }
        val previousMinimumOrderCost = previousDeliveryInformation.minimumOrder
        val newMinimumOrderCost = newDeliveryInformation.minimumOrder

        // A minimum change is reported only when the minimums differ and the order total is below
        // the new one. Example: previous 10, new 15 and total 12 give a change, while a total of
        // 16 gives null.
        val minimumOrderValueChange = if (previousMinimumOrderCost == newMinimumOrderCost ||
            orderTotal >= newMinimumOrderCost
        ) {
            null
        } else {
            OrderPlacementError.PostcodeChangeConfirmationRequired.MinimumOrderValueChange(
                previousMinimumOrderCost,
                newMinimumOrderCost,
            )
        }

        // Either change triggers a confirmation with the flag true. When the area changed but
        // neither cost nor minimum matters, the function returns null.
        if (deliveryCostChange != null || minimumOrderValueChange != null) {
            return Result.Error(
                cause = OrderPlacementError.PostcodeChangeConfirmationRequired(
                    restaurant.name,
                    newPostcode,
                    true,
                    deliveryCostChange,
                    minimumOrderValueChange,
                ),
            )
        }

        return null
    }

    // Produces one entry per basket product, holding its size id, its non-null choice ids and its
    // remark as the note.
    private fun mapBasketToOrderedProducts(basket: Basket): List<PlaceOrderParameters.OrderedProduct> {
        return basket.map { product ->
            PlaceOrderParameters.OrderedProduct(
                id = product.selectedSize.sizeid,
                additionIds = product.selectedChoices.mapNotNull { choice -> choice.choiceID },
                note = product.remark,
            )
        }
    }

    // Values of the RecalculateCoordinatesEmptyResultHandlingMethod variable. Any value other than
    // force_update keeps the selected coordinates when geocoding finds nothing.
    companion object {
        const val GEOCODING_EMPTY_RESULTS_FORCE_UPDATE = "force_update"
        const val GEOCODING_EMPTY_RESULTS_NOTHING = "nothing"
    }

    // Only restaurantId is required to build it, but execute returns an error when
    // pickupDeliveryTime is null. recurringPaymentPassword and googlePayRequestData are the fields
    // a caller fills in after the matching errors.
    data class Parameters(
        val restaurantId: String,
        val recurringPaymentPassword: String? = null,
        val googlePayRequestData: GooglePayRequestDomainModel? = null,
        val pickupDeliveryTime: String? = null,
    )
}
