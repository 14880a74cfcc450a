/*
 * Applies a voucher code to a restaurant's basket. It gathers the country, user email, client id
 * and basket size ids into the request. Before any voucher request is sent, it checks that the
 * restaurant offers an online payment method. On success it saves that online method as the
 * selected one and maps the response to a domain Voucher. On a request error it turns the server
 * error code into a VoucherError cause. It fails early when no country is set or no supported
 * online method exists.
 */
package com.telvinor.android.usecase.checkout.voucher

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.domain.paymentmethod.Voucher
import com.telvinor.android.domain.paymentmethod.isOnlinePayment
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.config.country.CountryRepository
import com.telvinor.android.repositories.config.language.LanguageRepository
import com.telvinor.android.repositories.payment.PaymentRepository
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.repositories.user.ClientIdsRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.repositories.voucher.datasource.VoucherParameters
import com.telvinor.android.repositories.voucher.repository.VoucherRepository
import com.telvinor.android.state.checkout.voucher.VoucherError
import com.telvinor.android.util.Result

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

class AddVoucher @Inject constructor(
    private val voucherRepository: VoucherRepository,
    private val countryRepository: CountryRepository,
    private val userRepository: UserRepository,
    private val clientIdsRepository: ClientIdsRepository,
    private val basketRepository: BasketRepository,
    private val languageRepository: LanguageRepository,
    private val paymentRepository: PaymentRepository,
    private val restaurantRepository: RestaurantRepository,
    private val voucherMapper: VoucherMapper
) : ResultUseCase<AddVoucher.Parameters, Voucher>() {

    override suspend fun execute(params: Parameters): Result<Voucher> {
        val country = countryRepository.country ?: return Result.Error("no country")
        val email = userRepository.user.email
        val clientId = clientIdsRepository.clientId

        // The size id of each basket item is sent as the voucher's productIds, so an empty basket
        // sends an empty list.
        val selectedSizeIds = basketRepository.getBasket(params.restaurantId).map { it.selectedSize.sizeid }

        val voucherParameters = VoucherParameters(
            voucherCode = params.voucherCode,
            restaurantId = params.restaurantId,
            country = country,
            emailAddress = email,
            clientId = clientId,
            productIds = selectedSizeIds
        )

        // If the restaurant request has no success body, or lists no payment methods, this is
        // empty and the online check below fails.
        val supportedPaymentMethodIds = getSupportedPaymentMethodIds(params.restaurantId)

        val selectedPaymentMethodId = paymentRepository.getSelectedPaymentMethodId()

        // Prefer the selected method if it is supported and online, otherwise the first supported online one
        val onlinePaymentMethodId =
            selectedPaymentMethodId
                ?.takeIf { it in supportedPaymentMethodIds }
                ?.takeIf { it.isOnlinePayment }
                ?: supportedPaymentMethodIds.firstOrNull { it.isOnlinePayment }

        // Returning here means no voucher request is made. For example, if none of the supported
        // ids is online, the user gets this error without the code ever being checked.
        if (onlinePaymentMethodId == null) {
            return Result.Error("restaurant has no online payments")
        }

        val result = voucherRepository.addVoucher(voucherParameters)
        result.successBody?.let {
            // The selection is saved only after a successful add, so a rejected code leaves the
            // stored choice untouched. If the stored id was unsupported or offline, the fallback
            // method replaces it here.
            paymentRepository.saveSelectedPaymentMethodId(onlinePaymentMethodId)
            return Result.Success(voucherMapper.mapToDomain(it))
        }

        return result.requestError?.let {
            val param = it.message
            Result.Error(
                message = "invalid voucher",
                cause = when (it.errorCode) {
                    ERROR_CODE_INVALID_CODE -> VoucherError.InvalidCode()
                    // The message is expected to hold the end date in the format used by
                    // parseAsDate.
                    ERROR_CODE_END_DATE_ERROR -> param?.parseAsDate()?.let { expiredDate -> VoucherError.Expired(expiredDate) }
                    ERROR_CODE_START_DATE_ERROR -> param?.parseAsDate()?.let { notValidYetDate -> VoucherError.NotValidYet(notValidYetDate) }
                    ERROR_CODE_NO_VOUCHERS_REMAINING -> VoucherError.NoneRemaining()
                    ERROR_CODE_NEW_USERS_ONLY -> VoucherError.NewCustomersOnly()
                    ERROR_CODE_IP_ALREADY_USED -> VoucherError.IpAlreadyUsed()
                    ERROR_CODE_ALREADY_USED -> VoucherError.AlreadyUsed()
                    // The message is used directly as the product name.
                    ERROR_CODE_REQUIRED_PRODUCT_MISSING -> param?.let { productName -> VoucherError.MissingRequiredProduct(productName) }
                    ERROR_CODE_NO_CREDIT -> VoucherError.NoCredit()
                    ERROR_CODE_TOO_MANY_TRIES -> VoucherError.TooManyTries()
                    ERROR_CODE_INVALID_CHAIN -> param?.let { chainName -> VoucherError.InvalidChain(chainName) }
                    ERROR_CODE_INVALID_RESTAURANT -> param?.let { restaurantName -> VoucherError.InvalidRestaurant(restaurantName) }
                    ERROR_CODE_UNABLE_TO_FREEZE -> VoucherError.UnableToFreeze()
                    else -> VoucherError.Unknown()
                } ?: VoucherError.Unknown()
            )
        } ?: Result.Error("restaurant has no online payments")
    }

    /**
     * Only the keys of the restaurant's paymentMethods map are used, as payment method ids. The
     * order of the map's keys decides which online method firstOrNull picks.
     */
    private suspend fun getSupportedPaymentMethodIds(restaurantId: String): List<Int> {
        val language = languageRepository.currentLanguage
        val parameters = RestaurantParameters(restaurantId, language)
        val response = restaurantRepository.get(parameters)
        return response.successBody?.restaurant?.paymentMethods?.keys?.toList().orEmpty()
    }

    /**
     * Returns null instead of throwing when the text doesn't match, so callers can fall back to
     * Unknown.
     */
    private fun String.parseAsDate(): Calendar? {
        return try {
            // The pattern is fixed and the locale is English, so parsing doesn't depend on the
            // device language. SimpleDateFormat is lenient by default, so out-of-range fields roll
            // over rather than fail.
            val date = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).parse(this)
            // The Calendar uses the device's default time zone, and the parsed instant is copied
            // into it.
            Calendar.getInstance().apply {
                timeInMillis = date.time
            }
        } catch (e: ParseException) {
            null
        }
    }

    data class Parameters(
        val restaurantId: String,
        val voucherCode: String
    )

    /**
     * These are compared against requestError.errorCode. Any code not listed here maps to
     * VoucherError.Unknown.
     */
    companion object {
        const val ERROR_CODE_INVALID_CODE = 1301
        const val ERROR_CODE_END_DATE_ERROR = 1302
        const val ERROR_CODE_START_DATE_ERROR = 1317
        const val ERROR_CODE_NO_VOUCHERS_REMAINING = 1303
        const val ERROR_CODE_NEW_USERS_ONLY = 1316
        const val ERROR_CODE_IP_ALREADY_USED = 1315
        const val ERROR_CODE_ALREADY_USED = 1320
        const val ERROR_CODE_REQUIRED_PRODUCT_MISSING = 1310
        const val ERROR_CODE_NO_CREDIT = 1304
        const val ERROR_CODE_INVALID_CHAIN = 1311
        const val ERROR_CODE_INVALID_RESTAURANT = 1312
        const val ERROR_CODE_TOO_MANY_TRIES = 1309
        const val ERROR_CODE_UNABLE_TO_FREEZE = 1321
    }
}
