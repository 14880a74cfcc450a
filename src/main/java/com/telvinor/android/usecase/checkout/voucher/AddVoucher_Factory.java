/*
 * Builds AddVoucher objects for Dagger by holding nine Provider handles. The constructor stores
 * the handles, and get() asks each one for a value and passes the results to newInstance, which
 * calls the AddVoucher constructor. create is the static way to build the factory from the same
 * providers. The factory caches nothing, so each get() returns a new AddVoucher. Whether the
 * repositories inside it are shared depends on the providers passed in.
 */
package com.telvinor.android.usecase.checkout.voucher;

import com.telvinor.android.repositories.basket.BasketRepository;
import com.telvinor.android.repositories.config.country.CountryRepository;
import com.telvinor.android.repositories.config.language.LanguageRepository;
import com.telvinor.android.repositories.payment.PaymentRepository;
import com.telvinor.android.repositories.restaurant.RestaurantRepository;
import com.telvinor.android.repositories.user.ClientIdsRepository;
import com.telvinor.android.repositories.user.UserRepository;
import com.telvinor.android.repositories.voucher.repository.VoucherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets the injection graph call get() each time an AddVoucher is
 * requested.
 */
public final class AddVoucher_Factory implements Factory<AddVoucher> {
  /**
   * Each provider field is final and is assigned once in the constructor. After that the factory
   * only reads the fields and never replaces them.
   */
  private final Provider<VoucherRepository> voucherRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ClientIdsRepository> clientIdsRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  private final Provider<VoucherMapper> voucherMapperProvider;

  /**
   * Taking providers rather than instances delays resolving any repository until get() runs,
   * instead of resolving them when the factory is built.
   */
  public AddVoucher_Factory(Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClientIdsRepository> clientIdsRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<VoucherMapper> voucherMapperProvider) {
    this.voucherRepositoryProvider = voucherRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.clientIdsRepositoryProvider = clientIdsRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.voucherMapperProvider = voucherMapperProvider;
  }

  @Override
  public AddVoucher get() {
    // Every provider is asked on every call, so building one AddVoucher triggers nine lookups. The
    // argument order must match newInstance's parameter list.
    return newInstance(voucherRepositoryProvider.get(), countryRepositoryProvider.get(), userRepositoryProvider.get(), clientIdsRepositoryProvider.get(), basketRepositoryProvider.get(), languageRepositoryProvider.get(), paymentRepositoryProvider.get(), restaurantRepositoryProvider.get(), voucherMapperProvider.get());
  }

  /**
   * Wraps the providers without calling any of them, so nothing is resolved until get() is invoked
   * on the returned factory.
   */
  public static AddVoucher_Factory create(Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClientIdsRepository> clientIdsRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<VoucherMapper> voucherMapperProvider) {
    return new AddVoucher_Factory(voucherRepositoryProvider, countryRepositoryProvider, userRepositoryProvider, clientIdsRepositoryProvider, basketRepositoryProvider, languageRepositoryProvider, paymentRepositoryProvider, restaurantRepositoryProvider, voucherMapperProvider);
  }

  /**
   * Builds AddVoucher straight from instances already in hand, with no Provider involved. It is
   * the single place where the constructor is called, for both get() and direct callers.
   */
  public static AddVoucher newInstance(VoucherRepository voucherRepository,
      CountryRepository countryRepository, UserRepository userRepository,
      ClientIdsRepository clientIdsRepository, BasketRepository basketRepository,
      LanguageRepository languageRepository, PaymentRepository paymentRepository,
      RestaurantRepository restaurantRepository, VoucherMapper voucherMapper) {
    return new AddVoucher(voucherRepository, countryRepository, userRepository, clientIdsRepository, basketRepository, languageRepository, paymentRepository, restaurantRepository, voucherMapper);
  }
}
