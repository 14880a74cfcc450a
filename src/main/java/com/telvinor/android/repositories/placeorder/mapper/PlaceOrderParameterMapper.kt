/*
 * Converts a PlaceOrderParameters into the flat, string-valued PlaceOrderRequestParameters for the
 * order web service. mapParameters fills every field in constructor order and turns null optional
 * values into empty strings. Private helpers build the compound fields: a semicolon-separated
 * order list, a JSON array of product notes, a JSON object of address extras and age restrictions,
 * and a comma-joined pay allowance string. The mapper keeps no state, so calls do not affect each
 * other.
 */
package com.telvinor.android.repositories.placeorder.mapper

import com.google.gson.Gson
import com.telvinor.android.common.logs.TakeawayLog
import com.telvinor.android.common.tools.escapeForJson
import com.telvinor.android.domain.checkoutform.deliveryaddress.DeliveryAddress
import com.telvinor.android.domain.menurules.model.ProductAgeRestrictionDomainModel
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.paymentmethod.isOnlinePayment
import com.telvinor.android.repositories.placeorder.datasource.PlaceOrderRequestParameters
import com.telvinor.android.repository.placeorder.PlaceOrderParameters
import com.telvinor.android.toWsString
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PlaceOrderParameterMapper @Inject constructor() {

    @Suppress("LongMethod")
    @Throws(JSONException::class)
    fun mapParameters(
        params: PlaceOrderParameters,
    ): PlaceOrderRequestParameters {
        // An online payment changes the first argument from "placeorder" to "reserveorder".
        val isOnlinePayment = params.paymentMethodId.isOnlinePayment()

        // The arguments are positional, so they must follow the constructor's parameter order;
        // swapping two strings still compiles but sends values under the wrong fields. The cash
        // amount is rounded half-up to two decimals, so 12.5 becomes "12.50" and null becomes "".
        return PlaceOrderRequestParameters(
            if (isOnlinePayment) "reserveorder" else "placeorder",
            params.personalDetails.fullName.text,
            params.deliveryAddress?.companyName ?: "",
            params.deliveryAddress?.streetAndHouseNumber?.text ?: "",
            params.deliveryAddress?.postcode?.text ?: "",
            params.deliveryAddress?.city?.text ?: "",
            params.personalDetails.phoneNumber.text,
            params.personalDetails.emailAddress.text,
            params.orderTime ?: "",
            params.cashComposition?.setScale(2, RoundingMode.HALF_UP)?.toString().orEmpty(),
            params.deliveryNote?.deliveryNote ?: "",
            params.subscribeToNewsletter.toWsString(),
            params.restaurantId,
            getOrderContentsString(params.orderedProducts),
            "${params.country.sitecode}",
            params.language.iso,
            params.country.countryInternalCode,
            params.clientId ?: "",
            "${params.paymentMethodId}",
            params.bankId ?: "",
            params.firebaseToken,
            params.deliveryAreaId,
            params.applicationId,
            getExtraInfoJson(params.deliveryAddress, params.ageRestrictions),
            params.user.usernameOrEmail ?: "",
            params.recurringPaymentPassword ?: params.user.token ?: "",
            params.deliveryAddress?.userAddressId ?: "",
            when (params.orderMode) {
                // Only DELIVERY maps to "0"; every other order mode maps to "1".
                OrderMode.DELIVERY -> "0"
                else -> "1"
            },
            params.useRecurringPayment.toWsString(),
            params.voucherCode ?: "",
            params.latitude?.toString().orEmpty(),
            params.longitude?.toString().orEmpty(),
            getProductNotesJson(params.orderedProducts),
            ((params.latitude != null && params.longitude != null).toWsString()),
            params.googlePlaceId ?: "",
            getTakeawayPayString(params.takeawayPayAllowanceId, params.takeawayPayAmount),
            (if (params.takeawayPayAllowanceId == null) null else params.takeawayPayReference).orEmpty(),
        )
    }

    /**
     * The useRecurringPayment argument resolves to this overload. SAVE_CREDENTIALS gives "1",
     * USE_SAVED_CREDENTIALS gives "2", and any other status gives "0".
     */
    private fun PlaceOrderParameters.RecurringPaymentStatus.toWsString() =
        when (this) {
            PlaceOrderParameters.RecurringPaymentStatus.SAVE_CREDENTIALS -> "1"
            PlaceOrderParameters.RecurringPaymentStatus.USE_SAVED_CREDENTIALS -> "2"
            else -> "0"
        }

    /**
     * Puts an underscore before each addition id, so product "12" with additions "3" and "4"
     * yields "12_3_4", and a product with no additions yields "12". Order contents and note keys
     * both use this format, so each note's key matches an entry in the order list.
     */
    private fun getProductAndChoicesIds(product: PlaceOrderParameters.OrderedProduct): String =
        product.id + product.additionIds.joinToString(separator = "") { "_$it" }

    /**
     * For example, "12_3" and "15" join to "12_3;15"; an empty list gives "".
     */
    private fun getOrderContentsString(products: List<PlaceOrderParameters.OrderedProduct>) =
        products.joinToString(";") { getProductAndChoicesIds(it) }

    /**
     * Only products with a non-null note get an entry, so an order without notes sends "[]".
     */
    private fun getProductNotesJson(products: List<PlaceOrderParameters.OrderedProduct>): String {
        val productNotes = JSONArray()

        products.filter { it.note != null }.forEach {
            productNotes.put(
                try {
                    JSONObject()
                        .put("product", getProductAndChoicesIds(it))
                        .put("remark", it.note)
                } catch (exception: JSONException) {
                    // The exception is logged, not rethrown, so a failing note does not stop the
                    // whole mapping.
                    TakeawayLog.log(exception)
                },
            )
        }

        return productNotes.toString()
    }

    /**
     * Both values are needed: allowance "A1" with 7.5 gives "A1,7.50", and a missing value on
     * either side gives "".
     */
    private fun getTakeawayPayString(allowanceId: String?, amount: BigDecimal?): String =
        if (allowanceId != null && amount != null) {
            "$allowanceId,${amount.setScale(2, RoundingMode.HALF_UP)}"
        } else {
            ""
        }

    /**
     * Each address extra is escaped and added only when present, so a null address leaves only the
     * restrictions key. The restriction list is always added: Gson serializes it and it is parsed
     * back into a JSONArray, so an empty list still gives "restrictions":[]. A parse failure is
     * thrown up to mapParameters.
     */
    @Throws(JSONException::class)
    private fun getExtraInfoJson(
        deliveryAddress: DeliveryAddress?,
        restrictions: List<ProductAgeRestrictionDomainModel>,
    ): String {
        val extraInfoJson = JSONObject()
        deliveryAddress?.companyName?.let { extraInfoJson.put(COMPANY_NAME, it.escapeForJson()) }
        deliveryAddress?.entrance?.let { extraInfoJson.put(ENTRANCE, it.escapeForJson()) }
        deliveryAddress?.stock?.let { extraInfoJson.put(STOCK, it.escapeForJson()) }
        deliveryAddress?.door?.let { extraInfoJson.put(DOOR, it.escapeForJson()) }
        deliveryAddress?.flatNumber?.let { extraInfoJson.put(FLAT_NUMBER, it.escapeForJson()) }
        deliveryAddress?.accessCode?.let { extraInfoJson.put(ACCESS_CODE, it.escapeForJson()) }
        deliveryAddress?.floor?.let { extraInfoJson.put(FLOOR, it.escapeForJson()) }
        deliveryAddress?.apartmentName?.let { extraInfoJson.put(APARTMENT_NAME, it.escapeForJson()) }
        deliveryAddress?.intercom?.let { extraInfoJson.put(INTERCOM, it.escapeForJson()) }
        extraInfoJson.put(RESTRICTIONS, JSONArray(Gson().toJson(restrictions)))

        return extraInfoJson.toString()
    }

    /**
     * These are the keys of the extra-info JSON object.
     */
    companion object {
        private const val COMPANY_NAME = "companyname"
        private const val ENTRANCE = "entrance"
        private const val STOCK = "stock"
        private const val DOOR = "door"
        private const val FLAT_NUMBER = "flatnumber"
        private const val ACCESS_CODE = "accesscode"
        private const val FLOOR = "floor"
        private const val APARTMENT_NAME = "apartmentname"
        private const val INTERCOM = "intercom"
        private const val RESTRICTIONS = "restrictions"
    }
}
