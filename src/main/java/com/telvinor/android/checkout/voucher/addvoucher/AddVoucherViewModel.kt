/*
 * Drives the add-voucher screen. It posts translated screen text with the button disabled, enables
 * the button while the typed code is non-blank, and sends the trimmed code with the restaurant ID
 * to the AddVoucher use case. A successful call signals navigateUpToOverview. A failure becomes a
 * localized message, with any product, restaurant or date placeholder filled in, and is posted to
 * voucherError. setRestaurantId must run before addVoucher, because the restaurant ID is held only
 * in a lateinit property.
 */
package com.telvinor.android.checkout.voucher.addvoucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.state.checkout.voucher.VoucherError
import com.telvinor.android.usecase.checkout.voucher.AddVoucher
import com.telvinor.android.util.Result
import com.telvinor.android.util.SingleLiveEvent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class AddVoucherViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val addVoucher: AddVoucher,
    dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers) {

    /**
     * These are exposed as read-only LiveData, and every write in this class goes through
     * mutable(...) on the same instances.
     */
    val initialData: LiveData<AddVoucherUiModel> = MutableLiveData()
    val voucherError: LiveData<VoucherErrorUiModel> = MutableLiveData()
    val isLoading: LiveData<Boolean> = MutableLiveData()
    val buttonEnabled: LiveData<Boolean> = MutableLiveData()
    val navigateUpToOverview: LiveData<Unit> = SingleLiveEvent()

    /**
     * Read only by addVoucher; reading it before setRestaurantId has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var restaurantId: String

    fun setRestaurantId(restaurantId: String) {
        this.restaurantId = restaurantId
    }

    /**
     * Clears any earlier error first, so a reload does not keep a stale message, and leaves the
     * button disabled until onInputTextChanged reports non-blank input.
     */
    fun loadInitialData() {
        mutable(voucherError).postValue(null)
        mutable(initialData).postValue(
            AddVoucherUiModel(
                toolbarTitle = getTranslatedText("checkout2", "voucher_screen", "add_voucher_header"),
                cardTitle = getTranslatedText("checkout2", "voucher_screen", "header"),
                contentText = getTranslatedText("checkout2", "voucher_screen", "explanation"),
                inputFieldLabel = getTranslatedText("checkout2", "voucher_screen", "input_title"),
                buttonText = getTranslatedText("checkout2", "voucher_screen", "button_add_voucher")
            )
        )
        mutable(buttonEnabled).postValue(false)
    }

    /**
     * The loading flags are set with postValue. If the use case returns before the main thread
     * handles the first post, observers may see only the final false. isLoading is reset after
     * both outcomes.
     */
    fun addVoucher(voucherCode: String) {
        launch {
            mutable(voucherError).postValue(null)
            mutable(isLoading).postValue(true)
            // Surrounding whitespace is trimmed, so " ABC " and "ABC" are sent the same way.
            val voucherResult = addVoucher.execute(AddVoucher.Parameters(restaurantId, voucherCode.trim()))
            when (voucherResult) {
                is Result.Success -> invoke(navigateUpToOverview)
                is Result.Error -> {
                    val error = voucherResult.cause as VoucherError
                    // This when is an expression with no else branch, so it must cover each
                    // VoucherError subtype, and a new subtype needs its own branch here.
                    // InvalidCode and Unknown share one message. InvalidChain and
                    // InvalidRestaurant also share one message and differ only in the name put in
                    // for $restaurant.
                    val errorMessage = when (error) {
                        is VoucherError.InvalidCode -> getTranslatedText("checkout2", "voucher_screen", "error_invalid")
                        is VoucherError.Unknown -> getTranslatedText("checkout2", "voucher_screen", "error_invalid")
                        is VoucherError.NoneRemaining -> getTranslatedText("checkout", "voucher", "count_zero")
                        is VoucherError.TooManyTries -> getTranslatedText("checkout", "voucher", "timeout")
                        is VoucherError.IpAlreadyUsed -> getTranslatedText("checkout", "voucher", "ip_error")
                        is VoucherError.NewCustomersOnly -> getTranslatedText("checkout", "voucher", "newcustomer_error")
                        is VoucherError.AlreadyUsed -> getTranslatedText("checkout", "voucher", "already_used")
                        is VoucherError.UnableToFreeze -> getTranslatedText("checkout", "voucher", "freeze_error")
                        is VoucherError.NoCredit -> getTranslatedText("checkout", "voucher", "credit_zero")
                        is VoucherError.MissingRequiredProduct ->
                            getTranslatedText("checkout", "voucher", "product_error")
                                .replace("\$product", error.missingProductName)
                        is VoucherError.InvalidChain ->
                            getTranslatedText("checkout", "voucher", "restaurant_error")
                                .replace("\$restaurant", error.requiredChainName)
                        is VoucherError.InvalidRestaurant ->
                            getTranslatedText("checkout", "voucher", "restaurant_error")
                                .replace("\$restaurant", error.requiredRestaurantName)
                        is VoucherError.NotValidYet ->
                            getTranslatedText("checkout", "voucher", "not_started")
                                .replace("\$start", dateFormat.format(error.validFrom.time))
                        is VoucherError.Expired ->
                            getTranslatedText("checkout", "voucher", "expired")
                                .replace("\$expiration", dateFormat.format(error.expiryDate.time))
                    }
                    // Only the finished text is kept. The next loadInitialData or addVoucher call
                    // clears it by posting null.
                    mutable(voucherError).postValue(VoucherErrorUiModel(errorMessage))
                }
            }
            mutable(isLoading).postValue(false)
        }
    }

    fun onInputTextChanged(input: String) {
        // Runs on each text change; for an input of only spaces isNotBlank is false, so the button
        // stays disabled.
        mutable(buttonEnabled).postValue(input.isNotBlank())
    }

    fun trackVoucherScreenName() {
        trackingManager.trackScreenName(analyticsScreenNameManager.voucher)
    }

    /**
     * Built anew on every read from the base class's language and country, so a changed locale is
     * picked up on the next error. DateFormat.LONG is a style constant, not a pattern string.
     */
    private val dateFormat: DateFormat
        get() {
            val dateFormatPattern = DateFormat.LONG
            val currentLocale = Locale(
                language.iso,
                country.isoCode
            )
            return SimpleDateFormat.getDateInstance(dateFormatPattern, currentLocale)
        }
}
