/*
 * Builds ClearCompletedOrderData objects from eleven repository providers. Every get asks each
 * provider once, in declaration order, and passes all eleven values straight to the constructor
 * through newInstance. Unlike the two view model factories in this document, there is no member
 * injection step. The returned object is therefore complete as soon as its constructor returns,
 * and get and newInstance yield equivalent objects for the same inputs. The factory holds only
 * final provider fields, so it has no mutable state and can be asked for instances repeatedly.
 */
package com.telvinor.android.core.successpage.usecase;

import com.telvinor.android.domain.country.repository.CountryRepository;
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository;
import com.telvinor.android.repositories.basket.BasketRepository;
import com.telvinor.android.repositories.checkout.deliveryaddress.repository.DeliveryNoteRepository;
import com.telvinor.android.repositories.checkout.formmode.repository.CheckoutFormModeRepository;
import com.telvinor.android.repositories.checkout.ordertime.repository.CheckoutOrderTimeRepository;
import com.telvinor.android.repositories.loyaltypoints.LoyaltyPointsRepository;
import com.telvinor.android.repositories.orderflowtimeout.repository.OrderFlowTimeoutRepository;
import com.telvinor.android.repositories.recurringpayment.repository.RecurringPaymentRepository;
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepository;
import com.telvinor.android.repositories.voucher.repository.VoucherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearCompletedOrderData_Factory implements Factory<ClearCompletedOrderData> {
  /**
   * Each of these eleven provider fields is read only in get, once per call.
   */
  private final Provider<CheckoutFormModeRepository> checkoutFormModeRepositoryProvider;

  private final Provider<SelectedLocationRepository> selectedLocationRepositoryProvider;

  private final Provider<DeliveryNoteRepository> deliveryNoteRepositoryProvider;

  private final Provider<LoyaltyPointsRepository> loyaltyPointsRepositoryProvider;

  /**
   * The field name drops the Checkout prefix of its type, CheckoutOrderTimeRepository. The
   * parameter of the same name in create and newInstance does the same.
   */
  private final Provider<CheckoutOrderTimeRepository> orderTimeRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<TakeawayPayRepository> takeawayPayRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<RecurringPaymentRepository> recurringPaymentRepositoryProvider;

  private final Provider<VoucherRepository> voucherRepositoryProvider;

  /**
   * This is the last of the eleven providers. Its value is the final argument passed to the
   * ClearCompletedOrderData constructor.
   */
  private final Provider<OrderFlowTimeoutRepository> orderFlowTimeoutRepositoryProvider;

  /**
   * The constructor stores the providers and calls none of them. Building the factory therefore
   * resolves no repository; resolution waits for the first get.
   */
  public ClearCompletedOrderData_Factory(
      Provider<CheckoutFormModeRepository> checkoutFormModeRepositoryProvider,
      Provider<SelectedLocationRepository> selectedLocationRepositoryProvider,
      Provider<DeliveryNoteRepository> deliveryNoteRepositoryProvider,
      Provider<LoyaltyPointsRepository> loyaltyPointsRepositoryProvider,
      Provider<CheckoutOrderTimeRepository> orderTimeRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<TakeawayPayRepository> takeawayPayRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<RecurringPaymentRepository> recurringPaymentRepositoryProvider,
      Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<OrderFlowTimeoutRepository> orderFlowTimeoutRepositoryProvider) {
    this.checkoutFormModeRepositoryProvider = checkoutFormModeRepositoryProvider;
    this.selectedLocationRepositoryProvider = selectedLocationRepositoryProvider;
    this.deliveryNoteRepositoryProvider = deliveryNoteRepositoryProvider;
    this.loyaltyPointsRepositoryProvider = loyaltyPointsRepositoryProvider;
    this.orderTimeRepositoryProvider = orderTimeRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.takeawayPayRepositoryProvider = takeawayPayRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.recurringPaymentRepositoryProvider = recurringPaymentRepositoryProvider;
    this.voucherRepositoryProvider = voucherRepositoryProvider;
    this.orderFlowTimeoutRepositoryProvider = orderFlowTimeoutRepositoryProvider;
  }

  @Override
  public ClearCompletedOrderData get() {
    // The object is built directly with no post-construction injection. Its constructor receives
    // every dependency it gets from this factory: all eleven, from the checkout form mode
    // repository first to the order flow timeout repository last. Java evaluates the provider
    // calls in that left-to-right order. If one provider throws, the ones after it are not called
    // and no instance is returned.
    return newInstance(checkoutFormModeRepositoryProvider.get(), selectedLocationRepositoryProvider.get(), deliveryNoteRepositoryProvider.get(), loyaltyPointsRepositoryProvider.get(), orderTimeRepositoryProvider.get(), countryRepositoryProvider.get(), takeawayPayRepositoryProvider.get(), basketRepositoryProvider.get(), recurringPaymentRepositoryProvider.get(), voucherRepositoryProvider.get(), orderFlowTimeoutRepositoryProvider.get());
  }

  /**
   * create forwards its eleven providers unchanged, in the same order, to the constructor. It is
   * the static way to obtain a factory.
   */
  public static ClearCompletedOrderData_Factory create(
      Provider<CheckoutFormModeRepository> checkoutFormModeRepositoryProvider,
      Provider<SelectedLocationRepository> selectedLocationRepositoryProvider,
      Provider<DeliveryNoteRepository> deliveryNoteRepositoryProvider,
      Provider<LoyaltyPointsRepository> loyaltyPointsRepositoryProvider,
      Provider<CheckoutOrderTimeRepository> orderTimeRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<TakeawayPayRepository> takeawayPayRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<RecurringPaymentRepository> recurringPaymentRepositoryProvider,
      Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<OrderFlowTimeoutRepository> orderFlowTimeoutRepositoryProvider) {
    return new ClearCompletedOrderData_Factory(checkoutFormModeRepositoryProvider, selectedLocationRepositoryProvider, deliveryNoteRepositoryProvider, loyaltyPointsRepositoryProvider, orderTimeRepositoryProvider, countryRepositoryProvider, takeawayPayRepositoryProvider, basketRepositoryProvider, recurringPaymentRepositoryProvider, voucherRepositoryProvider, orderFlowTimeoutRepositoryProvider);
  }

  /**
   * newInstance takes already resolved repositories and only calls the constructor, keeping the
   * parameter order of the provider fields. Because this type has no member injection, its result
   * matches what get would build from the same eleven values.
   */
  public static ClearCompletedOrderData newInstance(
      CheckoutFormModeRepository checkoutFormModeRepository,
      SelectedLocationRepository selectedLocationRepository,
      DeliveryNoteRepository deliveryNoteRepository,
      LoyaltyPointsRepository loyaltyPointsRepository, CheckoutOrderTimeRepository orderTimeRepository,
      CountryRepository countryRepository, TakeawayPayRepository takeawayPayRepository,
      BasketRepository basketRepository, RecurringPaymentRepository recurringPaymentRepository,
      VoucherRepository voucherRepository, OrderFlowTimeoutRepository orderFlowTimeoutRepository) {
    return new ClearCompletedOrderData(checkoutFormModeRepository, selectedLocationRepository, deliveryNoteRepository, loyaltyPointsRepository, orderTimeRepository, countryRepository, takeawayPayRepository, basketRepository, recurringPaymentRepository, voucherRepository, orderFlowTimeoutRepository);
  }
}
