/*
 * Wires the payment graph for Dagger. Payment, cash-composition, iDEAL bank, voucher and
 * recurring-payment repositories are bound to their implementations, and their data sources are
 * bound to generic keys such as WsRequestDataSource<P, R> or KeyValueDataSource<K, V>. Dagger
 * matches those keys by their full type arguments, so a consumer must ask for exactly the
 * parameterization bound here. The one hand-written provider readies Prefs before exposing its
 * Payment section. @Singleton bindings give one shared instance per component, while @Reusable
 * ones let Dagger cache an instance but may create more.
 */
package com.telvinor.android.di.modules.app

import android.content.Context
import com.telvinor.android.domain.paymentmethod.CashPaymentOption
import com.telvinor.android.repositories.cashoption.CashCompositionRepository
import com.telvinor.android.repositories.cashoption.CashCompositionRepositoryImpl
import com.telvinor.android.repositories.cashoption.datasource.SelectedCashCompositionMemoryDataSource
import com.telvinor.android.repositories.generic.CachingRepository
import com.telvinor.android.repositories.generic.KeyValueDataSource
import com.telvinor.android.repositories.generic.KeyValueMemoryDataSource
import com.telvinor.android.repositories.generic.ValueDataSource
import com.telvinor.android.repositories.generic.ValueMemoryDataSource
import com.telvinor.android.repositories.idealbanks.IdealBankLocalKeyValueDataSource
import com.telvinor.android.repositories.idealbanks.IdealBankValueDataSource
import com.telvinor.android.repositories.idealbanks.IdealBanksDataModel
import com.telvinor.android.repositories.idealbanks.IdealBanksRemoteDataSource
import com.telvinor.android.repositories.idealbanks.IdealBanksRepository
import com.telvinor.android.repositories.idealbanks.IdealBanksRequestParameters
import com.telvinor.android.repositories.payment.PaymentRepository
import com.telvinor.android.repositories.payment.PaymentRepositoryImpl
import com.telvinor.android.repositories.payment.datasource.SelectedPaymentMethodIdDataSource
import com.telvinor.android.repositories.payment.datasource.SelectedPaymentMethodIdLocalDataSource
import com.telvinor.android.repositories.recurringpayment.datasource.DeleteRecurringPaymentRemoteDataSource
import com.telvinor.android.repositories.recurringpayment.datasource.RecurringPaymentRemoteDataSource
import com.telvinor.android.repositories.recurringpayment.datasource.SavedRecurringPaymentMemoryDataSource
import com.telvinor.android.repositories.recurringpayment.model.DeleteRecurringPaymentParameters
import com.telvinor.android.repositories.recurringpayment.model.GetRecurringPaymentParameters
import com.telvinor.android.repositories.recurringpayment.model.RecurringPaymentData
import com.telvinor.android.repositories.recurringpayment.repository.RecurringPaymentRepository
import com.telvinor.android.repositories.recurringpayment.repository.RecurringPaymentRepositoryImpl
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.shared.request.result.GenericOkResult
import com.telvinor.android.repositories.sharedprefs.Prefs
import com.telvinor.android.repositories.voucher.datasource.SelectedVoucherLocalKeyValueDataSource
import com.telvinor.android.repositories.voucher.datasource.VoucherParameters
import com.telvinor.android.repositories.voucher.datasource.VoucherRemoteDataSource
import com.telvinor.android.repositories.voucher.parser.VoucherData
import com.telvinor.android.repositories.voucher.repository.VoucherRepository
import com.telvinor.android.repositories.voucher.repository.VoucherRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton

@Module
internal abstract class PaymentModule {

    internal companion object {
        @Provides
        @Singleton
        fun providePrefsPayment(
            applicationContext: Context
        ): Prefs.Payment {
            Prefs.init(applicationContext)
            return Prefs.Payment
        }
    }

    /**
     * Singleton scope makes every consumer of this KeyValueMemoryDataSource key see the same
     * in-memory instance, so a cash option stored by one is visible to the others within the
     * component.
     */
    @Singleton
    @Binds
    abstract fun bindSelectedCashCompositionMemoryDataSource(
        dataSource: SelectedCashCompositionMemoryDataSource
    ): KeyValueMemoryDataSource<SelectedCashCompositionMemoryDataSource.Parameters, CashPaymentOption>

    @Reusable
    @Binds
    abstract fun bindPaymentRepository(paymentRepository: PaymentRepositoryImpl): PaymentRepository

    @Reusable
    @Binds
    abstract fun bindCashCompositionRepository(
        cashCompositionRepository: CashCompositionRepositoryImpl
    ): CashCompositionRepository

    @Singleton
    @Binds
    abstract fun bindIdealBankLocalKeyValueDataSource(
        idealBankLocalKeyValueDataSource: IdealBankLocalKeyValueDataSource
    ): KeyValueDataSource<IdealBanksRequestParameters, IdealBanksDataModel>

    @Reusable
    @Binds
    abstract fun bindSavedRecurringPaymentMethodMemoryDataSource(
        dataSource: SavedRecurringPaymentMemoryDataSource
    ): ValueMemoryDataSource<Int>

    @Reusable
    @Binds
    abstract fun bindSelectedPaymentMethodIdLocalDataSource(
        selectedPaymentMethodIdLocalDataSource: SelectedPaymentMethodIdLocalDataSource
    ): SelectedPaymentMethodIdDataSource

    @Reusable
    @Binds
    abstract fun bindIdealBankValueDataSource(
        idealBankValueDataSource: IdealBankValueDataSource
    ): ValueDataSource<String>

    @Reusable
    @Binds
    abstract fun bindDeleteRecurringPaymentRemoteDataSource(
        dataSource: DeleteRecurringPaymentRemoteDataSource
    ): WsRequestDataSource<DeleteRecurringPaymentParameters, GenericOkResult>

    /**
     * IdealBanksRepository is a concrete class, exposed here under the generic CachingRepository
     * key rather than an interface of its own.
     */
    @Reusable
    @Binds
    abstract fun bindIdealBanksRepository(
        idealBanksRepository: IdealBanksRepository
    ): CachingRepository<IdealBanksRequestParameters, IdealBanksDataModel>

    @Reusable
    @Binds
    abstract fun bindIdealBanksRemoteDataSource(
        idealBanksRemoteDataSource: IdealBanksRemoteDataSource
    ): WsRequestDataSource<IdealBanksRequestParameters, IdealBanksDataModel>

    @Reusable
    @Binds
    abstract fun bindVoucherRepository(repository: VoucherRepositoryImpl): VoucherRepository

    @Reusable
    @Binds
    abstract fun bindRecurringPaymentRepository(
        recurringPaymentRepository: RecurringPaymentRepositoryImpl
    ): RecurringPaymentRepository

    @Reusable
    @Binds
    abstract fun bindRecurringPaymentRemoteDataSource(
        dataSource: RecurringPaymentRemoteDataSource
    ): WsRequestDataSource<GetRecurringPaymentParameters, RecurringPaymentData>

    /**
     * The key type SelectedVoucherParameters is nested in VoucherRepositoryImpl, so this interface
     * key depends on the implementation class; singleton scope keeps one selected-voucher store
     * for all consumers.
     */
    @Singleton
    @Binds
    abstract fun bindSelectedVoucherDataSource(
        dataSource: SelectedVoucherLocalKeyValueDataSource
    ): KeyValueDataSource<VoucherRepositoryImpl.SelectedVoucherParameters, VoucherData>

    @Reusable
    @Binds
    abstract fun bindCheckVoucherDataSource(
        dataSource: VoucherRemoteDataSource
    ): WsRequestDataSource<VoucherParameters, VoucherData>
}
