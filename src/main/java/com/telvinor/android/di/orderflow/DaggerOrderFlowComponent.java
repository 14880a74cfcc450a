/*
 * Builds the order flow's object graph from a Context, the app configuration and a Firebase
 * tracker. From that graph it hands out repositories, use cases, view models and activity
 * injection for payment, voucher, recurring payment, checkout overview and receipt. The
 * constructor runs initialize() once, which wires the cached providers. After that, each public
 * method either returns a cached repository or assembles a new use case around the cached
 * repositories on each call. Repositories kept in provider fields are shared by every caller of
 * one component, while a few, such as the ideal banks, newsletter subscription and feature toggle
 * repositories, are built anew per call. View models reach callers through the class-keyed map
 * behind viewModelFactory(), except the restaurant list view model, which is built directly.
 */
package com.telvinor.android.di.orderflow;

import com.telvinor.android.core.orderdetail.usecase.GetOrderDetails;
import com.telvinor.android.orderdetails.mapper.OrderDetailsUiMapper;
import com.telvinor.android.repositories.addresses.AddressFormatterImpl;
import com.telvinor.android.repositories.checkout.deliveryaddress.repository.DeliveryNoteRepository;
import com.telvinor.android.repositories.dinein.checkout.DineInOrderDetailsRepository;
import com.telvinor.android.repositories.dinein.repository.DineInOrderRepository;
import com.telvinor.android.repositories.orderdetails.OrderDetailsRepository;
import com.telvinor.android.repositories.orderdetails.datasource.OrderDetailsRemoteDataSource;
import android.content.Context;

import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration;
import com.telvinor.android.core.basket.GetBasketDetails;
import com.telvinor.android.core.basket.GetBasketDetails_Factory;
import com.telvinor.android.core.cart.GetOrderSubtotal;
import com.telvinor.android.core.cart.GetOrderTotal;
import com.telvinor.android.core.payment.GetCashPaymentOptions;
import com.telvinor.android.core.payment.GetSelectedCashPaymentOption;
import com.telvinor.android.core.payment.SetSelectedCashPaymentOption;
import com.telvinor.android.core.payment.SetSelectedPaymentMethod;
import com.telvinor.android.core.payment.ValidateCashComposition;
import com.telvinor.android.core.payment.mappers.IdealBanksMapper;
import com.telvinor.android.core.payment.mappers.PaymentMapper;
import com.telvinor.android.di.modules.app.PaymentModule;
import com.telvinor.android.di.modules.orderflow.RestaurantModule;
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository;
import com.telvinor.android.repositories.allowance.result.AllowanceRemoteRepository;
import com.telvinor.android.repositories.allowance.result.AllowanceRepository;
import com.telvinor.android.repositories.basket.BasketRepository;
import com.telvinor.android.repositories.basket.BasketRepositoryImpl;
import com.telvinor.android.repositories.cashoption.CashCompositionRepository;
import com.telvinor.android.repositories.cashoption.CashCompositionRepositoryImpl;
import com.telvinor.android.repositories.cashoption.datasource.SelectedCashCompositionMemoryDataSource;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.config.ConfigRepositoryImpl;
import com.telvinor.android.repositories.config.country.CountryRepositoryImpl;
import com.telvinor.android.repositories.config.language.LanguageRepositoryImpl;
import com.telvinor.android.repositories.idealbanks.IdealBankLocalKeyValueDataSource;
import com.telvinor.android.repositories.idealbanks.IdealBankValueDataSource;
import com.telvinor.android.repositories.idealbanks.IdealBanksRemoteDataSource;
import com.telvinor.android.repositories.idealbanks.IdealBanksRepository;
import com.telvinor.android.repositories.menu.MenuRepository;
import com.telvinor.android.repositories.menu.MenuRepositoryImpl;
import com.telvinor.android.repositories.menu.datasources.MenuRemoteDataSource;
import com.telvinor.android.repositories.ordermode.OrderModeAndOrderFlowRepositoryImpl;
import com.telvinor.android.repositories.payment.PaymentRepository;
import com.telvinor.android.repositories.payment.PaymentRepositoryImpl;
import com.telvinor.android.repositories.payment.datasource.SelectedPaymentMethodIdLocalDataSource;
import com.telvinor.android.repositories.recurringpayment.datasource.DeleteRecurringPaymentRemoteDataSource;
import com.telvinor.android.repositories.recurringpayment.datasource.RecurringPaymentMemoryDataSource;
import com.telvinor.android.repositories.recurringpayment.datasource.RecurringPaymentRemoteDataSource;
import com.telvinor.android.repositories.recurringpayment.datasource.SavedRecurringPaymentMemoryDataSource;
import com.telvinor.android.repositories.recurringpayment.repository.RecurringPaymentRepository;
import com.telvinor.android.repositories.recurringpayment.repository.RecurringPaymentRepositoryImpl;
import com.telvinor.android.repositories.restaurant.RestaurantRepository;
import com.telvinor.android.repositories.restaurant.RestaurantRepositoryImpl;
import com.telvinor.android.repositories.selectedlocation.SelectedLocationRepositoryImpl;
import com.telvinor.android.repositories.service.fastly.FastlyRequestHelper;
import com.telvinor.android.repositories.shared.request.RequestHelper;
import com.telvinor.android.repositories.sharedprefs.Prefs;
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepository;
import com.telvinor.android.repositories.takeawaypay.TakeawayPayRepositoryImpl;
import com.telvinor.android.repositories.time.ServerTimeRepositoryImpl;
import com.telvinor.android.repositories.user.UserRepository;
import com.telvinor.android.repositories.user.UserRepositoryImpl;
import com.telvinor.android.repositories.userinfo.UserInfoRepositoryImpl;
import com.telvinor.android.repositories.userinfo.datasources.UserAddressesRemoteDataSource;
import com.telvinor.android.repositories.voucher.datasource.SelectedVoucherLocalKeyValueDataSource;
import com.telvinor.android.repositories.voucher.datasource.VoucherRemoteDataSource;
import com.telvinor.android.repositories.voucher.repository.VoucherRepository;
import com.telvinor.android.repositories.voucher.repository.VoucherRepositoryImpl;
import com.telvinor.android.repositories.impressum.ImpressumRemoteDataSource;
import com.telvinor.android.repositories.impressum.ImpressumRepository;
import com.telvinor.android.repositories.menurules.MenuRulesRemoteDataSource;
import com.telvinor.android.repositories.menurules.MenuRulesRepositoryImpl;
import com.telvinor.android.repositories.order.CurrentOrdersRepository;
import com.telvinor.android.repositories.order.CurrentOrdersRepositoryImpl;
import com.telvinor.android.repositories.order.datasource.OrdersLocalDataSourceImpl;
import com.telvinor.android.repositories.verifyaccount.ResendVerificationEmailRemoteDataSource;
import com.telvinor.android.repositories.verifyaccount.ResendVerificationEmailRepository;
import com.telvinor.android.repositories.verifyaccount.mapper.ResendVerificationEmailMapper;
import com.telvinor.android.usecase.GetImpressum;
import com.telvinor.android.usecase.GetMenuRules;
import com.telvinor.android.usecase.GetPaymentMethods;
import com.telvinor.android.usecase.ResendVerificationEmail;
import com.telvinor.android.usecase.SetCurrentOrder;
import com.telvinor.android.usecase.GetRecurringPaymentsStatus;
import com.telvinor.android.usecase.SetSavedRecurringPaymentMethodId;
import com.telvinor.android.usecase.checkout.IsValidPaymentMethod;
import com.telvinor.android.usecase.checkout.voucher.AddVoucher;
import com.telvinor.android.usecase.checkout.voucher.AddVoucher_Factory;
import com.telvinor.android.usecase.checkout.voucher.GetVoucher;
import com.telvinor.android.usecase.checkout.voucher.VoucherMapper;
import com.telvinor.android.core.restaurantlist.RestaurantListViewModel;
import com.telvinor.android.data.experiments.repository.FeatureToggleRepositoryImpl;
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository;
import com.telvinor.android.domain.loyalty.usecase.GetLoyaltyBannerContent;
import com.telvinor.android.domain.loyalty.usecase.GetLoyaltyBannerContent_Factory;
import com.telvinor.android.domain.restaurantlist.usecase.ETARangeEnabled;
import com.telvinor.android.domain.restaurantlist.usecase.ETARangeEnabled_Factory;
import com.telvinor.android.repositories.restaurant.RestaurantListRepository;
import com.telvinor.android.repositories.restaurant.RestaurantListRepositoryImpl;
import com.telvinor.android.repositories.restaurant.datasources.RestaurantListLocalDataSource;
import com.telvinor.android.repositories.restaurant.datasources.RestaurantListRemoteDataSource;
import com.telvinor.android.repositories.restaurant.model.fallback.restaurantlist.RestaurantListItemLegacyConverter;
import com.telvinor.android.repository.deliveryarea.DeliveryAreaRemoteDataSource;
import com.telvinor.android.repository.deliveryarea.DeliveryAreaRepository;
import com.telvinor.android.repository.deliveryarea.DeliveryAreaRepositoryImpl;
import com.telvinor.android.domain.language.repository.LanguageRepository;
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository;
import com.telvinor.android.core.support.usecase.GetZendeskConfiguration;
import com.telvinor.android.core.support.usecase.GetZendeskConfiguration_Factory;
import com.telvinor.android.domain.support.chat.mapper.ZendeskPersonalDetailsMapper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper;
import com.telvinor.android.analytics.AnalyticsPaymentMethodMapper;
import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.analytics.google.FirebaseTracker;
import com.telvinor.android.checkout.overview.CheckoutOverviewViewModel;
import com.telvinor.android.checkout.paymentmethod.uimapper.AddVoucherButtonUiMapper;
import com.telvinor.android.checkout.paymentmethod.uimapper.AllowanceCardUiMapper;
import com.telvinor.android.checkout.paymentmethod.uimapper.PaymentMethodCardUiMapper;
import com.telvinor.android.checkout.paymentmethod.uimapper.VoucherCardUiMapper;
import com.telvinor.android.checkout.paymentmethod.viewmodel.PaymentMethodViewModel;
import com.telvinor.android.checkout.paymentmethod.viewmodel.PaymentMethodViewModel_Factory;
import com.telvinor.android.checkout.paymentmethodselection.PaymentMethodSelectionViewModel;
import com.telvinor.android.checkout.paymentmethodselection.PaymentMethodSelectionViewModel_Factory;
import com.telvinor.android.checkout.paymentmethodselection.uimodel.mapper.CashPaymentOptionSelectorUiMapper;
import com.telvinor.android.checkout.paymentmethodselection.uimodel.mapper.IdealBankSelectorUiMapper;
import com.telvinor.android.checkout.paymentmethodselection.uimodel.mapper.PaymentMethodUiMapper;
import com.telvinor.android.checkout.recurringpayment.RecurringPaymentInformationViewModel;
import com.telvinor.android.checkout.recurringpayment.RecurringPaymentInformationViewModel_Factory;
import com.telvinor.android.checkout.recurringpayment.uimapper.RecurringPaymentInformationUiMapper;
import com.telvinor.android.checkout.recurringpaymentauthentication.RecurringPaymentAuthenticationUiMapper;
import com.telvinor.android.checkout.recurringpaymentauthentication.RecurringPaymentAuthenticationViewModel;
import com.telvinor.android.checkout.recurringpaymentauthentication.RecurringPaymentAuthenticationViewModel_Factory;
import com.telvinor.android.checkout.voucher.addvoucher.AddVoucherViewModel;
import com.telvinor.android.checkout.voucher.addvoucher.AddVoucherViewModel_Factory;
import com.telvinor.android.checkout.voucher.voucherinfo.VoucherDetailsViewModel;
import com.telvinor.android.checkout.voucher.voucherinfo.VoucherDetailsViewModel_Factory;
import com.telvinor.android.checkout.voucher.voucherinfo.uimapper.VoucherInformationUiMapper;
import com.telvinor.android.common.CoroutineContextProvider;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.core.payment.GetIdealBanks;
import com.telvinor.android.core.payment.GetSelectedIdealBankName;
import com.telvinor.android.core.payment.GetSelectedPaymentMethod;
import com.telvinor.android.core.payment.SetSelectedIdealBankName;
import com.telvinor.android.core.restaurantinfo.RestaurantAllowsOnlinePayment;
import com.telvinor.android.core.takeawaypay.usecase.GetTakeawayPayReference;
import com.telvinor.android.core.takeawaypay.usecase.SelectTakeawayPayAllowance;
import com.telvinor.android.optimizely.usecase.IsSodexoChainedEnabled;
import com.telvinor.android.usecase.DeleteSavedPaymentCredentials;
import com.telvinor.android.usecase.GetBasket;
import com.telvinor.android.usecase.GetMenuAndRestaurant;
import com.telvinor.android.usecase.GetOrderFlow;
import com.telvinor.android.usecase.GetOrderMode;
import com.telvinor.android.usecase.GetSavedRecurringPaymentMethodId;
import com.telvinor.android.usecase.GetUserInfo;
import com.telvinor.android.usecase.IsLoggedIn;
import com.telvinor.android.usecase.checkout.voucher.RemoveVoucher;
import dagger.internal.MapBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;
import com.telvinor.android.activity.FinishPaymentActivity;
import com.telvinor.android.activity.FinishPaymentActivity_MembersInjector;
import com.telvinor.android.activity.TakeawayActivity_MembersInjector;
import com.telvinor.android.deprecateddata.Dataset;

import com.telvinor.android.R;
import com.telvinor.android.analytics.AnalyticsCheckoutCardErrorMessageMapper;
import com.telvinor.android.analytics.AnalyticsEmptyCoordinatesMethodMapper;
import com.telvinor.android.analytics.AnalyticsFormErrorTypeMapper;
import com.telvinor.android.analytics.AnalyticsTakeawayPayReferenceNumberMapper;
import com.telvinor.android.analytics.AnalyticsTrackingCoordinatesMapper;
import com.telvinor.android.checkout.overview.CheckoutOverviewViewModel_Factory;
import com.telvinor.android.checkout.overview.uimapper.CheckoutFormUiMapper;
import com.telvinor.android.checkout.overview.uimapper.OrderPlacementErrorUiMapper;
import com.telvinor.android.checkout.overview.uimapper.OrderTimeUiMapper;
import com.telvinor.android.checkout.overview.uimapper.PaymentStatusUiMapper;
import com.telvinor.android.checkout.overview.uimapper.ValidationErrorUiMapper;
import com.telvinor.android.core.cart.IsMinimumOrderValueReached;
import com.telvinor.android.core.checkout.form.deliveryaddress.mapper.DeliveryAddressMapper;
import com.telvinor.android.core.checkout.form.deliveryaddress.usecases.IsValidCity;
import com.telvinor.android.core.checkout.form.deliveryaddress.usecases.IsValidPostcode;
import com.telvinor.android.core.checkout.form.deliveryaddress.usecases.IsValidStreetNameAndHouseNumber;
import com.telvinor.android.core.checkout.form.deliveryaddress.usecases.SaveDeliveryAddress;
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.CityValidator;
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.DeliveryAddressValidator;
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.PostcodeValidator;
import com.telvinor.android.core.checkout.form.deliveryaddress.validator.StreetAndHouseNumberValidator;
import com.telvinor.android.core.checkout.form.personaldetails.mapper.NewsletterSubscriptionMapper;
import com.telvinor.android.core.checkout.form.personaldetails.mapper.PersonalDetailsMapper;
import com.telvinor.android.core.checkout.form.personaldetails.usecases.IsValidEmailAddress;
import com.telvinor.android.core.checkout.form.personaldetails.usecases.IsValidFullName;
import com.telvinor.android.core.checkout.form.personaldetails.usecases.IsValidPhoneNumber;
import com.telvinor.android.core.checkout.form.personaldetails.usecases.SavePersonalDetails;
import com.telvinor.android.core.checkout.form.personaldetails.validator.EmailAddressValidator;
import com.telvinor.android.core.checkout.form.personaldetails.validator.FullNameValidator;
import com.telvinor.android.core.checkout.form.personaldetails.validator.PersonalDetailsValidator;
import com.telvinor.android.core.checkout.form.personaldetails.validator.PhoneNumberValidator;
import com.telvinor.android.core.checkout.form.usecase.GetCheckoutFormDescription;
import com.telvinor.android.core.checkout.form.usecase.PrefillCheckoutPage;
import com.telvinor.android.core.checkout.ordertime.GetAvailableTimesForOrder;
import com.telvinor.android.core.checkout.ordertime.GetSelectedOrderTime;
import com.telvinor.android.core.checkout.ordertime.GetUnavailableProductsForBasket;
import com.telvinor.android.core.checkout.ordertime.SetSelectedOrderTime;
import com.telvinor.android.core.checkout.overview.IsRestaurantOpen;
import com.telvinor.android.core.checkout.overview.UpdateSelectedLocationOnCheckout;
import com.telvinor.android.core.placeorder.usecase.PlaceOrder;
import com.telvinor.android.core.time.GetServerTime;
import com.telvinor.android.optimizely.feature.FeatureManager;
import com.telvinor.android.repositories.checkout.deliveryaddress.repository.DeliveryAddressRepository;
import com.telvinor.android.repositories.checkout.deliveryaddress.repository.DeliveryNoteRepository;
import com.telvinor.android.repositories.checkout.formmode.repository.CheckoutFormModeRepository;
import com.telvinor.android.repositories.checkout.ordertime.repository.CheckoutOrderTimeRepository;
import com.telvinor.android.repositories.checkout.personaldetails.repository.PersonalDetailsRepository;
import com.telvinor.android.repositories.dinein.checkout.DineInOrderDetailsRepository;
import com.telvinor.android.repositories.dinein.repository.DineInOrderRepository;
import com.telvinor.android.repositories.firebasetoken.repository.FirebaseTokenRepository;
import com.telvinor.android.repositories.googleplaces.GeocodeRepository;
import com.telvinor.android.repositories.leanplum.InboxRepository;
import com.telvinor.android.repositories.newsletter.repository.NewsletterOptInRepository;
import com.telvinor.android.repositories.newsletter.repository.NewsletterSubscriptionRepository;
import com.telvinor.android.repositories.placeorder.datasource.PlaceOrderRemoteDataSource;
import com.telvinor.android.repositories.placeorder.mapper.OrderMapper;
import com.telvinor.android.repositories.placeorder.mapper.OrderPlacementErrorMapper;
import com.telvinor.android.repositories.placeorder.mapper.PlaceOrderParameterMapper;
import com.telvinor.android.receipt.ReceiptViewModel;
import com.telvinor.android.receipt.ReceiptViewModel_Factory;
import com.telvinor.android.receipt.presentation.ReceiptUiMapper;
import com.telvinor.android.repositories.orderflowtimeout.repository.OrderFlowTimeoutRepository;
import com.telvinor.android.repositories.orderflowtimeout.repository.OrderFlowTimeoutRepositoryImpl;
import com.telvinor.android.repositories.reorder.ReorderDataRepositoryImpl;
import com.telvinor.android.repositories.reorder.datasource.ReorderDataMemoryDataSource;
import com.telvinor.android.repositories.reorder.repository.ReorderDataRepository;
import com.telvinor.android.repository.placeorder.PlaceOrderRepository;
import com.telvinor.android.usecase.ClearCurrentOrder;
import com.telvinor.android.usecase.ClearReorderData;
import com.telvinor.android.repositories.placeorder.repository.PlaceOrderRepositoryImpl;
import com.telvinor.android.repositories.prefilladdress.repository.PrefillAddressRepository;
import com.telvinor.android.usecase.ClearNewsletterOptInCache;
import com.telvinor.android.usecase.SetOrderMode;

/**
 * The order flow's graph. @Singleton bindings are held in DoubleCheck providers and @Reusable ones
 * in SingleCheck providers, once per component; everything else is built anew on each request.
 * Only the bindings that the provision methods reach are wired (the hygiene rating bindings of
 * RestaurantModule are not).
 */
public final class DaggerOrderFlowComponent implements OrderFlowComponent {
  private final DaggerOrderFlowComponent orderFlowComponent = this;

  /**
   * Always returns the Context given to the factory. It is read to build the payment preferences
   * and for the API key fallback handed to PlaceOrder.
   */
  private Provider<Context> contextProvider;

  /**
   * Always returns the configuration given to the factory. Every RequestHelper and the
   * FastlyRequestHelper are built from it, as are GeocodeRepository and the last argument of
   * PlaceOrder.
   */
  private Provider<TakeawayConfiguration> configurationProvider;

  /**
   * Holds one CountryRepositoryImpl per component. countryRepository() returns it, most use cases
   * receive it, and ConfigRepositoryImpl is built on top of this same instance.
   */
  private Provider<CountryRepositoryImpl> countryRepositoryImplProvider;

  /**
   * Holds one LanguageRepositoryImpl per component, shared by ConfigRepositoryImpl and the use
   * cases.
   */
  private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;

  /**
   * The ConfigRepository that every view model factory here takes as its first provider.
   */
  private Provider<ConfigRepository> bindConfigRepositoryProvider;

  /**
   * Caches the payment preferences that PaymentModule builds from the Context, so the payment
   * repository's data source is always built over one Prefs.Payment.
   */
  private Provider<Prefs.Payment> providePrefsPaymentProvider;

  private Provider<PaymentRepository> bindPaymentRepositoryProvider;

  /**
   * The cash composition data source and the repository built on it are both cached. As a result,
   * the get, set and validate cash use cases all receive the same repository.
   */
  private Provider<SelectedCashCompositionMemoryDataSource> bindSelectedCashCompositionMemoryDataSourceProvider;

  private Provider<CashCompositionRepository> bindCashCompositionRepositoryProvider;

  /**
   * Both ideal bank local data sources are cached. The repository that uses them is not, and
   * idealBanksRepository() builds a new one around these on every call.
   */
  private Provider<IdealBankLocalKeyValueDataSource> bindIdealBankLocalKeyValueDataSourceProvider;

  private Provider<IdealBankValueDataSource> idealBankValueDataSourceProvider;

  /**
   * The selected-voucher data source is cached here, and the voucher repository built on it is
   * cached as well.
   */
  private Provider<SelectedVoucherLocalKeyValueDataSource> bindSelectedVoucherDataSourceProvider;

  private Provider<VoucherRepository> bindVoucherRepositoryProvider;

  /**
   * The two recurring payment memory data sources are cached, and both are fed into the one cached
   * recurring payment repository.
   */
  private Provider<RecurringPaymentMemoryDataSource> recurringPaymentMemoryDataSourceProvider;

  private Provider<SavedRecurringPaymentMemoryDataSource> bindSavedRecurringPaymentMethodMemoryDataSourceProvider;

  private Provider<RecurringPaymentRepository> bindRecurringPaymentRepositoryProvider;

  /**
   * Caches one AllowanceRemoteRepository, which the user info repository is built on.
   */
  private Provider<AllowanceRepository> bindAllowanceRepositoryProvider;

  /**
   * The impl provider and the interface provider below return the same TakeawayPayRepositoryImpl.
   * Use cases get it through the interface, while the raw-cast impl provider feeds the basket
   * details factory.
   */
  private Provider<TakeawayPayRepositoryImpl> takeawayPayRepositoryImplProvider;

  private Provider<TakeawayPayRepository> bindTakeawayPayAllowanceRepositoryProvider;

  /**
   * Set up the same way: the RestaurantRepository and RestaurantRepositoryImpl providers return
   * one object.
   */
  private Provider<RestaurantRepositoryImpl> restaurantRepositoryImplProvider;

  private Provider<RestaurantRepository> bindRestaurantRepositoryProvider;

  /**
   * The menu, basket, selected location, order mode and user repositories below are each cached
   * once per component. Nearly every use case in this class receives these same instances.
   */
  private Provider<MenuRepositoryImpl> menuRepositoryImplProvider;

  private Provider<BasketRepositoryImpl> basketRepositoryImplProvider;

  private Provider<SelectedLocationRepositoryImpl> selectedLocationRepositoryImplProvider;

  private Provider<OrderModeAndOrderFlowRepositoryImpl> orderModeAndOrderFlowRepositoryImplProvider;

  private Provider<UserRepositoryImpl> userRepositoryImplProvider;

  private Provider<UserInfoRepositoryImpl> userInfoRepositoryImplProvider;

  private Provider<DeliveryAreaRepositoryImpl> deliveryAreaRepositoryImplProvider;

  /**
   * The restaurant list sources and repository are built lazily and cached. Only
   * restaurantListViewModel() reaches them.
   */
  private Provider<RestaurantListRemoteDataSource> provideRestaurantListRemoteDataSourceProvider;

  private Provider<RestaurantListLocalDataSource> provideRestaurantListMemoryDataSourceProvider;

  private Provider<RestaurantListRepository> bindRestaurantListRepositoryProvider;

  /**
   * Holds the checkout personal details repository, a concrete class, cached once. It is shared by
   * PrefillCheckoutPage, PlaceOrder and GetZendeskConfiguration.
   */
  private Provider<com.telvinor.android.repositories.checkout.personaldetails.repository.PersonalDetailsRepository> personalDetailsRepositoryImplProvider;

  private Provider<MenuRulesRepositoryImpl> menuRulesRepositoryImplProvider;

  /**
   * The orders data source and the current orders repository built on it are both cached.
   * SetCurrentOrder, GetOrderDetails, PlaceOrder and ClearCurrentOrder therefore all get the same
   * repository.
   */
  private Provider<OrdersLocalDataSourceImpl> ordersLocalDataSourceImplProvider;

  private Provider<CurrentOrdersRepository> bindCurrentOrdersRepositoryProvider;

  private Provider<OrderFlowTimeoutRepository> bindOrderFlowTimeoutRepositoryProvider;

  /**
   * Holds one place-order repository per component. Each PlaceOrder built later receives this same
   * one.
   */
  private Provider<PlaceOrderRepository> bindPlaceOrderRepositoryProvider;

  /**
   * The order details remote data source is cached, and the cached OrderDetailsRepository reads
   * it.
   */
  private Provider<OrderDetailsRemoteDataSource> bindOrderDetailRemoteDataSourceProvider;

  /**
   * The reorder memory data source and the repository around it are cached. ClearReorderData in
   * the receipt flow receives that repository.
   */
  private Provider<ReorderDataMemoryDataSource> bindReorderDataMemoryDataSourceProvider;

  private Provider<ReorderDataRepository> bindReorderDataRepositoryProvider;

  /**
   * These fields hold the view model providers that fill the map behind viewModelFactory(). They
   * are assigned in initialize(), which must finish before that map is built.
   */
  private Provider<ReceiptViewModel> receiptViewModelProvider;

  private Provider<FirebaseTracker> firebaseTrackerProvider;

  /**
   * Not cached. Each get() wraps the one FirebaseTracker in a new TrackingManager.
   */
  private Provider<TrackingManager> trackingManagerProvider;

  /**
   * Unscoped use-case providers. They are kept in fields only because several view model factories
   * take the same provider.
   */
  private Provider<GetSelectedPaymentMethod> getSelectedPaymentMethodProvider;

  private Provider<GetIdealBanks> getIdealBanksProvider;

  private Provider<SetSelectedIdealBankName> setSelectedIdealBankNameProvider;

  private Provider<RestaurantAllowsOnlinePayment> restaurantAllowsOnlinePaymentProvider;

  private Provider<PaymentMethodViewModel> paymentMethodViewModelProvider;

  private Provider<PaymentMethodSelectionViewModel> paymentMethodSelectionViewModelProvider;

  private Provider<AddVoucherViewModel> addVoucherViewModelProvider;

  private Provider<VoucherDetailsViewModel> voucherDetailsViewModelProvider;

  private Provider<RecurringPaymentInformationViewModel> recurringPaymentInformationViewModelProvider;

  private Provider<RecurringPaymentAuthenticationViewModel> recurringPaymentAuthenticationViewModelProvider;

  private Provider<CheckoutOverviewViewModel> checkoutOverviewViewModelProvider;

  /**
   * The checkout repositories from here down are each built with no arguments and cached.
   * PlaceOrder, PrefillCheckoutPage, GetOrderDetails and ClearCompletedOrderData each take some of
   * them, so they work on the same instances.
   */
  private Provider<OrderDetailsRepository> orderDetailsRepositoryProvider;

  private Provider<DeliveryNoteRepository> deliveryNoteRepositoryProvider;
  private Provider<DeliveryAddressRepository> deliveryAddressRepositoryProvider;

  private Provider<PrefillAddressRepository> prefillAddressRepositoryProvider;

  private Provider<CheckoutFormModeRepository> checkoutFormModeRepositoryProvider;


  private Provider<CheckoutOrderTimeRepository> checkoutOrderTimeRepositoryProvider;

  private Provider<DineInOrderDetailsRepository> dineInOrderDetailsRepositoryProvider;

  private Provider<DineInOrderRepository> dineInOrderRepositoryProvider;

  private Provider<NewsletterOptInRepository> newsletterOptInRepositoryProvider;

  private Provider<InboxRepository> inboxRepositoryProvider;

  /**
   * Private, so instances come only from factory(), whose create() null-checks the three arguments
   * first. All provider wiring happens here once, before any other method can run.
   */
  private DaggerOrderFlowComponent(Context contextParam, TakeawayConfiguration configurationParam,
      FirebaseTracker firebaseTrackerParam) {

    initialize(contextParam, configurationParam, firebaseTrackerParam);

  }

  /**
   * Each call returns a new Factory. Each create() on it builds a separate component with its own
   * cached repositories, so two components share only the objects passed in.
   */
  public static OrderFlowComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new RequestHelper on every call, over the one shared configuration. Each remote data
   * source in this graph therefore gets its own instance. Those inside cached repositories keep
   * theirs for the repository's lifetime.
   */
  private RequestHelper requestHelper() {
    return new RequestHelper(configurationProvider.get());
  }

  @Override
  public IdealBanksRepository idealBanksRepository() {
    // Not cached: every call builds a new repository with a new remote data source and a new
    // RequestHelper, but reuses the same two cached local data sources. Anything the repository
    // object keeps in its own fields lasts only for the caller that got it.
    return new IdealBanksRepository(new IdealBanksRemoteDataSource(requestHelper()), bindIdealBankLocalKeyValueDataSourceProvider.get(), idealBankValueDataSourceProvider.get());
  }

  /**
   * Turns the method above into a Provider. Each get() runs it again and returns a new repository.
   */
  private Provider<IdealBanksRepository> idealBanksRepositoryProvider() {
    return this::idealBanksRepository;
  }

  /**
   * Builds a new factory on each call. ServerTimeRepositoryImpl::new, the mapper constructors and
   * the ideal banks provider create fresh objects on every get(), while the other providers are
   * the cached ones. The raw casts only widen impl-typed providers to the interface types the
   * factory expects. The eighteen arguments match those of GetSelectedPaymentMethod,
   * IsValidPaymentMethod and GetOrderTotal, in the same order.
   */
  private GetBasketDetails_Factory getBasketDetailsFactory() {
    return GetBasketDetails_Factory.create((Provider) countryRepositoryImplProvider, (Provider) basketRepositoryImplProvider, bindRestaurantRepositoryProvider, (Provider) selectedLocationRepositoryImplProvider, (Provider) languageRepositoryImplProvider, (Provider) orderModeAndOrderFlowRepositoryImplProvider, (Provider) menuRepositoryImplProvider, ServerTimeRepositoryImpl::new, bindPaymentRepositoryProvider, idealBanksRepositoryProvider(), bindCashCompositionRepositoryProvider, bindTakeawayPayAllowanceRepositoryProvider, (Provider) userRepositoryImplProvider, (Provider) userInfoRepositoryImplProvider, bindVoucherRepositoryProvider, PaymentMapper::new, IdealBanksMapper::new, VoucherMapper::new);
  }

  /**
   * Order matters here, as in every generated component: a provider field must be assigned before
   * the line that hands it on.
   */
  private void initialize(final Context contextParam,
      final TakeawayConfiguration configurationParam, final FirebaseTracker firebaseTrackerParam) {
    // InstanceFactory returns the very object it was given on every get(), and
    // InstanceFactory.create rejects null.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.configurationProvider = InstanceFactory.create(configurationParam);
    // CountryRepositoryImpl serves both CountryRepository keys of ConfigModule from one instance.
    this.countryRepositoryImplProvider = DoubleCheck.provider(CountryRepositoryImpl::new);
    this.languageRepositoryImplProvider = DoubleCheck.provider(LanguageRepositoryImpl::new);
    // The two repositories are read inside the lambda at the first get(), so ConfigRepositoryImpl
    // receives the same cached instances as every other consumer.
    this.bindConfigRepositoryProvider = DoubleCheck.provider(() -> new ConfigRepositoryImpl(countryRepositoryImplProvider.get(), languageRepositoryImplProvider.get()));
    // The Prefs.Payment object is created once from the Context and then cached behind
    // DoubleCheck.
    this.providePrefsPaymentProvider = DoubleCheck.provider(() -> PaymentModule.Companion.providePrefsPayment(contextProvider.get()));
    // Built once at first request, with a new local data source over the cached payment
    // preferences.
    this.bindPaymentRepositoryProvider = SingleCheck.provider(() -> new PaymentRepositoryImpl(new SelectedPaymentMethodIdLocalDataSource(providePrefsPaymentProvider.get())));
    this.bindSelectedCashCompositionMemoryDataSourceProvider = DoubleCheck.provider(SelectedCashCompositionMemoryDataSource::new);
    this.bindCashCompositionRepositoryProvider = SingleCheck.provider(() -> new CashCompositionRepositoryImpl(bindSelectedCashCompositionMemoryDataSourceProvider.get()));
    this.bindIdealBankLocalKeyValueDataSourceProvider = DoubleCheck.provider(IdealBankLocalKeyValueDataSource::new);
    this.idealBankValueDataSourceProvider = DoubleCheck.provider(IdealBankValueDataSource::new);
    this.bindSelectedVoucherDataSourceProvider = DoubleCheck.provider(SelectedVoucherLocalKeyValueDataSource::new);
    // Voucher remote calls get their own RequestHelper, while the selected-voucher data source is
    // the cached one.
    this.bindVoucherRepositoryProvider = SingleCheck.provider(() -> new VoucherRepositoryImpl(new VoucherRemoteDataSource(requestHelper()), bindSelectedVoucherDataSourceProvider.get()));
    this.recurringPaymentMemoryDataSourceProvider = DoubleCheck.provider(RecurringPaymentMemoryDataSource::new);
    this.bindSavedRecurringPaymentMethodMemoryDataSourceProvider = SingleCheck.provider(SavedRecurringPaymentMemoryDataSource::new);
    // Combines two remote data sources, each with its own RequestHelper, with the two cached
    // memory data sources.
    this.bindRecurringPaymentRepositoryProvider = SingleCheck.provider(() -> new RecurringPaymentRepositoryImpl(new RecurringPaymentRemoteDataSource(requestHelper()), new DeleteRecurringPaymentRemoteDataSource(requestHelper()), bindSavedRecurringPaymentMethodMemoryDataSourceProvider.get(), recurringPaymentMemoryDataSourceProvider.get()));
    this.bindAllowanceRepositoryProvider = SingleCheck.provider(() -> new AllowanceRemoteRepository(requestHelper()));
    this.takeawayPayRepositoryImplProvider = DoubleCheck.provider(TakeawayPayRepositoryImpl::new);
    // Passes the DoubleCheck provider object itself, which is read at this point, so that provider
    // must be assigned above. The SingleCheck then caches what it returns, which is the one
    // TakeawayPayRepositoryImpl. Lines wrapped in lambdas, by contrast, read their fields only
    // when called.
    this.bindTakeawayPayAllowanceRepositoryProvider = SingleCheck.provider((Provider) takeawayPayRepositoryImplProvider);
    // In this graph, only the restaurant repository uses FastlyRequestHelper instead of
    // RequestHelper. Its remote data source comes from RestaurantModule.
    this.restaurantRepositoryImplProvider = DoubleCheck.provider(() -> new RestaurantRepositoryImpl(RestaurantModule.Companion.provideRestaurantRemoteDataSource(new FastlyRequestHelper(configurationProvider.get()))));
    // Follows the same pattern as the takeaway pay binding: the interface and impl providers
    // return one object, and the impl provider must be assigned before this line.
    this.bindRestaurantRepositoryProvider = SingleCheck.provider((Provider) restaurantRepositoryImplProvider);
    this.menuRepositoryImplProvider = DoubleCheck.provider(() -> new MenuRepositoryImpl(new MenuRemoteDataSource(requestHelper())));
    this.basketRepositoryImplProvider = DoubleCheck.provider(BasketRepositoryImpl::new);
    this.selectedLocationRepositoryImplProvider = DoubleCheck.provider(SelectedLocationRepositoryImpl::new);
    this.orderModeAndOrderFlowRepositoryImplProvider = DoubleCheck.provider(OrderModeAndOrderFlowRepositoryImpl::new);
    this.userRepositoryImplProvider = DoubleCheck.provider(UserRepositoryImpl::new);
    // Reads the cached allowance repository at its first get() and adds a new addresses remote
    // data source.
    this.userInfoRepositoryImplProvider = DoubleCheck.provider(() -> new UserInfoRepositoryImpl(bindAllowanceRepositoryProvider.get(), new UserAddressesRemoteDataSource(requestHelper())));
    this.deliveryAreaRepositoryImplProvider = DoubleCheck.provider(() -> new DeliveryAreaRepositoryImpl(new DeliveryAreaRemoteDataSource(requestHelper())));
    // Made through RestaurantModule with a fresh RequestHelper and a fresh legacy item converter,
    // then cached.
    this.provideRestaurantListRemoteDataSourceProvider = SingleCheck.provider(() -> RestaurantModule.Companion.provideRestaurantListRemoteDataSource(requestHelper(), new RestaurantListItemLegacyConverter()));
    this.provideRestaurantListMemoryDataSourceProvider = SingleCheck.provider(RestaurantModule.Companion::provideRestaurantListMemoryDataSource);
    // Joins the cached remote and memory list sources. This is the repository passed to
    // restaurantListViewModel().
    this.bindRestaurantListRepositoryProvider = SingleCheck.provider(() -> new RestaurantListRepositoryImpl(provideRestaurantListRemoteDataSourceProvider.get(), provideRestaurantListMemoryDataSourceProvider.get()));
    this.personalDetailsRepositoryImplProvider = DoubleCheck.provider(() -> new com.telvinor.android.repositories.checkout.personaldetails.repository.PersonalDetailsRepository());
    this.menuRulesRepositoryImplProvider = DoubleCheck.provider(() -> new MenuRulesRepositoryImpl(new MenuRulesRemoteDataSource(requestHelper())));
    this.ordersLocalDataSourceImplProvider = DoubleCheck.provider(OrdersLocalDataSourceImpl::new);
    this.bindCurrentOrdersRepositoryProvider = SingleCheck.provider(() -> new CurrentOrdersRepositoryImpl(ordersLocalDataSourceImplProvider.get()));
    this.bindOrderFlowTimeoutRepositoryProvider = SingleCheck.provider(OrderFlowTimeoutRepositoryImpl::new);
    // Built once at first use with a fresh RequestHelper and three new mappers. Every PlaceOrder
    // built later shares it.
    this.bindPlaceOrderRepositoryProvider = SingleCheck.provider(() -> new PlaceOrderRepositoryImpl(new PlaceOrderRemoteDataSource(requestHelper()), new PlaceOrderParameterMapper(), new OrderMapper(), new OrderPlacementErrorMapper()));
    this.bindOrderDetailRemoteDataSourceProvider = SingleCheck.provider(() -> new OrderDetailsRemoteDataSource(requestHelper()));
    this.bindReorderDataMemoryDataSourceProvider = DoubleCheck.provider(ReorderDataMemoryDataSource::new);
    this.bindReorderDataRepositoryProvider = SingleCheck.provider(() -> new ReorderDataRepositoryImpl(bindReorderDataMemoryDataSourceProvider.get()));
    this.firebaseTrackerProvider = InstanceFactory.create(firebaseTrackerParam);
    // Each view model factory and each injected activity gets its own TrackingManager, while all
    // of them report through the single FirebaseTracker.
    this.trackingManagerProvider = () -> new TrackingManager(firebaseTrackerProvider.get());
    // Unscoped: each get() builds a new use case from the cached repositories, plus a new server
    // time repository, a new ideal banks repository and new mappers.
    this.getSelectedPaymentMethodProvider = () -> new GetSelectedPaymentMethod(countryRepositoryImplProvider.get(), basketRepositoryImplProvider.get(), bindRestaurantRepositoryProvider.get(), selectedLocationRepositoryImplProvider.get(), languageRepositoryImplProvider.get(), orderModeAndOrderFlowRepositoryImplProvider.get(), menuRepositoryImplProvider.get(), new ServerTimeRepositoryImpl(), bindPaymentRepositoryProvider.get(), idealBanksRepository(), bindCashCompositionRepositoryProvider.get(), bindTakeawayPayAllowanceRepositoryProvider.get(), userRepositoryImplProvider.get(), userInfoRepositoryImplProvider.get(), bindVoucherRepositoryProvider.get(), new PaymentMapper(), new IdealBanksMapper(), new VoucherMapper());
    // The ideal bank getter and setter each get their own repository object. Whatever they share
    // lies only in the cached local data sources.
    this.getIdealBanksProvider = () -> new GetIdealBanks(idealBanksRepository(), new IdealBanksMapper());
    this.setSelectedIdealBankNameProvider = () -> new SetSelectedIdealBankName(idealBanksRepository());
    this.restaurantAllowsOnlinePaymentProvider = () -> new RestaurantAllowsOnlinePayment(bindRestaurantRepositoryProvider.get(), languageRepositoryImplProvider.get());
    // The providers passed by value here (config, selected payment method, ideal banks, online
    // payment check, ideal bank setter, tracking) must already be assigned, and all of them are
    // set above. Method references such as this::getOrderSubtotal and the lambdas read component
    // state only when called, so their position does not matter. Each view model therefore gets
    // new use cases built over the cached repositories.
    this.paymentMethodViewModelProvider = PaymentMethodViewModel_Factory.create(bindConfigRepositoryProvider, getSelectedPaymentMethodProvider, this::getRecurringPaymentsStatus, () -> new GetTakeawayPayReference(bindTakeawayPayAllowanceRepositoryProvider.get()), () -> new GetOrderMode(orderModeAndOrderFlowRepositoryImplProvider.get()), () -> new GetOrderFlow(orderModeAndOrderFlowRepositoryImplProvider.get()), this::getOrderSubtotal, getIdealBanksProvider, () -> new IsLoggedIn(userRepositoryImplProvider.get()), () -> new GetSavedRecurringPaymentMethodId(bindRecurringPaymentRepositoryProvider.get()), this::setSavedRecurringPaymentMethodId, IsSodexoChainedEnabled::new, restaurantAllowsOnlinePaymentProvider, setSelectedIdealBankNameProvider, PaymentMethodCardUiMapper::new, AllowanceCardUiMapper::new, VoucherCardUiMapper::new, AddVoucherButtonUiMapper::new, IdealBankSelectorUiMapper::new, AnalyticsDeliveryTypeMapper::new, AnalyticsPaymentMethodMapper::new, CoroutineContextProvider::new, AnalyticsTitleManager::new, AnalyticsScreenNameManager::new, trackingManagerProvider);
    // Shares the selected payment method, ideal bank and online payment providers with the view
    // model above. The three cash option use cases it gets are built per get() but all sit on the
    // one cached cash composition repository.
    this.paymentMethodSelectionViewModelProvider = PaymentMethodSelectionViewModel_Factory.create(bindConfigRepositoryProvider, this::getPaymentMethods, () -> new GetUserInfo(countryRepositoryImplProvider.get(), userRepositoryImplProvider.get(), userInfoRepositoryImplProvider.get()), this::getRecurringPaymentsStatus, getSelectedPaymentMethodProvider, this::setSelectedPaymentMethod, getIdealBanksProvider, () -> new GetSelectedIdealBankName(idealBanksRepository()), setSelectedIdealBankNameProvider, this::getCashPaymentOptions, this::getSelectedCashPaymentOption, this::setSelectedCashPaymentOption, () -> new SelectTakeawayPayAllowance(countryRepositoryImplProvider.get(), userRepositoryImplProvider.get(), userInfoRepositoryImplProvider.get(), bindTakeawayPayAllowanceRepositoryProvider.get()), this::getOrderSubtotal, restaurantAllowsOnlinePaymentProvider, PaymentMethodUiMapper::new, IdealBankSelectorUiMapper::new, CashPaymentOptionSelectorUiMapper::new, CoroutineContextProvider::new, AnalyticsTitleManager::new, AnalyticsScreenNameManager::new, trackingManagerProvider);
    // Receives addVoucher() through a method reference, so each view model has its own AddVoucher
    // over the cached voucher repository.
    this.addVoucherViewModelProvider = AddVoucherViewModel_Factory.create(bindConfigRepositoryProvider, this::addVoucher, CoroutineContextProvider::new, AnalyticsTitleManager::new, AnalyticsScreenNameManager::new, trackingManagerProvider);
    // The voucher getter and RemoveVoucher both receive the cached voucher repository, so they
    // work on the same one.
    this.voucherDetailsViewModelProvider = VoucherDetailsViewModel_Factory.create(bindConfigRepositoryProvider, this::getVoucher, () -> new RemoveVoucher(bindVoucherRepositoryProvider.get()), this::getOrderSubtotal, () -> new GetBasket(basketRepositoryImplProvider.get()), () -> new GetMenuAndRestaurant(menuRepositoryImplProvider.get()), VoucherInformationUiMapper::new, CoroutineContextProvider::new, AnalyticsTitleManager::new, AnalyticsScreenNameManager::new, trackingManagerProvider);
    // DeleteSavedPaymentCredentials receives the cached user repository in two parameter slots.
    // setSelectedPaymentMethod comes from this component's own method.
    this.recurringPaymentInformationViewModelProvider = RecurringPaymentInformationViewModel_Factory.create(bindConfigRepositoryProvider, () -> new DeleteSavedPaymentCredentials(bindRecurringPaymentRepositoryProvider.get(), countryRepositoryImplProvider.get(), userRepositoryImplProvider.get(), userRepositoryImplProvider.get()), this::setSelectedPaymentMethod, RecurringPaymentInformationUiMapper::new, CoroutineContextProvider::new, AnalyticsTitleManager::new, AnalyticsScreenNameManager::new, trackingManagerProvider);
    // Needs no use cases, only config, the UI mapper, a coroutine context provider and tracking.
    this.recurringPaymentAuthenticationViewModelProvider = RecurringPaymentAuthenticationViewModel_Factory.create(bindConfigRepositoryProvider, CoroutineContextProvider::new, RecurringPaymentAuthenticationUiMapper::new, AnalyticsTitleManager::new, AnalyticsScreenNameManager::new, trackingManagerProvider);
    // Reads the cached order details remote data source at its first get().
    this.orderDetailsRepositoryProvider = DoubleCheck.provider(() -> new OrderDetailsRepository(bindOrderDetailRemoteDataSourceProvider.get()));
    this.deliveryNoteRepositoryProvider = DoubleCheck.provider(DeliveryNoteRepository::new);
    this.dineInOrderDetailsRepositoryProvider = DoubleCheck.provider(DineInOrderDetailsRepository::new);
    this.dineInOrderRepositoryProvider = DoubleCheck.provider(DineInOrderRepository::new);
    this.deliveryAddressRepositoryProvider = DoubleCheck.provider(DeliveryAddressRepository::new);
    this.prefillAddressRepositoryProvider = DoubleCheck.provider(PrefillAddressRepository::new);
    this.checkoutFormModeRepositoryProvider = DoubleCheck.provider(CheckoutFormModeRepository::new);
    this.checkoutOrderTimeRepositoryProvider = DoubleCheck.provider(CheckoutOrderTimeRepository::new);
    this.newsletterOptInRepositoryProvider = DoubleCheck.provider(NewsletterOptInRepository::new);
    this.inboxRepositoryProvider = DoubleCheck.provider(InboxRepository::new);
    // The providers passed directly here (config, menu, restaurant, selected payment method,
    // tracking) are all assigned above. Many use cases come from no-argument constructors on each
    // get(). Those that need state get the cached repositories: GetSelectedOrderTime gets the
    // order time repository, and the street, postcode and city checks each get the delivery
    // address repository, the country and the selected location. placeOrder and
    // prefillCheckoutPage come in through this component's own methods.
    this.checkoutOverviewViewModelProvider = CheckoutOverviewViewModel_Factory.create(bindConfigRepositoryProvider, (Provider) menuRepositoryImplProvider, bindRestaurantRepositoryProvider, GetServerTime::new, GetAvailableTimesForOrder::new, GetUnavailableProductsForBasket::new, () -> new GetSelectedOrderTime(checkoutOrderTimeRepositoryProvider.get()), SetSelectedOrderTime::new, IsRestaurantOpen::new, IsValidFullName::new, IsValidEmailAddress::new, IsValidPhoneNumber::new, () -> new IsValidStreetNameAndHouseNumber(countryRepositoryImplProvider.get(), selectedLocationRepositoryImplProvider.get(), deliveryAddressRepositoryProvider.get(), new StreetAndHouseNumberValidator()), () -> new IsValidPostcode(countryRepositoryImplProvider.get(), languageRepositoryImplProvider.get(), bindRestaurantRepositoryProvider.get(), selectedLocationRepositoryImplProvider.get(), deliveryAddressRepositoryProvider.get(), new PostcodeValidator()), () -> new IsValidCity(countryRepositoryImplProvider.get(), selectedLocationRepositoryImplProvider.get(), deliveryAddressRepositoryProvider.get(), new CityValidator()), this::isValidPaymentMethod, SavePersonalDetails::new, SaveDeliveryAddress::new, GetCheckoutFormDescription::new, UpdateSelectedLocationOnCheckout::new, () -> new GetOrderMode(orderModeAndOrderFlowRepositoryImplProvider.get()), () -> new GetOrderFlow(orderModeAndOrderFlowRepositoryImplProvider.get()), SetOrderMode::new, this::prefillCheckoutPage, () -> new GetBasket(basketRepositoryImplProvider.get()), IsMinimumOrderValueReached::new, this::getOrderTotal, getSelectedPaymentMethodProvider, () -> new GetTakeawayPayReference(bindTakeawayPayAllowanceRepositoryProvider.get()), this::getRecurringPaymentsStatus, this::placeOrder, IsSodexoChainedEnabled::new, ClearNewsletterOptInCache::new, OrderPlacementErrorUiMapper::new, com.telvinor.android.checkout.overview.uimapper.OrderDetailsUiMapper::new, ValidationErrorUiMapper::new, OrderTimeUiMapper::new, CheckoutFormUiMapper::new, PaymentStatusUiMapper::new, AnalyticsDeliveryTypeMapper::new, AnalyticsFormErrorTypeMapper::new, AnalyticsCheckoutCardErrorMessageMapper::new, AnalyticsPaymentMethodMapper::new, AnalyticsTakeawayPayReferenceNumberMapper::new, CoroutineContextProvider::new, AnalyticsTitleManager::new, AnalyticsScreenNameManager::new, trackingManagerProvider);
    // Receives three clearing use cases, built per get(): ClearCurrentOrder over the cached
    // current orders repository, ClearReorderData over the cached reorder repository, and
    // clearCompletedOrderData(), which takes the cached checkout repositories.
    this.receiptViewModelProvider = ReceiptViewModel_Factory.create(bindConfigRepositoryProvider, this::getOrderDetails, () -> new GetMenuAndRestaurant(menuRepositoryImplProvider.get()), () -> new ClearCurrentOrder(bindCurrentOrdersRepositoryProvider.get()), () -> new ClearReorderData(bindReorderDataRepositoryProvider.get()), this::clearCompletedOrderData, ReceiptUiMapper::new, CoroutineContextProvider::new, AnalyticsTitleManager::new, AnalyticsScreenNameManager::new, trackingManagerProvider);
  }

  /**
   * Returns the concrete impl type, which is the same cached instance the use cases receive.
   */
  @Override
  public CountryRepositoryImpl countryRepository() {
    return countryRepositoryImplProvider.get();
  }

  /**
   * Returns the same cached UserRepositoryImpl that fills two user-related parameters of several
   * use cases, and both the user and client ids slots of activity injection.
   */
  @Override
  public UserRepository userRepository() {
    return userRepositoryImplProvider.get();
  }

  @Override
  public SelectedLocationRepository selectedLocationRepository() {
    return selectedLocationRepositoryImplProvider.get();
  }

  @Override
  public BasketRepository basketRepository() {
    return basketRepositoryImplProvider.get();
  }

  @Override
  public VoucherRepository voucherRepository() {
    return bindVoucherRepositoryProvider.get();
  }

  @Override
  public RecurringPaymentRepository recurringPaymentRepository() {
    return bindRecurringPaymentRepositoryProvider.get();
  }

  /**
   * SetCurrentOrder, GetOrderDetails and PlaceOrder all reach the repository through this method,
   * so each gets the same cached instance.
   */
  @Override
  public CurrentOrdersRepository currentOrdersRepository() {
    return bindCurrentOrdersRepositoryProvider.get();
  }

  /**
   * Builds a new use case on each call over the cached restaurant, language and order mode
   * repositories. The payment method selection view model also uses it through a method reference.
   */
  @Override
  public GetPaymentMethods getPaymentMethods() {
    return new GetPaymentMethods(bindRestaurantRepositoryProvider.get(), languageRepositoryImplProvider.get(), orderModeAndOrderFlowRepositoryImplProvider.get());
  }

  /**
   * Takes the same eighteen arguments as GetSelectedPaymentMethod. The checkout overview view
   * model gets a new instance per get() through a method reference.
   */
  @Override
  public IsValidPaymentMethod isValidPaymentMethod() {
    return new IsValidPaymentMethod(countryRepositoryImplProvider.get(), basketRepositoryImplProvider.get(), bindRestaurantRepositoryProvider.get(), selectedLocationRepositoryImplProvider.get(), languageRepositoryImplProvider.get(), orderModeAndOrderFlowRepositoryImplProvider.get(), menuRepositoryImplProvider.get(), new ServerTimeRepositoryImpl(), bindPaymentRepositoryProvider.get(), idealBanksRepository(), bindCashCompositionRepositoryProvider.get(), bindTakeawayPayAllowanceRepositoryProvider.get(), userRepositoryImplProvider.get(), userInfoRepositoryImplProvider.get(), bindVoucherRepositoryProvider.get(), new PaymentMapper(), new IdealBanksMapper(), new VoucherMapper());
  }

  /**
   * Receives the same cached takeaway pay, voucher and payment repositories that
   * GetSelectedPaymentMethod also receives.
   */
  @Override
  public SetSelectedPaymentMethod setSelectedPaymentMethod() {
    return new SetSelectedPaymentMethod(bindTakeawayPayAllowanceRepositoryProvider.get(), bindVoucherRepositoryProvider.get(), bindPaymentRepositoryProvider.get());
  }

  @Override
  public GetCashPaymentOptions getCashPaymentOptions() {
    // Takes eight arguments in the same order as GetOrderSubtotal's, with the config repository in
    // the country slot.
    return new GetCashPaymentOptions(bindConfigRepositoryProvider.get(), new ServerTimeRepositoryImpl(), languageRepositoryImplProvider.get(), selectedLocationRepositoryImplProvider.get(), bindRestaurantRepositoryProvider.get(), basketRepositoryImplProvider.get(), orderModeAndOrderFlowRepositoryImplProvider.get(), menuRepositoryImplProvider.get());
  }

  /**
   * The getter and the setter below share the one cached cash composition repository.
   */
  @Override
  public GetSelectedCashPaymentOption getSelectedCashPaymentOption() {
    return new GetSelectedCashPaymentOption(bindCashCompositionRepositoryProvider.get());
  }

  @Override
  public SetSelectedCashPaymentOption setSelectedCashPaymentOption() {
    return new SetSelectedCashPaymentOption(bindCashCompositionRepositoryProvider.get());
  }

  @Override
  public ValidateCashComposition validateCashComposition() {
    // Takes the cash composition repository, then the same eight arguments as
    // GetCashPaymentOptions, then the payment repository.
    return new ValidateCashComposition(bindCashCompositionRepositoryProvider.get(), bindConfigRepositoryProvider.get(), new ServerTimeRepositoryImpl(), languageRepositoryImplProvider.get(), selectedLocationRepositoryImplProvider.get(), bindRestaurantRepositoryProvider.get(), basketRepositoryImplProvider.get(), orderModeAndOrderFlowRepositoryImplProvider.get(), menuRepositoryImplProvider.get(), bindPaymentRepositoryProvider.get());
  }

  @Override
  public GetBasketDetails getBasketDetails() {
    // Builds a factory that is used once and discarded, so each call gets a new GetBasketDetails
    // with its own server time repository, ideal banks repository and mappers.
    return getBasketDetailsFactory().get();
  }

  @Override
  public GetOrderSubtotal getOrderSubtotal() {
    // Builds a new instance per call. The payment method, payment method selection and voucher
    // details view models each receive their own through a method reference.
    return new GetOrderSubtotal(countryRepositoryImplProvider.get(), new ServerTimeRepositoryImpl(), languageRepositoryImplProvider.get(), selectedLocationRepositoryImplProvider.get(), bindRestaurantRepositoryProvider.get(), basketRepositoryImplProvider.get(), orderModeAndOrderFlowRepositoryImplProvider.get(), menuRepositoryImplProvider.get());
  }

  @Override
  public GetOrderTotal getOrderTotal() {
    // Builds a new use case per call with the shared eighteen-argument set. The checkout overview
    // view model receives it through a method reference.
    return new GetOrderTotal(countryRepositoryImplProvider.get(), basketRepositoryImplProvider.get(), bindRestaurantRepositoryProvider.get(), selectedLocationRepositoryImplProvider.get(), languageRepositoryImplProvider.get(), orderModeAndOrderFlowRepositoryImplProvider.get(), menuRepositoryImplProvider.get(), new ServerTimeRepositoryImpl(), bindPaymentRepositoryProvider.get(), idealBanksRepository(), bindCashCompositionRepositoryProvider.get(), bindTakeawayPayAllowanceRepositoryProvider.get(), userRepositoryImplProvider.get(), userInfoRepositoryImplProvider.get(), bindVoucherRepositoryProvider.get(), new PaymentMapper(), new IdealBanksMapper(), new VoucherMapper());
  }

  @Override
  public AddVoucher addVoucher() {
    // Built through AddVoucher_Factory.newInstance rather than a constructor. The cached user
    // repository fills two of its parameters.
    return AddVoucher_Factory.newInstance(bindVoucherRepositoryProvider.get(), countryRepositoryImplProvider.get(), userRepositoryImplProvider.get(), userRepositoryImplProvider.get(), basketRepositoryImplProvider.get(), languageRepositoryImplProvider.get(), bindPaymentRepositoryProvider.get(), bindRestaurantRepositoryProvider.get(), new VoucherMapper());
  }

  @Override
  public GetVoucher getVoucher() {
    return new GetVoucher(bindVoucherRepositoryProvider.get(), new VoucherMapper());
  }

  @Override
  public GetRecurringPaymentsStatus getRecurringPaymentsStatus() {
    // The cached user repository fills two parameters here. Three view models reach this method
    // through method references.
    return new GetRecurringPaymentsStatus(bindRecurringPaymentRepositoryProvider.get(), countryRepositoryImplProvider.get(), userRepositoryImplProvider.get(), userRepositoryImplProvider.get());
  }

  @Override
  public SetSavedRecurringPaymentMethodId setSavedRecurringPaymentMethodId() {
    return new SetSavedRecurringPaymentMethodId(bindRecurringPaymentRepositoryProvider.get());
  }

  @Override
  public FeatureToggleRepository featureToggleRepository() {
    // Not cached: each call gets its own FeatureToggleRepositoryImpl, as do
    // GetLoyaltyBannerContent, ETARangeEnabled and GetZendeskConfiguration.
    return new FeatureToggleRepositoryImpl();
  }

  @Override
  public DeliveryAreaRepository deliveryAreaRepository() {
    return deliveryAreaRepositoryImplProvider.get();
  }

  @Override
  public GetLoyaltyBannerContent getLoyaltyBannerContent() {
    return GetLoyaltyBannerContent_Factory.newInstance(countryRepositoryImplProvider.get(), new FeatureToggleRepositoryImpl());
  }

  @Override
  public ETARangeEnabled etaRangeEnabled() {
    return ETARangeEnabled_Factory.newInstance(countryRepositoryImplProvider.get(), new FeatureToggleRepositoryImpl());
  }

  @Override
  public RestaurantListViewModel restaurantListViewModel() {
    // Built directly with its constructor, outside the view model map. It is new on each call,
    // cannot be reached through viewModelFactory(), and comes with a fresh ETA range use case.
    return new RestaurantListViewModel(bindConfigRepositoryProvider.get(), orderModeAndOrderFlowRepositoryImplProvider.get(), selectedLocationRepositoryImplProvider.get(), bindRestaurantListRepositoryProvider.get(), etaRangeEnabled());
  }

  @Override
  public LanguageRepository languageRepository() {
    return languageRepositoryImplProvider.get();
  }

  @Override
  public OrderModeAndOrderFlowRepository orderModeAndOrderFlowRepository() {
    return orderModeAndOrderFlowRepositoryImplProvider.get();
  }

  @Override
  public com.telvinor.android.repositories.checkout.personaldetails.repository.PersonalDetailsRepository personalDetailsRepository() {
    return personalDetailsRepositoryImplProvider.get();
  }

  @Override
  public GetZendeskConfiguration getZendeskConfiguration() {
    // Gets a new feature toggle repository and a new mapper, alongside the cached personal
    // details, user and country repositories.
    return GetZendeskConfiguration_Factory.newInstance(personalDetailsRepositoryImplProvider.get(), userRepositoryImplProvider.get(), countryRepositoryImplProvider.get(), new FeatureToggleRepositoryImpl(), new ZendeskPersonalDetailsMapper());
  }

  @Override
  public com.telvinor.android.core.checkout.form.personaldetails.usecases.GetNewsletterSubscription getNewsletterSubscription() {
    // Each call builds a NewsletterSubscriptionRepository with its own RequestHelper, so the
    // getter, the setter and PlaceOrder never share one.
    return new com.telvinor.android.core.checkout.form.personaldetails.usecases.GetNewsletterSubscription(new NewsletterSubscriptionRepository(requestHelper()), userRepositoryImplProvider.get(), bindConfigRepositoryProvider.get(), new NewsletterSubscriptionMapper());
  }

  @Override
  public com.telvinor.android.core.checkout.form.personaldetails.usecases.SetNewsletterSubscription setNewsletterSubscription() {
    return new com.telvinor.android.core.checkout.form.personaldetails.usecases.SetNewsletterSubscription(new NewsletterSubscriptionRepository(requestHelper()), userRepositoryImplProvider.get(), bindConfigRepositoryProvider.get(), new NewsletterSubscriptionMapper());
  }

  @Override
  public GetImpressum getImpressum() {
    // Builds the whole chain anew on every call: RequestHelper, remote data source, repository and
    // use case.
    return new GetImpressum(new ImpressumRepository(new ImpressumRemoteDataSource(requestHelper())));
  }

  @Override
  public GetMenuRules getMenuRules() {
    return new GetMenuRules(menuRulesRepositoryImplProvider.get(), countryRepositoryImplProvider.get());
  }

  @Override
  public ResendVerificationEmail resendVerificationEmail() {
    // Like the line above, builds the repository and its remote data source anew on each call.
    return new ResendVerificationEmail(new ResendVerificationEmailRepository(new ResendVerificationEmailRemoteDataSource(requestHelper())), bindConfigRepositoryProvider.get(), new ResendVerificationEmailMapper());
  }

  @Override
  public SetCurrentOrder setCurrentOrder() {
    // Goes through currentOrdersRepository(), so it receives the same cached repository as
    // GetOrderDetails and PlaceOrder.
    return new SetCurrentOrder(currentOrdersRepository());
  }

  @Override
  public GetOrderDetails getOrderDetails() {
    // Takes twenty-five arguments, two of them the cached user repository. The receipt view model
    // gets a new instance per get() through a method reference.
    return new GetOrderDetails(basketRepositoryImplProvider.get(), userRepositoryImplProvider.get(), bindConfigRepositoryProvider.get(), countryRepositoryImplProvider.get(), currentOrdersRepository(), deliveryNoteRepositoryProvider.get(), dineInOrderDetailsRepositoryProvider.get(), dineInOrderRepositoryProvider.get(), menuRepositoryImplProvider.get(), orderDetailsRepositoryProvider.get(), orderModeAndOrderFlowRepositoryImplProvider.get(), bindRestaurantRepositoryProvider.get(), selectedLocationRepositoryImplProvider.get(), new ServerTimeRepositoryImpl(), userRepositoryImplProvider.get(), bindTakeawayPayAllowanceRepositoryProvider.get(), userInfoRepositoryImplProvider.get(), languageRepositoryImplProvider.get(), bindPaymentRepositoryProvider.get(), idealBanksRepository(), bindCashCompositionRepositoryProvider.get(), bindVoucherRepositoryProvider.get(), new PaymentMapper(), new IdealBanksMapper(), new VoucherMapper());
  }

  @Override
  public OrderDetailsUiMapper orderDetailsUiMapper() {
    return new OrderDetailsUiMapper(new AddressFormatterImpl());
  }

  @Override
  public ViewModelProvider.Factory viewModelFactory() {
    // Builds a new factory and a new map on every call. The map's values are this component's
    // provider fields, so all such factories share the same providers.
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  @Override
  public void inject(FinishPaymentActivity activity) {
    injectFinishPaymentActivity(activity);
  }

  /**
   * The TakeawayActivity fields are set before FinishPaymentActivity's own. The cached user
   * repository fills both the user and client ids slots, and the Dataset gets a fresh
   * RequestHelper.
   */
  private FinishPaymentActivity injectFinishPaymentActivity(FinishPaymentActivity instance) {
    TakeawayActivity_MembersInjector.injectConfigRepository(instance, bindConfigRepositoryProvider.get());
    TakeawayActivity_MembersInjector.injectUserRepository(instance, userRepositoryImplProvider.get());
    TakeawayActivity_MembersInjector.injectClientIdsRepository(instance, userRepositoryImplProvider.get());
    TakeawayActivity_MembersInjector.injectDataset(instance, new Dataset(requestHelper()));
    FinishPaymentActivity_MembersInjector.injectAnalyticsPaymentMethodMapper(instance, new AnalyticsPaymentMethodMapper());
    FinishPaymentActivity_MembersInjector.injectAnalyticsTitleManager(instance, new AnalyticsTitleManager());
    FinishPaymentActivity_MembersInjector.injectServerTimeRepository(instance, new ServerTimeRepositoryImpl());
    FinishPaymentActivity_MembersInjector.injectRestaurantRepository(instance, bindRestaurantRepositoryProvider.get());
    FinishPaymentActivity_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    return instance;
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    // Holds eight entries, one per view model class. The raw casts let each typed provider sit in
    // a map of Provider<ViewModel>, and any view model class not listed has no entry.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(PaymentMethodViewModel.class, (Provider) paymentMethodViewModelProvider).put(PaymentMethodSelectionViewModel.class, (Provider) paymentMethodSelectionViewModelProvider).put(AddVoucherViewModel.class, (Provider) addVoucherViewModelProvider).put(VoucherDetailsViewModel.class, (Provider) voucherDetailsViewModelProvider).put(RecurringPaymentInformationViewModel.class, (Provider) recurringPaymentInformationViewModelProvider).put(RecurringPaymentAuthenticationViewModel.class, (Provider) recurringPaymentAuthenticationViewModelProvider).put(CheckoutOverviewViewModel.class, (Provider) checkoutOverviewViewModelProvider).put(ReceiptViewModel.class, (Provider) receiptViewModelProvider).build();
  }

  @Override
  public ConfigRepository configRepository() {
    return bindConfigRepositoryProvider.get();
  }

  @Override
  public RestaurantRepository restaurantRepository() {
    return bindRestaurantRepositoryProvider.get();
  }

  @Override
  public MenuRepository menuRepository() {
    return menuRepositoryImplProvider.get();
  }

  @Override
  public com.telvinor.android.repositories.userinfo.UserInfoRepository userInfoRepository() {
    return userInfoRepositoryImplProvider.get();
  }

  @Override
  public GetOrderFlow getOrderFlow() {
    return new GetOrderFlow(orderModeAndOrderFlowRepositoryImplProvider.get());
  }

  @Override
  public com.telvinor.android.core.successpage.usecase.ClearCompletedOrderData clearCompletedOrderData() {
    // Gets a new LoyaltyPointsRepository on each call, while its other ten arguments are cached
    // repositories.
    return com.telvinor.android.core.successpage.usecase.ClearCompletedOrderData_Factory.newInstance(checkoutFormModeRepositoryProvider.get(), selectedLocationRepositoryImplProvider.get(), deliveryNoteRepositoryProvider.get(), new com.telvinor.android.repositories.loyaltypoints.LoyaltyPointsRepository(), checkoutOrderTimeRepositoryProvider.get(), countryRepositoryImplProvider.get(), bindTakeawayPayAllowanceRepositoryProvider.get(), basketRepositoryImplProvider.get(), bindRecurringPaymentRepositoryProvider.get(), bindVoucherRepositoryProvider.get(), bindOrderFlowTimeoutRepositoryProvider.get());
  }

  /**
   * Checks all three arguments with Preconditions.checkNotNull, which throws NullPointerException
   * before any provider is wired.
   */
  private static final class Factory implements OrderFlowComponent.Factory {
    @Override
    public OrderFlowComponent create(Context context, TakeawayConfiguration configuration,
        FirebaseTracker firebaseTracker) {
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(configuration);
      Preconditions.checkNotNull(firebaseTracker);
      return new DaggerOrderFlowComponent(context, configuration, firebaseTracker);
    }
  }

  /**
   * Builds a new delivery address validator and its three part validators on each call.
   */
  private DeliveryAddressValidator deliveryAddressValidator() {
    return new DeliveryAddressValidator(new StreetAndHouseNumberValidator(), new PostcodeValidator(), new CityValidator());
  }

  /**
   * Builds new personal details validators on each call. PrefillCheckoutPage and PlaceOrder each
   * get their own.
   */
  private PersonalDetailsValidator personalDetailsValidator() {
    return new PersonalDetailsValidator(new FullNameValidator(), new EmailAddressValidator(), new PhoneNumberValidator());
  }

  /**
   * Reached only through the checkout overview view model's provider. Each get() builds a new
   * instance with new validators and mappers over the cached address, personal details, form mode
   * and other repositories.
   */
  private PrefillCheckoutPage prefillCheckoutPage() {
    return new PrefillCheckoutPage(deliveryAddressRepositoryProvider.get(), personalDetailsRepositoryImplProvider.get(), selectedLocationRepositoryImplProvider.get(), prefillAddressRepositoryProvider.get(), countryRepositoryImplProvider.get(), userInfoRepositoryImplProvider.get(), userRepositoryImplProvider.get(), checkoutFormModeRepositoryProvider.get(), new DeliveryAddressMapper(), new PersonalDetailsMapper(), deliveryAddressValidator(), personalDetailsValidator(), orderModeAndOrderFlowRepositoryImplProvider.get(), bindTakeawayPayAllowanceRepositoryProvider.get(), bindConfigRepositoryProvider.get(), bindPaymentRepositoryProvider.get(), bindRestaurantRepositoryProvider.get());
  }

  @Override
  public PlaceOrder placeOrder() {
    // Builds a new PlaceOrder on each call from the cached repositories plus fresh parts: its own
    // newsletter subscription, geocode and Firebase token repositories, validators, mappers, a
    // FeatureManager and a key fallback read from the Context. The cached user repository fills
    // three parameters, and the configuration goes both to GeocodeRepository and to the last
    // argument.
    return new PlaceOrder(bindPlaceOrderRepositoryProvider.get(), new ServerTimeRepositoryImpl(), bindRestaurantRepositoryProvider.get(), menuRepositoryImplProvider.get(), orderModeAndOrderFlowRepositoryImplProvider.get(), dineInOrderDetailsRepositoryProvider.get(), dineInOrderRepositoryProvider.get(), personalDetailsRepositoryImplProvider.get(), deliveryAddressRepositoryProvider.get(), prefillAddressRepositoryProvider.get(), checkoutOrderTimeRepositoryProvider.get(), bindCashCompositionRepositoryProvider.get(), deliveryNoteRepositoryProvider.get(), new NewsletterSubscriptionRepository(requestHelper()), newsletterOptInRepositoryProvider.get(), basketRepositoryImplProvider.get(), new GeocodeRepository(configurationProvider.get()), countryRepositoryImplProvider.get(), languageRepositoryImplProvider.get(), userRepositoryImplProvider.get(), bindVoucherRepositoryProvider.get(), bindTakeawayPayAllowanceRepositoryProvider.get(), bindPaymentRepositoryProvider.get(), bindRecurringPaymentRepositoryProvider.get(), idealBanksRepository(), selectedLocationRepositoryImplProvider.get(), userRepositoryImplProvider.get(), userInfoRepositoryImplProvider.get(), new FirebaseTokenRepository(), menuRulesRepositoryImplProvider.get(), inboxRepositoryProvider.get(), currentOrdersRepository(), personalDetailsValidator(), deliveryAddressValidator(), new PersonalDetailsMapper(), new DeliveryAddressMapper(), new NewsletterSubscriptionMapper(), new IdealBanksMapper(), new VoucherMapper(), new PaymentMapper(), new AnalyticsTrackingCoordinatesMapper(), new AnalyticsEmptyCoordinatesMethodMapper(), OrderFlowRepositoriesModule.Companion.provideGoogleApiKeyFallback(contextProvider.get()), new FeatureManager(), trackingManagerProvider.get(), new AnalyticsTitleManager(), configurationProvider.get());
  }
}
