/*
 * Fetches one placed order's details from the web service and maps the raw answer into
 * OrderDetails. The private wsDataSource makes the HTTP call into OrderDetailsData. request then
 * copies the status and error and converts the success body, if any, with toOrderDetails. The
 * conversion fills missing fields with defaults (empty string, zero amount, DELIVERY mode),
 * leaving nulls only where OrderDetails declares them nullable.
 */
package com.telvinor.android.repositories.orderdetails.datasource

import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.user.User
import com.telvinor.android.repositories.orderdetails.model.OrderDetails
import com.telvinor.android.repositories.orderdetails.model.OrderDetailsProduct
import com.telvinor.android.repositories.orderdetails.model.OrderDetailsProductAddition
import com.telvinor.android.repositories.orderdetails.model.OrderDetailsTippingStatus
import com.telvinor.android.repositories.service.CoroutineDataSource
import com.telvinor.android.repositories.service.IRequestParameters
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.service.requestResult
import com.telvinor.android.repositories.shared.request.RequestHelper
import com.telvinor.android.repositories.shared.request.result.RequestResult
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject

/**
 * Data class, so equal parameter values compare equal. This matters because
 * OrderDetailsRepository's store is typed by these parameters.
 */
data class OrderDetailsRequestParameters(
    val user: User,
    val orderId: String,
    val clientId: String?,
    val country: Country
) : IRequestParameters

/** The order details as the web service writes them. */
class OrderDetailsData : RequestResult() {
    /**
     * Every field is nullable or has a default; the mapping below replaces missing values.
     */
    var clientId: String? = null
    var orderNumber: String? = null
    var restaurantId: String? = null
    var restaurantName: String? = null
    var restaurantLogoUrl: String? = null
    var products: List<ProductData>? = null
    var deliveryNote: String? = null
    /**
     * The amounts from here to totalPrice are nullable; toOrderDetails turns a missing one into
     * BigDecimal.ZERO.
     */
    var discount: BigDecimal? = null
    var takeawayPay: BigDecimal? = null
    var voucher: BigDecimal? = null
    var deliveryCost: BigDecimal? = null
    var transactionCost: BigDecimal? = null
    var totalPrice: BigDecimal? = null
    /**
     * 0 by default, and copied through unchanged.
     */
    var paymentMethodId: Int = 0
    var foodTrackerUrl: String? = null
    var foodTrackerShareUrl: String? = null
    /**
     * Mode as a type string. It is matched against OrderMode.type, and an unknown or null value
     * falls back to DELIVERY.
     */
    var orderMode: String? = null
    var tipAmount: BigDecimal? = null
    /**
     * Defaults to false.
     */
    var canTip: Boolean = false
    var tipDistributionPolicy: String? = null
    /**
     * Epoch milliseconds passed to Date. The default 0 gives the epoch itself, so isActiveOrder is
     * false for such an order.
     */
    var orderDate: Long = 0

    /**
     * One ordered product line; every field may be missing.
     */
    class ProductData {
        var sizeId: String? = null
        var name: String? = null
        var price: BigDecimal? = null
        var remark: String? = null
        /**
         * Null is mapped to an empty list.
         */
        var additions: List<AdditionData>? = null
    }

    /**
     * One addition of a product; its id and title stay nullable after mapping.
     */
    class AdditionData {
        var id: String? = null
        var title: String? = null
        var price: BigDecimal? = null
    }
}

/**
 * Implements the CoroutineDataSource type that OrderDetailsRepository takes, and returns
 * OrderDetails instead of the raw answer.
 */
class OrderDetailsRemoteDataSource @Inject constructor(
    private val requestHelper: RequestHelper
) : CoroutineDataSource<OrderDetailsRequestParameters, OrderDetails> {

    /**
     * Anonymous object, so the raw OrderDetailsData request stays private to this class.
     */
    private val wsDataSource = object : WsRequestDataSource<OrderDetailsRequestParameters, OrderDetailsData> {
        override suspend fun request(params: OrderDetailsRequestParameters): RequestResponse<OrderDetailsData> =
            requestResult(requestHelper.getRetrofitOrderDetails(params).create(ApiRequestManager::class.java))
    }

    override suspend fun request(params: OrderDetailsRequestParameters): RequestResponse<OrderDetails> {
        val response = wsDataSource.request(params)
        // Status code and error pass through unchanged. Only the body is converted, and a null
        // body stays null.
        return RequestResponse(response.statusCode, response.successBody?.toOrderDetails(), response.requestError)
    }

    /**
     * Null strings become "" (except logo URL, product name, remark, addition id and title, and
     * tipDistributionPolicy, which stay nullable). Null amounts and prices become zero, and null
     * lists become empty. orderInformation is always "" and deliveryAddress always null, because
     * OrderDetailsData has neither field. orderMode takes the first OrderMode whose type equals
     * the string; for example, a null string matches none and gives DELIVERY. Tip amount and
     * canTip are bundled into OrderDetailsTippingStatus, and orderDate becomes a Date.
     */
    private fun OrderDetailsData.toOrderDetails() = OrderDetails(
        clientId = clientId.orEmpty(),
        orderNumber = orderNumber.orEmpty(),
        orderInformation = "",
        restaurantId = restaurantId.orEmpty(),
        restaurantName = restaurantName.orEmpty(),
        restaurantLogoUrl = restaurantLogoUrl,
        products = products.orEmpty().map { product ->
            OrderDetailsProduct(
                sizeId = product.sizeId.orEmpty(),
                name = product.name,
                price = product.price ?: BigDecimal.ZERO,
                remark = product.remark,
                additions = product.additions.orEmpty().map { OrderDetailsProductAddition(it.id, it.title, it.price ?: BigDecimal.ZERO) }
            )
        },
        deliveryNote = deliveryNote.orEmpty(),
        deliveryAddress = null,
        discount = discount ?: BigDecimal.ZERO,
        takeawayPay = takeawayPay ?: BigDecimal.ZERO,
        voucher = voucher ?: BigDecimal.ZERO,
        deliveryCost = deliveryCost ?: BigDecimal.ZERO,
        orderTransactionCost = transactionCost ?: BigDecimal.ZERO,
        totalPrice = totalPrice ?: BigDecimal.ZERO,
        paymentMethodId = paymentMethodId,
        foodTrackerUrl = foodTrackerUrl.orEmpty(),
        foodTrackerShareUrl = foodTrackerShareUrl.orEmpty(),
        orderMode = OrderMode.values().firstOrNull { it.type == orderMode } ?: OrderMode.DELIVERY,
        orderDetailsTippingStatusData = OrderDetailsTippingStatus(tipAmount ?: BigDecimal.ZERO, canTip),
        tipDistributionPolicy = tipDistributionPolicy,
        orderDate = Date(orderDate)
    )
}
