/*
 * Prepares checkout state before the checkout page is shown and decides whether the form opens
 * summarized or as the full form. execute reads the order mode, country, selected location, stored
 * prefill address and user, and returns an Error if the country or delivery area id is missing.
 * Otherwise it always settles the payment method first. A form mode already stored for the country
 * and delivery area is then returned as is; if there is none, the code copies the logged-in user's
 * details and, for delivery, a saved address into the checkout repositories, or validates what is
 * stored. Every computed mode passes through success, which stores it for that country and area so
 * the next call returns early.
 */
package com.telvinor.android.core.checkout.form.usecase

import com.telvinor.android.base.ResultUseCase
import com.telvinor.android.core.checkout.form.deliveryaddress.mapper.DeliveryAddressMapper
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.DeliveryAddressValidator
import com.telvinor.android.core.checkout.form.personaldetails.mapper.PersonalDetailsMapper
import com.telvinor.android.core.checkout.form.personaldetails.validator.PersonalDetailsValidator
import com.telvinor.android.domain.checkoutform.validation.isValid
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.domain.paymentmethod.isOnlinePayment
import com.telvinor.android.domain.paymentmethod.isPaymentMethodSupported
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.domain.user.User
import com.telvinor.android.repositories.checkout.deliveryaddress.repository.DeliveryAddressRepository
import com.telvinor.android.repositories.checkout.formmode.model.CheckoutFormMode
import com.telvinor.android.repositories.checkout.formmode.repository.CheckoutFormModeRepository
import com.telvinor.android.repositories.checkout.personaldetails.repository.PersonalDetailsRepository
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.config.country.CountryRepository
import com.telvinor.android.repositories.payment.PaymentRepository
import com.telvinor.android.repositories.prefilladdress.model.PrefillAddress
import com.telvinor.android.repositories.prefilladdress.repository.PrefillAddressRepository
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.repositories.userinfo.UserInfoRepository
import com.telvinor.android.repositories.userinfo.datasources.UserInfoParameters
import com.telvinor.android.repositories.userinfo.models.UserAddress
import com.telvinor.android.util.Result

import java.math.BigDecimal

import javax.inject.Inject

/**
 * Prefills the checkout page with user's info.
 *
 * Prefilling is performed on the following sections:
 * - Payment method
 * - Personal details
 * - Delivery address
 *
 * @return [CheckoutFormMode] which determines whether the checkout's form should initially show
 * all sections or just the summary of prefilled details.
 */
class PrefillCheckoutPage @Inject constructor(
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val personalDetailsRepository: PersonalDetailsRepository,
    private val selectedLocationRepository: SelectedLocationRepository,
    private val prefillAddressRepository: PrefillAddressRepository,
    private val countryRepository: CountryRepository,
    private val userInfoRepository: UserInfoRepository,
    private val userRepository: UserRepository,
    private val checkoutFormModeRepository: CheckoutFormModeRepository,
    private val deliveryAddressMapper: DeliveryAddressMapper,
    private val personalDetailsMapper: PersonalDetailsMapper,
    private val deliveryAddressValidator: DeliveryAddressValidator,
    private val personalDetailsValidator: PersonalDetailsValidator,
    private val orderModeAndOrderFlowRepository: OrderModeAndOrderFlowRepository,
    private val takeawayPayRepository: TakeawayPayRepository,
    private val configRepository: ConfigRepository,
    private val paymentRepository: PaymentRepository,
    private val restaurantRepository: RestaurantRepository,
) : ResultUseCase<PrefillCheckoutPage.Parameters, CheckoutFormMode>() {

    /**
     * Returns early at several points: on a missing country or area, on a cached mode, on a
     * matched saved address, or when the stored details already validate.
     */
    override suspend fun execute(parameters: Parameters): Result<CheckoutFormMode> {
        val orderMode = orderModeAndOrderFlowRepository.getOrderMode()
        val country = countryRepository.getCountry() ?: return Result.Error("missing country")
        val selectedLocation = selectedLocationRepository.getSelectedLocation()
        val deliveryAreaId = selectedLocation?.deliveryAreaId ?: return Result.Error("missing delivery area id")
        // A missing prefill address becomes a default PrefillAddress, so the later mapping and
        // validation always have a value to work on.
        val prefillAddress = prefillAddressRepository.getPrefillAddress() ?: PrefillAddress()
        val user = userRepository.getUser()

        // Runs before the cached-mode check, so the payment method is re-evaluated on every call,
        // even when the form mode comes from the cache.
        prefillPaymentMethod(country, user, orderMode, parameters.restaurantId)

        // A cached mode for this iso code and delivery area skips every personal-details and
        // address write below.
        checkoutFormModeRepository.get(country.isoCode, deliveryAreaId)?.let {
            return Result.Success(it)
        }

        var prefillPhoneNumber: String? = null

        if (user.isLoggedIn) {
            // Blank names and emails are skipped, so the values already stored in the repository
            // are kept.
            user.displayName?.takeIf { it.isNotBlank() }?.let {
                personalDetailsRepository.setFullName(it)
            }
            user.email?.takeIf { it.isNotBlank() }?.let {
                personalDetailsRepository.setEmailAddress(it)
            }

            if (orderMode == OrderMode.DELIVERY) {
                val userInfoParameters = UserInfoParameters(
                    emailOrUserName = user.usernameOrEmail.toString(),
                    token = user.token.toString(),
                    country = country
                )
                // If no address list comes back, every find below yields null and the code falls
                // through to the phone and validation steps.
                val userAddresses = userInfoRepository.getAddresses(userInfoParameters).successBody
                // For a subarea, the postcode match below uses the parent area id instead of the
                // subarea's own id.
                val parentDeliveryAreaId = if (selectedLocation is SelectedLocation.Subarea) {
                    selectedLocation.parentDeliveryAreaId
                } else {
                    deliveryAreaId
                }
                // Tries three matches in order: the saved address whose id equals the prefill
                // address's userAddressId, then one in the exact delivery area, then one whose
                // postcode contains the parent area id. For example, with parent id "1234", a
                // postcode "1234AB" matches only if neither earlier rule found an address.
                val addressToPrefill = userAddresses?.find {
                    it.addressId == prefillAddress.userAddressId
                }
                    ?: userAddresses?.find {
                        it.deliveryAreaId == deliveryAreaId
                    }
                    ?: userAddresses?.find {
                        it.postcode?.contains(parentDeliveryAreaId) == true
                    }

                if (addressToPrefill != null) {
                    // Prefers the address's phone number and falls back to the user's; blank
                    // values on either side are ignored.
                    prefillPhoneNumber = addressToPrefill.phoneNumber?.takeIf { it.isNotBlank() }
                    (prefillPhoneNumber ?: user.phoneNumber)?.takeIf { it.isNotBlank() }?.let { personalDetailsRepository.setPhoneNumber(it) }

                    // A matched saved address makes the mode SUMMARIZED straight away, with no
                    // validation of the address or the personal details.
                    prefillFromUserAddress(deliveryAreaId, addressToPrefill)
                    return success(CheckoutFormMode.SUMMARIZED, country, deliveryAreaId)
                }
            }

            (prefillPhoneNumber ?: user.phoneNumber)?.takeIf { it.isNotBlank() }?.let {
                personalDetailsRepository.setPhoneNumber(it)
            }
        }

        // Only the delivery order mode needs a valid address; every other mode counts as valid
        // here.
        val addressIsValid = if (orderMode != OrderMode.DELIVERY) {
            // We ignore address validation when order mode is not delivery
            true
        } else {
            val address = deliveryAddressRepository.getAddress(deliveryAreaId, country.isoCode)?.let {
                deliveryAddressMapper.toDomainModel(it)
            }
            val validationErrors = address?.let { deliveryAddressValidator.validate(it, country) }
            // If no stored address exists, the validation result is null and the address counts as
            // invalid.
            validationErrors?.isValid() ?: false
        }

        // Validates whatever the repository now holds, including the name, email and phone written
        // above for logged-in users.
        val personalDetailsIsValid = personalDetailsRepository.getPersonalDetails().let {
            val personalDetails = personalDetailsMapper.mapToDomainModel(it)
            val validationErrors = personalDetailsValidator.validate(personalDetails)
            validationErrors.isValid()
        }

        // When both checks pass, the stored address is kept and not replaced by the prefill
        // address.
        if (personalDetailsIsValid && addressIsValid) {
            return success(CheckoutFormMode.SUMMARIZED, country, deliveryAreaId)
        }

        // Overwrites the stored delivery address with the prefill address data, whatever the order
        // mode.
        prefillFromSelectedLocation(deliveryAreaId, prefillAddress)

        // Validates the prefill address itself. For a non-delivery mode, reaching this point means
        // the personal details failed validation, so the result is always FULL_FORM.
        val formMode = deliveryAddressMapper.toDomainModel(prefillAddress, country.isoCode).let { address ->
            if (orderMode == OrderMode.DELIVERY) {
                deliveryAddressValidator.validate(address, country).isValid()
            } else {
                true
            }
        }.let {
            if (it && personalDetailsIsValid) {
                CheckoutFormMode.SUMMARIZED
            } else {
                CheckoutFormMode.FULL_FORM
            }
        }
        return success(formMode, country, deliveryAreaId)
    }

    /**
     * Stores the mode under the same country and area key that execute reads back before doing any
     * prefill work.
     */
    private fun success(
        checkoutFormMode: CheckoutFormMode,
        country: Country,
        deliveryAreaId: String
    ): Result.Success<CheckoutFormMode> {
        checkoutFormModeRepository.set(
            countryCode = country.isoCode,
            deliveryAreaId = deliveryAreaId,
            formMode = checkoutFormMode
        )
        return Result.Success(checkoutFormMode)
    }

    /**
     * Takes the country code from getCurrentCountry, not from the country that execute read.
     */
    private suspend fun prefillFromSelectedLocation(
        deliveryAreaId: String,
        prefillAddress: PrefillAddress
    ) = deliveryAddressRepository.setAddress(
        deliveryAddressMapper.toDataModel(
            deliveryAreaId = deliveryAreaId,
            address = prefillAddress,
            countryCode = countryRepository.getCurrentCountry().isoCode
        )
    )

    /**
     * Maps a saved account address into the data model and stores it as the checkout delivery
     * address.
     */
    private suspend fun prefillFromUserAddress(
        deliveryAreaId: String,
        userAddress: UserAddress
    ) {
        deliveryAddressRepository.setAddress(
            deliveryAddressMapper.toDataModel(
                deliveryAreaId = deliveryAreaId,
                address = userAddress,
                countryCode = countryRepository.getCurrentCountry().isoCode
            )
        )
    }

    /**
     * Picks a payment method the restaurant offers and, when Takeaway Pay is active, limits the
     * choice to online methods and records the allowance.
     */
    private suspend fun prefillPaymentMethod(
        country: Country,
        user: User,
        orderMode: OrderMode,
        restaurantId: String
    ) {
        // An allowance counts only for logged-in users and only when its amount is above zero and
        // it is available; in all other cases the value is null.
        val takeawayPayAllowance = if (user.isLoggedIn) {
            userInfoRepository.getAllowance(
                UserInfoParameters(
                    emailOrUserName = user.usernameOrEmail.toString(),
                    token = user.token.toString(),
                    country = country
                )
            ).successBody?.takeIf {
                it.amount > BigDecimal.ZERO && it.isAvailable()
            }
        } else {
            null
        }

        // With no stored allowance selection the value defaults to true, so a newly found
        // allowance is treated as in use.
        val isUserUsingAtLeastOneAllowance = takeawayPayRepository.getSelectedTakeawayPayAllowance(
            restaurantId = restaurantId
        )?.isSelected() ?: true

        val isTakeawayPayActive = takeawayPayAllowance != null && isUserUsingAtLeastOneAllowance

        // If the restaurant or its payment methods cannot be read, the list is empty and the
        // method returns early at the elvis return below without saving anything.
        val paymentMethodIds = restaurantRepository.get(
            RestaurantParameters(
                restaurantId = restaurantId,
                language = configRepository.getCurrentLanguage()
            )
        ).successBody?.restaurant?.paymentMethods?.keys?.toList() ?: emptyList()

        // A saved method that is not supported for the current order mode is dropped, as if
        // nothing had been saved.
        val selectedPaymentMethodId = paymentRepository.getSelectedPaymentMethodId()
            ?.takeIf { isPaymentMethodSupported(it, orderMode) }

        // Keeps the saved method if the restaurant offers it and it is online or Takeaway Pay is
        // inactive. Otherwise it takes the first offered method that meets the same rule. For
        // example, with Takeaway Pay active, a saved non-online method is replaced by the first
        // online one. If no method qualifies, the method returns before the allowance is stored.
        val paymentMethodIdToSave =
            selectedPaymentMethodId?.takeIf { paymentMethodIds.contains(it) }
                ?.takeIf { isOnlinePayment(it) || !isTakeawayPayActive }
                ?: paymentMethodIds.firstOrNull { isOnlinePayment(it) || !isTakeawayPayActive }
                ?: return

        // Writes only when the choice differs from the saved id, which avoids a redundant save.
        if (paymentMethodIdToSave != selectedPaymentMethodId) {
            paymentRepository.saveSelectedPaymentMethodId(paymentMethodIdToSave)
        }

        // Stores the allowance as selected for this restaurant, using the same condition as
        // isTakeawayPayActive.
        if (takeawayPayAllowance != null && isUserUsingAtLeastOneAllowance) {
            takeawayPayRepository.setSelectedTakeawayPayAllowance(
                restaurantId = restaurantId,
                takeawayPayAllowanceId = takeawayPayAllowance.id
            )
        }
    }

    /**
     * The restaurant id is used both to fetch its payment methods and as the key for the Takeaway
     * Pay allowance selection.
     */
    data class Parameters(val restaurantId: String)
}
