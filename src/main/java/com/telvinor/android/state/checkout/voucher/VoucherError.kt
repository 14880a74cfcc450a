/*
 * Lists the reasons a voucher code is refused as subclasses of a sealed Throwable, so they can be
 * thrown and matched exhaustively in a when. The date, product, chain and restaurant cases carry
 * the detail the refusal refers to.
 */
package com.telvinor.android.state.checkout.voucher

import java.util.Calendar

/** Why the voucher check refused a code. */
sealed class VoucherError : Throwable() {
    class InvalidCode : VoucherError()
    class Unknown : VoucherError()
    class NoneRemaining : VoucherError()
    class NewCustomersOnly : VoucherError()
    class IpAlreadyUsed : VoucherError()
    class AlreadyUsed : VoucherError()
    class NoCredit : VoucherError()
    class TooManyTries : VoucherError()
    class UnableToFreeze : VoucherError()
    class Expired(val expiryDate: Calendar) : VoucherError()
    class NotValidYet(val validFrom: Calendar) : VoucherError()
    class MissingRequiredProduct(val missingProductName: String) : VoucherError()
    class InvalidChain(val requiredChainName: String) : VoucherError()
    class InvalidRestaurant(val requiredRestaurantName: String) : VoucherError()
}
