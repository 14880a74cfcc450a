/*
 * Declares the Dagger component for the order flow. A caller builds it once through
 * Factory.create, passing the Android context, the app configuration and the Firebase tracker. It
 * then pulls repositories, use cases, mappers and the checkout view-model factory out of it
 * through the parameterless methods below. Each method is answered by a binding from one of the
 * seven listed modules or from an @Inject constructor, and the three factory arguments are
 * available to all of them. A binding scoped @Singleton is created once per component instance, so
 * code that needs shared state must keep and reuse the same component.
 */
package com.telvinor.android.di.orderflow

import com.telvinor.android.core.orderdetail.usecase.GetOrderDetails
import com.telvinor.android.orderdetails.mapper.OrderDetailsUiMapper
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.telvinor.android.analytics.google.FirebaseTracker
import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import com.telvinor.android.core.basket.GetBasketDetails
import com.telvinor.android.core.cart.GetOrderSubtotal
import com.telvinor.android.core.cart.GetOrderTotal
import com.telvinor.android.core.payment.GetCashPaymentOptions
import com.telvinor.android.core.payment.GetSelectedCashPaymentOption
import com.telvinor.android.core.payment.SetSelectedCashPaymentOption
import com.telvinor.android.core.payment.SetSelectedPaymentMethod
import com.telvinor.android.core.payment.ValidateCashComposition
import com.telvinor.android.di.modules.app.ConfigModule
import com.telvinor.android.di.modules.app.PaymentModule
import com.telvinor.android.di.modules.features.AllowanceModule
import com.telvinor.android.di.modules.orderflow.OrderModule
import com.telvinor.android.di.modules.orderflow.RestaurantModule
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.config.country.CountryRepositoryImpl
import com.telvinor.android.repositories.recurringpayment.repository.RecurringPaymentRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.repositories.voucher.repository.VoucherRepository
import com.telvinor.android.repositories.order.CurrentOrdersRepository
import com.telvinor.android.usecase.GetImpressum
import com.telvinor.android.usecase.GetMenuRules
import com.telvinor.android.usecase.GetPaymentMethods
import com.telvinor.android.usecase.ResendVerificationEmail
import com.telvinor.android.usecase.SetCurrentOrder
import com.telvinor.android.usecase.GetRecurringPaymentsStatus
import com.telvinor.android.usecase.SetSavedRecurringPaymentMethodId
import com.telvinor.android.usecase.checkout.IsValidPaymentMethod
import com.telvinor.android.usecase.checkout.voucher.AddVoucher
import com.telvinor.android.usecase.checkout.voucher.GetVoucher
import com.telvinor.android.core.restaurantlist.RestaurantListViewModel
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository
import com.telvinor.android.domain.loyalty.usecase.GetLoyaltyBannerContent
import com.telvinor.android.domain.restaurantlist.usecase.ETARangeEnabled
import com.telvinor.android.repository.deliveryarea.DeliveryAreaRepository
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.core.support.usecase.GetZendeskConfiguration
import com.telvinor.android.activity.FinishPaymentActivity
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/** The order flow's graph: restaurants, menus, basket, payment, vouchers and allowances. */
@Singleton
@Component(
    modules = [
        ConfigModule::class, PaymentModule::class, AllowanceModule::class, RestaurantModule::class, OrderModule::class,
        OrderFlowRepositoriesModule::class,
        CheckoutViewModelModule::class
    ]
)
interface OrderFlowComponent {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance context: Context,
            @BindsInstance configuration: TakeawayConfiguration,
            @BindsInstance firebaseTracker: FirebaseTracker
        ): OrderFlowComponent
    }

    /**
     * Exposes the concrete class rather than an interface, so callers depend on
     * CountryRepositoryImpl directly and Dagger must be able to build that class itself.
     */
    fun countryRepository(): CountryRepositoryImpl
    fun userRepository(): UserRepository
    fun selectedLocationRepository(): SelectedLocationRepository
    fun basketRepository(): BasketRepository
    fun voucherRepository(): VoucherRepository
    fun recurringPaymentRepository(): RecurringPaymentRepository
    fun currentOrdersRepository(): CurrentOrdersRepository

    fun getPaymentMethods(): GetPaymentMethods
    fun isValidPaymentMethod(): IsValidPaymentMethod
    fun setSelectedPaymentMethod(): SetSelectedPaymentMethod
    fun getCashPaymentOptions(): GetCashPaymentOptions
    fun getSelectedCashPaymentOption(): GetSelectedCashPaymentOption
    fun setSelectedCashPaymentOption(): SetSelectedCashPaymentOption
    fun validateCashComposition(): ValidateCashComposition
    fun getBasketDetails(): GetBasketDetails
    fun getOrderSubtotal(): GetOrderSubtotal
    fun getOrderTotal(): GetOrderTotal
    fun addVoucher(): AddVoucher
    fun getVoucher(): GetVoucher
    fun getRecurringPaymentsStatus(): GetRecurringPaymentsStatus
    fun setSavedRecurringPaymentMethodId(): SetSavedRecurringPaymentMethodId

    fun featureToggleRepository(): FeatureToggleRepository
    fun deliveryAreaRepository(): DeliveryAreaRepository
    fun getLoyaltyBannerContent(): GetLoyaltyBannerContent
    fun etaRangeEnabled(): ETARangeEnabled
    fun restaurantListViewModel(): RestaurantListViewModel
    fun languageRepository(): LanguageRepository
    fun orderModeAndOrderFlowRepository(): OrderModeAndOrderFlowRepository
    /**
     * Returns the checkout-package class, not the domain-package interface with the same simple
     * name; OrderFlowRepositoriesModule binds that interface to this class, so a request for
     * either type ends in this class's binding.
     */
    fun personalDetailsRepository(): com.telvinor.android.repositories.checkout.personaldetails.repository.PersonalDetailsRepository
    fun getZendeskConfiguration(): GetZendeskConfiguration
    fun getImpressum(): GetImpressum
    fun getMenuRules(): GetMenuRules
    fun resendVerificationEmail(): ResendVerificationEmail
    fun setCurrentOrder(): SetCurrentOrder
    fun getNewsletterSubscription(): com.telvinor.android.core.checkout.form.personaldetails.usecases.GetNewsletterSubscription
    fun setNewsletterSubscription(): com.telvinor.android.core.checkout.form.personaldetails.usecases.SetNewsletterSubscription

    fun getOrderDetails(): GetOrderDetails

    fun placeOrder(): com.telvinor.android.core.placeorder.usecase.PlaceOrder

    fun orderDetailsUiMapper(): OrderDetailsUiMapper

    /** The checkout screens' view-model factory. */
    fun viewModelFactory(): ViewModelProvider.Factory

    fun configRepository(): com.telvinor.android.repositories.config.ConfigRepository
    fun restaurantRepository(): com.telvinor.android.repositories.restaurant.RestaurantRepository
    fun menuRepository(): com.telvinor.android.repositories.menu.MenuRepository
    fun idealBanksRepository(): com.telvinor.android.repositories.idealbanks.IdealBanksRepository
    fun userInfoRepository(): com.telvinor.android.repositories.userinfo.UserInfoRepository
    fun getOrderFlow(): com.telvinor.android.usecase.GetOrderFlow

    fun inject(activity: FinishPaymentActivity)

    /**
     * For an unscoped binding each call to a provision method returns a new object, so repeated
     * calls share state only if the binding is scoped.
     */
    fun clearCompletedOrderData(): com.telvinor.android.core.successpage.usecase.ClearCompletedOrderData
}
