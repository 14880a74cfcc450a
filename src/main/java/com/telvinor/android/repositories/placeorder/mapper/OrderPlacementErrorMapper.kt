package com.telvinor.android.repositories.placeorder.mapper

import com.telvinor.android.domain.placeorder.OrderPlacementError
import com.telvinor.android.repositories.service.RequestError

import javax.inject.Inject

/**
 * Mapper that handles the mapping of the error to one of the [OrderPlacementError].
 */
class OrderPlacementErrorMapper @Inject constructor() {

    /**
     * A null error maps to code -1 and "Unknown error", which falls to the else branch as
     * Unknown(-1, "Unknown error"). Missing start or end messages become empty strings.
     */
    fun mapError(error: RequestError?): OrderPlacementError {
        val errorCode = error?.errorCode ?: -1
        val errorMessage = error?.message ?: "Unknown error"
        val startMessage = error?.startMessage ?: ""
        val endMessage = error?.endMessage ?: ""

        // Branches are tried in order, and each code is listed in only one branch; a code added
        // twice would match its first branch only.
        return when (errorCode) {
            9001 -> { // Restaurant is closed.
                OrderPlacementError.RestaurantClosed
            }
            9002 -> { // A product is not available.
                OrderPlacementError.ProductNotAvailable
            }
            3114 -> { // Pay U network error.
                OrderPlacementError.PayU.Network
            }
            3115 -> { // Pay U is unavailable.
                OrderPlacementError.PayU.Unavailable
            }
            3112 -> { // Pay U is not accepted.
                OrderPlacementError.PayU.NotAccepted
            }
            // The payment method id is fixed per code: 610 gives 6, 3013 gives 30, 1810 gives 18.
            // Start and end times are passed through as sent.
            610 -> { // Payment method 6 not available at the moment. The call center is closed.
                OrderPlacementError.Payment.CallCenterClosed(
                    paymentMethodId = 6,
                    start = startMessage,
                    end = endMessage,
                )
            }
            3620 -> { // Insufficient funds for payment method 36.
                OrderPlacementError.Payment.InsufficientFunds(36)
            }
            3013 -> { // Payment method 30 not available at the moment. The call center is closed.
                OrderPlacementError.Payment.CallCenterClosed(
                    paymentMethodId = 30,
                    start = startMessage,
                    end = endMessage,
                )
            }
            3113 -> { // Pay U closed at the moment. The call center is closed.
                OrderPlacementError.PayU.CallCenterClosed(
                    start = startMessage,
                    end = endMessage,
                )
            }
            1810 -> { // Payment method 18 not available at the moment. The call center is closed.
                OrderPlacementError.Payment.CallCenterClosed(
                    paymentMethodId = 18,
                    start = startMessage,
                    end = endMessage,
                )
            }
            in 3401..3407 -> { // Takeaway pay.
                // The range is inclusive, so codes 3401 through 3407 all map here.
                OrderPlacementError.TakeawayPay
            }
            1901 -> { // Invalid iDEAL bank selected.
                OrderPlacementError.Payment.InvalidIdealBankSelected
            }
            1504, 1604, 1803, 1804, 1805, // Technical issues
            901, 902, 1903, 1904, 1905, 1999,
            3012, 603, 604, 605, 606,
            1503, 1603, 304, 399, 1422,
            2203, 2204, 2205, 2207, 1809, 1806, 3032, 3117,
            3197, 303, 2603, 2604, 300, -> {
                // Both the code and the message are kept for these technical codes.
                OrderPlacementError.Payment.InternalError(
                    code = errorCode,
                    message = errorMessage,
                )
            }
            1302 -> {
                // Expired, WrongRestaurant, RequiredProductMissing, NotStarted and
                // MinimumNotReached keep the server message. AlreadyUsed, NoneRemaining and
                // InsufficientCredit drop it.
                OrderPlacementError.Voucher.Expired(
                    date = errorMessage,
                )
            }
            1312, 1311 -> {
                OrderPlacementError.Voucher.WrongRestaurant(
                    restaurantName = errorMessage,
                )
            }
            1310 -> {
                OrderPlacementError.Voucher.RequiredProductMissing(
                    productName = errorMessage,
                )
            }
            1314, 1320, 1315, 1309 -> {
                OrderPlacementError.Voucher.AlreadyUsed
            }
            1303 -> {
                OrderPlacementError.Voucher.NoneRemaining
            }
            1317 -> {
                OrderPlacementError.Voucher.NotStarted(
                    startDate = errorMessage,
                )
            }
            1301, 1307, 1308, 1322, 1323, 1334, 1319, 1321, 1305, 1318, 1313, 1316 -> {
                // These voucher codes keep their code in Voucher.Unknown, separate from the
                // generic Unknown.
                OrderPlacementError.Voucher.Unknown(errorCode, errorMessage)
            }
            1304 -> {
                OrderPlacementError.Voucher.InsufficientCredit
            }
            1306 -> {
                OrderPlacementError.Voucher.MinimumNotReached(errorMessage)
            }
            // Generic error.
            else -> {
                // Any unlisted code, including -1, ends up here.
                OrderPlacementError.Unknown(errorCode, errorMessage)
            }
        }
    }
}
