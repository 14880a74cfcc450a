/*
 * Builds the details screen data for one current order, found by order number, along one of two
 * paths chosen by the referral screen. For any screen other than checkout, it fetches the stored
 * details from the order details repository and overlays local order data, the food tracker URL, a
 * dine-in order mode and an adjusted total. From checkout, it rebuilds the details locally: it
 * loads the restaurant, menu, basket, payment item and location, works out the order mode, maps
 * the basket products and computes totals with BasketTools. Both paths need the current order and
 * the country first, and most missing inputs end as a Result.Error rather than an exception.
 */
package com.telvinor.android.core.orderdetail.usecase

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.core.cart.BasketTools
import com.telvinor.android.core.payment.PaymentResultUseCase
import com.telvinor.android.core.payment.mappers.IdealBanksMapper
import com.telvinor.android.core.payment.mappers.PaymentMapper
import com.telvinor.android.deprecateddata.Choice
import com.telvinor.android.deprecateddata.Product
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.domain.orderdetails.OrderDetailsReferralScreen
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.orZero
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.cashoption.CashCompositionRepository
import com.telvinor.android.repositories.checkout.deliveryaddress.repository.DeliveryNoteRepository
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.dinein.checkout.DineInOrderDetailsRepository
import com.telvinor.android.repositories.dinein.repository.DineInOrderRepository
import com.telvinor.android.repositories.idealbanks.IdealBanksRepository
import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.repositories.order.CurrentOrdersRepository
import com.telvinor.android.repositories.orderdetails.OrderDetailsRepository
import com.telvinor.android.repositories.orderdetails.datasource.OrderDetailsRequestParameters
import com.telvinor.android.repositories.orderdetails.model.OrderDetails
import com.telvinor.android.repositories.orderdetails.model.OrderDetailsProduct
import com.telvinor.android.repositories.orderdetails.model.OrderDetailsProductAddition
import com.telvinor.android.repositories.orderdetails.model.OrderDetailsTippingStatus
import com.telvinor.android.repositories.payment.PaymentRepository
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepository
import com.telvinor.android.repositories.time.ServerTimeRepository
import com.telvinor.android.repositories.user.ClientIdsRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.repositories.userinfo.UserInfoRepository
import com.telvinor.android.repositories.userinfo.datasources.UserInfoParameters
import com.telvinor.android.repositories.voucher.repository.VoucherRepository
import com.telvinor.android.usecase.checkout.voucher.VoucherMapper
import com.telvinor.android.util.Result

import java.math.BigDecimal

import javax.inject.Inject

/**
 * The override properties are required by the PaymentResultUseCase base class. The private
 * repositories are used only inside execute here.
 */
class GetOrderDetails @Inject constructor(
    override val basketRepository: BasketRepository,
    private val clientIdRepository: ClientIdsRepository,
    private val configRepository: ConfigRepository,
    override val countryRepository: CountryRepository,
    private val currentOrdersRepository: CurrentOrdersRepository,
    private val deliveryNoteRepository: DeliveryNoteRepository,
    private val dineInOrderDetailsRepository: DineInOrderDetailsRepository,
    private val dineInOrderRepository: DineInOrderRepository,
    override val menuRepository: MenuRepository,
    private val orderDetailsRepository: OrderDetailsRepository,
    override val orderModeAndOrderFlowRepository: OrderModeAndOrderFlowRepository,
    override val restaurantRepository: RestaurantRepository,
    override val selectedLocationRepository: SelectedLocationRepository,
    override val serverTimeRepository: ServerTimeRepository,
    override val userRepository: UserRepository,
    override val takeawayPayRepository: TakeawayPayRepository,
    override val userInfoRepository: UserInfoRepository,
    override val languageRepository: LanguageRepository,
    override val paymentRepository: PaymentRepository,
    override val idealBanksRepository: IdealBanksRepository,
    override val cashCompositionRepository: CashCompositionRepository,
    override val voucherRepository: VoucherRepository,
    override val paymentMapper: PaymentMapper,
    override val idealBanksMapper: IdealBanksMapper,
    override val voucherMapper: VoucherMapper
) : PaymentResultUseCase<GetOrderDetails.Parameters, OrderDetails>() {

    // Returns Result.Error with a message whenever a required lookup yields null, and returns
    // Result.Error with the cause when getPayment throws.
    override suspend fun execute(params: Parameters): Result<OrderDetails> {
        // Both paths need the locally stored order, so a missing order stops the call before any
        // network work.
        val order = currentOrdersRepository.getOrder(params.orderNumber)
            ?: return Result.Error("Current order not found.")

        val country = countryRepository.getCountry()
            ?: return Result.Error("Country not found.")

        // Only CHECKOUT rebuilds the details locally; every other referral screen asks the order
        // details repository for them.
        if (params.referralScreen != OrderDetailsReferralScreen.CHECKOUT) {
            // we are coming from order history or from a notification

            if (order.orderId == null) {
                // The request below is keyed on the order id, so an order without one cannot be
                // looked up here.
                return Result.Error("Order Id is required coming from Order History / Notification.")
            }
            val requestParams = OrderDetailsRequestParameters(
                user = userRepository.getUser(),
                orderId = order.orderId.orEmpty(),
                clientId = clientIdRepository.getClientId(),
                country = country
            )
            // Parameters.shouldRefresh defaults to true, so callers get a REFRESH policy unless
            // they pass false, which gives the ALWAYS policy.
            val cachePolicy =
                if (params.shouldRefresh) CachePolicy(CachePolicy.Type.REFRESH) else CachePolicy(CachePolicy.Type.ALWAYS)
            // A null successBody, whatever the failure, is reported with the same generic error.
            val details =
                orderDetailsRepository.get(requestParams, cachePolicy).successBody
                    ?: return Result.Error("Could not get order details result.")
            // Order history keeps the URL stored with the local order; any other non-checkout
            // screen uses the URL in the fetched details.
            val foodTrackerUrl =
                @Suppress("IfThenToSafeAccess") if (params.referralScreen == OrderDetailsReferralScreen.ORDER_HISTORY) order.foodTrackerUrl else details.foodTrackerUrl

            // The server can report PICKUP for an order that was recorded locally as dine-in, so
            // the local record promotes it to DINE_IN.
            val orderMode =
                if (details.orderMode == OrderMode.PICKUP && dineInOrderRepository.isDineInOrder(order.orderNumber)) {
                    OrderMode.DINE_IN
                } else details.orderMode

            // The shown total excludes takeaway pay and voucher amounts, e.g. total 25.00 minus
            // takeaway pay 5.00 minus voucher 2.50 gives 17.50.
            val priceMinusTakeawayPay = details.totalPrice.minus(details.takeawayPay)
            val totalPrice = priceMinusTakeawayPay.minus(details.voucher)
            // copy keeps every fetched field and replaces only these four.
            return Result.Success(
                details.copy(
                    orderInformation = order.orderInformation,
                    totalPrice = totalPrice,
                    foodTrackerUrl = foodTrackerUrl,
                    orderMode = orderMode
                )
            )
        } else {
            // we are coming from checkout
            val serverTime = serverTimeRepository.getServerTime(country)
            // The same language is sent with both the restaurant and the menu requests.
            val language = configRepository.getCurrentLanguage()
            // Its deliveryAreaId is needed later for the delivery note lookup.
            val selectedLocation =
                selectedLocationRepository.getSelectedLocation()
                    ?: return Result.Error("Error getting location.")

            // The restaurant supplies the name, logo, delivery details and tipping settings used
            // in the result.
            val restaurantResult = restaurantRepository.get(
                RestaurantParameters(
                    order.restaurantId,
                    language
                )
            )
            val restaurant = restaurantResult.successBody?.restaurant
                ?: return Result.Error("Error getting restaurant.")

            // The menu supplies the discounts and the plastic bag fee for the totals.
            val menuResult = menuRepository.get(
                MenuParameters(
                    order.restaurantId,
                    language
                ),
                true
            )
            val menu = menuResult.successBody?.menu
                ?: return Result.Error("Error getting menu.")

            // This basket feeds both the product list and BasketTools.calculateAll, so the shown
            // lines and the totals come from the same items.
            val basket = basketRepository.getBasket(order.restaurantId)

            // A throw from getPayment becomes an error result with no message and the throwable as
            // its cause.
            val paymentItem = try {
                getPayment(order.restaurantId)
            } catch (throwable: Throwable) {
                return Result.Error(null, cause = throwable)
            }

            // This location is passed to restaurant.getDeliveryDetails for the delivery cost.
            val location =
                selectedLocationRepository.getSelectedLocation()
                    ?: return Result.Error("Error getting location")

            // This applies the same dine-in promotion as the other path, but it starts from the
            // locally selected order mode. getOrderMode is read again for the fallback.
            val orderMode =
                if (orderModeAndOrderFlowRepository.getOrderMode() == OrderMode.PICKUP && dineInOrderRepository.isDineInOrder(
                        order.orderNumber
                    )
                ) {
                    OrderMode.DINE_IN
                } else orderModeAndOrderFlowRepository.getOrderMode()
            // The order mode is passed through so each product and choice is priced for that mode.
            val products = basket.map { getOrderDetailsProductFromProduct(it, orderMode) }

            // Dine-in orders show the table info in place of a delivery note. A missing record or
            // note gives an empty string on either branch.
            val deliveryNote: String = if (orderMode == OrderMode.DINE_IN) {
                dineInOrderDetailsRepository.getDineInOrderDetails(order.restaurantId)
                    ?.getTableInfo("").orEmpty()
            } else {
                // The note is looked up by the selected location's delivery area and the country
                // ISO code.
                deliveryNoteRepository.getDeliveryNote(
                    selectedLocation.deliveryAreaId,
                    countryCode = country.isoCode
                )?.deliveryNote.orEmpty()
            }

            // Discounts are those valid at the server time for this order mode, so a discount the
            // device clock would wrongly include or exclude is not applied.
            val basketDetails = BasketTools.calculateAll(
                products = basket,
                orderMode = orderMode,
                deliveryDetails = restaurant.getDeliveryDetails(location),
                discounts = menu.getDiscounts(
                    checkoutTime = serverTime,
                    orderMode = orderMode
                ),
                plasticBagFee = menu.plasticBag,
                paymentItem = paymentItem
            )

            // Both credentials are needed for the allowance request, so the user is read twice
            // here.
            val usernameOrEmail = userRepository.getUser().usernameOrEmail
            val token = userRepository.getUser().token
            // Without a username or email and a token, no allowance is fetched, and takeawayPay
            // becomes zero below.
            val takeawayPayBalance = if (usernameOrEmail == null || token == null) {
                null
            } else {
                // Only an allowance the user has actually selected counts.
                val takeawayPayItem = takeawayPayRepository.getSelectedTakeawayPayAllowance(order.restaurantId)
                    ?.takeIf { it.isSelected() }
                // The cached allowance is kept only when its id matches the selected item's id.
                // When nothing is selected, it is compared against null.
                userInfoRepository.getAllowance(
                    parameters = UserInfoParameters(
                        emailOrUserName = usernameOrEmail,
                        token = token,
                        country = country
                    ),
                    policy = CachePolicy(type = CachePolicy.Type.ALWAYS)
                ).successBody.takeIf { it?.id == takeawayPayItem?.id }
            }

            // Nullable amounts from the basket calculation fall back to zero. The tip starts at
            // zero, and canTip follows the restaurant.
            return Result.Success(
                OrderDetails(
                    clientId = "",
                    orderNumber = order.orderNumber,
                    orderInformation = order.orderInformation,
                    restaurantId = order.restaurantId,
                    restaurantName = restaurant.name,
                    restaurantLogoUrl = restaurant.logoImageUrl,
                    products = products,
                    deliveryNote = deliveryNote,
                    deliveryAddress = order.deliveryAddress,
                    discount = basketDetails.discountAmount,
                    takeawayPay = takeawayPayBalance?.amount ?: BigDecimal.ZERO,
                    voucher = basketDetails.voucherReductionAmount?.amount.orZero(),
                    deliveryCost = basketDetails.deliveryCostAmount?.amount.orZero(),
                    orderTransactionCost = basketDetails.transactionCostAmount.orZero(),
                    totalPrice = basketDetails.total,
                    paymentMethodId = order.paymentMethodId,
                    foodTrackerUrl = order.foodTrackerUrl,
                    foodTrackerShareUrl = order.foodTrackerShareUrl,
                    orderMode = orderMode,
                    orderDetailsTippingStatusData = OrderDetailsTippingStatus(tipAmount = BigDecimal.ZERO, canTip = restaurant.allowsTipping),
                    tipDistributionPolicy = restaurant.tipDistributionPolicy,
                    orderDate = order.date ?: serverTime.time
                )
            )
        }
    }

    // Converts a basket Product into a display line priced for the given order mode. A null size
    // id becomes an empty string, and the choices keep their basket order.
    private fun getOrderDetailsProductFromProduct(
        product: Product,
        orderMode: OrderMode
    ): OrderDetailsProduct {
        return OrderDetailsProduct(
            sizeId = product.selectedSize.sizeid.orEmpty(),
            name = product.name,
            price = product.getPrice(orderMode),
            remark = product.remark,
            additions = product.selectedChoices.map {
                getOrderDetailsProductAdditionFromChoice(
                    it,
                    orderMode
                )
            }
        )
    }

    // Each selected choice becomes an addition line with its mode-specific price.
    private fun getOrderDetailsProductAdditionFromChoice(
        choice: Choice,
        orderMode: OrderMode
    ): OrderDetailsProductAddition {
        return OrderDetailsProductAddition(
            id = choice.choiceID,
            title = choice.name,
            price = choice.getPrice(orderMode)
        )
    }

    // orderNumber selects the current order, and referralScreen selects the path. shouldRefresh is
    // read only on the non-checkout path.
    data class Parameters(
        val orderNumber: String,
        val referralScreen: OrderDetailsReferralScreen,
        val shouldRefresh: Boolean = true
    )
}
