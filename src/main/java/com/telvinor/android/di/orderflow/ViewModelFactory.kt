/*
 * Serves the checkout and receipt screens' view models from Dagger. Each @Binds @IntoMap method in
 * the module adds one entry to a map of providers, keyed by the class named in @ViewModelKey, and
 * Dagger injects that map into ViewModelFactory. The module also binds the factory as
 * ViewModelProvider.Factory. When a screen asks the factory for a class, create looks up that
 * class's provider and asks it for an instance.
 */
package com.telvinor.android.di.orderflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.multibindings.IntoMap
import com.telvinor.android.checkout.overview.CheckoutOverviewViewModel
import com.telvinor.android.checkout.paymentmethod.viewmodel.PaymentMethodViewModel
import com.telvinor.android.checkout.paymentmethodselection.PaymentMethodSelectionViewModel
import com.telvinor.android.checkout.recurringpayment.RecurringPaymentInformationViewModel
import com.telvinor.android.checkout.recurringpaymentauthentication.RecurringPaymentAuthenticationViewModel
import com.telvinor.android.checkout.voucher.addvoucher.AddVoucherViewModel
import com.telvinor.android.checkout.voucher.voucherinfo.VoucherDetailsViewModel
import com.telvinor.android.receipt.ReceiptViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KClass

/** Makes the screens' view models from the graph's providers, by class. */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * Lookup is by exact class. Asking for PaymentMethodViewModel::class.java finds the entry
     * bound below, while a superclass or any class without an entry ends in error's
     * IllegalStateException naming that class. cast then checks the provided object against
     * modelClass at run time.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.cast(creators[modelClass]?.get() ?: error("no view model ${modelClass.name} in the graph"))
}

/**
 * Dagger turns the KClass value into the Class key of the injected map, which is why create can
 * look entries up by Class.
 */
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)

/** The checkout screens' view models and the receipt's. */
@Module
internal abstract class CheckoutViewModelModule {
    @Binds abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * The key class must be the same as the bound parameter's type, or create's cast fails when
     * that class is requested.
     */
    @Binds @IntoMap @ViewModelKey(PaymentMethodViewModel::class)
    abstract fun bindPaymentMethodViewModel(viewModel: PaymentMethodViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(PaymentMethodSelectionViewModel::class)
    abstract fun bindPaymentMethodSelectionViewModel(viewModel: PaymentMethodSelectionViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(AddVoucherViewModel::class)
    abstract fun bindAddVoucherViewModel(viewModel: AddVoucherViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(VoucherDetailsViewModel::class)
    abstract fun bindVoucherDetailsViewModel(viewModel: VoucherDetailsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(RecurringPaymentInformationViewModel::class)
    abstract fun bindRecurringPaymentInformationViewModel(viewModel: RecurringPaymentInformationViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(RecurringPaymentAuthenticationViewModel::class)
    abstract fun bindRecurringPaymentAuthenticationViewModel(viewModel: RecurringPaymentAuthenticationViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(CheckoutOverviewViewModel::class)
    abstract fun bindCheckoutOverviewViewModel(viewModel: CheckoutOverviewViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(ReceiptViewModel::class)
    abstract fun bindReceiptViewModel(viewModel: ReceiptViewModel): ViewModel
}
