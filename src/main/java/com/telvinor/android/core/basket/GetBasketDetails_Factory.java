/*
 * Assembles GetBasketDetails objects for Dagger's Factory interface from eighteen stored
 * providers: fifteen repositories followed by three mappers. Unlike the view model factories
 * beside it, it does no member injection, so get() is just newInstance applied to fresh results
 * from every provider. The constructor and create only record the providers, and all resolution is
 * deferred to get(). Because GetBasketDetails takes everything through its constructor, the order
 * of parameters in the constructor, create, get and newInstance must stay in step.
 */
package com.telvinor.android.core.basket;

import com.telvinor.android.core.payment.mappers.IdealBanksMapper;
import com.telvinor.android.core.payment.mappers.PaymentMapper;
import com.telvinor.android.domain.country.repository.CountryRepository;
import com.telvinor.android.domain.language.repository.LanguageRepository;
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository;
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository;
import com.telvinor.android.repositories.basket.BasketRepository;
import com.telvinor.android.repositories.cashoption.CashCompositionRepository;
import com.telvinor.android.repositories.idealbanks.IdealBanksRepository;
import com.telvinor.android.repositories.menu.MenuRepository;
import com.telvinor.android.repositories.payment.PaymentRepository;
import com.telvinor.android.repositories.restaurant.RestaurantRepository;
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepository;
import com.telvinor.android.repositories.time.ServerTimeRepository;
import com.telvinor.android.repositories.user.UserRepository;
import com.telvinor.android.repositories.userinfo.UserInfoRepository;
import com.telvinor.android.repositories.voucher.repository.VoucherRepository;
import com.telvinor.android.usecase.checkout.voucher.VoucherMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The generic type given to Factory fixes get() to return GetBasketDetails.
 */
public final class GetBasketDetails_Factory implements Factory<GetBasketDetails> {
  /**
   * The first fifteen provider fields are repositories covering country, basket, restaurant,
   * location, language, order mode, menu, server time, payment, iDEAL banks, cash composition,
   * takeaway pay, user, user info and vouchers.
   */
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  private final Provider<SelectedLocationRepository> selectedLocationRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<OrderModeAndOrderFlowRepository> orderModeAndOrderFlowRepositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<ServerTimeRepository> serverTimeRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<IdealBanksRepository> idealBanksRepositoryProvider;

  private final Provider<CashCompositionRepository> cashCompositionRepositoryProvider;

  private final Provider<TakeawayPayRepository> takeawayPayRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<VoucherRepository> voucherRepositoryProvider;

  /**
   * The last three providers are mappers, and they sit after the repositories because that is
   * their position in the GetBasketDetails constructor.
   */
  private final Provider<PaymentMapper> paymentMapperProvider;

  private final Provider<IdealBanksMapper> idealBanksMapperProvider;

  private final Provider<VoucherMapper> voucherMapperProvider;

  /**
   * Assigns the providers one to one without calling them, so creating this factory does not
   * create any repository or mapper. A null provider is only noticed when get() calls it.
   */
  public GetBasketDetails_Factory(Provider<CountryRepository> countryRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<SelectedLocationRepository> selectedLocationRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<OrderModeAndOrderFlowRepository> orderModeAndOrderFlowRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<ServerTimeRepository> serverTimeRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<IdealBanksRepository> idealBanksRepositoryProvider,
      Provider<CashCompositionRepository> cashCompositionRepositoryProvider,
      Provider<TakeawayPayRepository> takeawayPayRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<PaymentMapper> paymentMapperProvider,
      Provider<IdealBanksMapper> idealBanksMapperProvider,
      Provider<VoucherMapper> voucherMapperProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.selectedLocationRepositoryProvider = selectedLocationRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.orderModeAndOrderFlowRepositoryProvider = orderModeAndOrderFlowRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.idealBanksRepositoryProvider = idealBanksRepositoryProvider;
    this.cashCompositionRepositoryProvider = cashCompositionRepositoryProvider;
    this.takeawayPayRepositoryProvider = takeawayPayRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.voucherRepositoryProvider = voucherRepositoryProvider;
    this.paymentMapperProvider = paymentMapperProvider;
    this.idealBanksMapperProvider = idealBanksMapperProvider;
    this.voucherMapperProvider = voucherMapperProvider;
  }

  @Override
  public GetBasketDetails get() {
    // Every call asks all eighteen providers, evaluated left to right in the order of the
    // parameter list, before the GetBasketDetails constructor runs. If, for example, the ninth
    // provider (payment repository) throws, the remaining nine are never called and nothing is
    // returned. Two calls give two GetBasketDetails objects; whether they share a repository
    // depends on how that provider is bound, which this factory does not control.
    return newInstance(countryRepositoryProvider.get(), basketRepositoryProvider.get(), restaurantRepositoryProvider.get(), selectedLocationRepositoryProvider.get(), languageRepositoryProvider.get(), orderModeAndOrderFlowRepositoryProvider.get(), menuRepositoryProvider.get(), serverTimeRepositoryProvider.get(), paymentRepositoryProvider.get(), idealBanksRepositoryProvider.get(), cashCompositionRepositoryProvider.get(), takeawayPayRepositoryProvider.get(), userRepositoryProvider.get(), userInfoRepositoryProvider.get(), voucherRepositoryProvider.get(), paymentMapperProvider.get(), idealBanksMapperProvider.get(), voucherMapperProvider.get());
  }

  /**
   * Same effect as the public constructor, offered as a static entry point with the identical
   * eighteen-parameter order.
   */
  public static GetBasketDetails_Factory create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<SelectedLocationRepository> selectedLocationRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<OrderModeAndOrderFlowRepository> orderModeAndOrderFlowRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<ServerTimeRepository> serverTimeRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<IdealBanksRepository> idealBanksRepositoryProvider,
      Provider<CashCompositionRepository> cashCompositionRepositoryProvider,
      Provider<TakeawayPayRepository> takeawayPayRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<PaymentMapper> paymentMapperProvider,
      Provider<IdealBanksMapper> idealBanksMapperProvider,
      Provider<VoucherMapper> voucherMapperProvider) {
    return new GetBasketDetails_Factory(countryRepositoryProvider, basketRepositoryProvider, restaurantRepositoryProvider, selectedLocationRepositoryProvider, languageRepositoryProvider, orderModeAndOrderFlowRepositoryProvider, menuRepositoryProvider, serverTimeRepositoryProvider, paymentRepositoryProvider, idealBanksRepositoryProvider, cashCompositionRepositoryProvider, takeawayPayRepositoryProvider, userRepositoryProvider, userInfoRepositoryProvider, voucherRepositoryProvider, paymentMapperProvider, idealBanksMapperProvider, voucherMapperProvider);
  }

  /**
   * Lets a caller that already holds the eighteen dependencies build a GetBasketDetails without
   * providers. With no member injection in this class, its result matches what get() would build
   * from the same values.
   */
  public static GetBasketDetails newInstance(CountryRepository countryRepository,
      BasketRepository basketRepository, RestaurantRepository restaurantRepository,
      SelectedLocationRepository selectedLocationRepository,
      LanguageRepository languageRepository,
      OrderModeAndOrderFlowRepository orderModeAndOrderFlowRepository,
      MenuRepository menuRepository, ServerTimeRepository serverTimeRepository,
      PaymentRepository paymentRepository, IdealBanksRepository idealBanksRepository,
      CashCompositionRepository cashCompositionRepository,
      TakeawayPayRepository takeawayPayRepository, UserRepository userRepository,
      UserInfoRepository userInfoRepository, VoucherRepository voucherRepository,
      PaymentMapper paymentMapper, IdealBanksMapper idealBanksMapper,
      VoucherMapper voucherMapper) {
    // All eighteen parameter types differ, so passing one in the wrong position is a compile
    // error. Inserting a new dependency therefore has to be repeated in the same slot in the
    // fields, the constructor, create, get and here.
    return new GetBasketDetails(countryRepository, basketRepository, restaurantRepository, selectedLocationRepository, languageRepository, orderModeAndOrderFlowRepository, menuRepository, serverTimeRepository, paymentRepository, idealBanksRepository, cashCompositionRepository, takeawayPayRepository, userRepository, userInfoRepository, voucherRepository, paymentMapper, idealBanksMapper, voucherMapper);
  }
}
