/*
 * Wires the search data layer for dependency injection. The nested Factory null-checks its five
 * inputs and builds the component, and the constructor's single initialize call chains providers
 * from data sources through mappers into the search repository and the recent search repository.
 * The remote source comes from BffComponent, while the in-memory page store and the recent search
 * store come from LocalComponent. SingleCheck caches both repositories. Every other accessor
 * forwards to OuterDependencies on each call and checks that the result is not null.
 */
package com.telvinor.android.di.search;

import com.telvinor.android.bff.di.BffComponent;
import com.telvinor.android.data.base.KeyValueDataSource;
import com.telvinor.android.data.ordermode.mapper.OrderModeDataMapper_Factory;
import com.telvinor.android.data.recentsearch.datasource.RecentSearchLocalDataSource;
import com.telvinor.android.data.recentsearch.mapper.RecentSearchDataMapper_Factory;
import com.telvinor.android.data.recentsearch.repository.RecentSearchRepositoryImpl;
import com.telvinor.android.data.recentsearch.repository.RecentSearchRepositoryImpl_Factory;
import com.telvinor.android.data.search.datasource.SearchRemoteDataSource;
import com.telvinor.android.data.search.datasource.parameters.SearchDataParameters;
import com.telvinor.android.data.search.mapper.CuisineDataMapper_Factory;
import com.telvinor.android.data.search.mapper.DishDataMapper;
import com.telvinor.android.data.search.mapper.DishDataMapper_Factory;
import com.telvinor.android.data.search.mapper.DishStatusDataMapper_Factory;
import com.telvinor.android.data.search.mapper.DishesPageDataMapper;
import com.telvinor.android.data.search.mapper.DishesPageDataMapper_Factory;
import com.telvinor.android.data.search.mapper.EtaDataMapper_Factory;
import com.telvinor.android.data.search.mapper.RestaurantStatusDataMapper_Factory;
import com.telvinor.android.data.search.mapper.SearchRestaurantDataMapper;
import com.telvinor.android.data.search.mapper.SearchRestaurantDataMapper_Factory;
import com.telvinor.android.data.search.mapper.SearchRestaurantsPageDataMapper;
import com.telvinor.android.data.search.mapper.SearchRestaurantsPageDataMapper_Factory;
import com.telvinor.android.data.search.model.SearchPageDataModel;
import com.telvinor.android.data.search.repository.SearchRepositoryImpl;
import com.telvinor.android.data.search.repository.SearchRepositoryImpl_Factory;
import com.telvinor.android.di.base.BaseComponent;
import com.telvinor.android.di.outer.BffOuterDependencies;
import com.telvinor.android.di.outer.OuterDependencies;
import com.telvinor.android.domain.analytics.respository.CommonAnalyticsRepository;
import com.telvinor.android.domain.analytics.respository.SearchAnalyticsRepository;
import com.telvinor.android.domain.country.repository.CountryRepository;
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository;
import com.telvinor.android.domain.favorite.repository.FavoriteRepository;
import com.telvinor.android.domain.language.repository.LanguageRepository;
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository;
import com.telvinor.android.domain.recentsearch.repository.RecentSearchRepository;
import com.telvinor.android.domain.search.repository.SearchRepository;
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository;
import com.telvinor.android.local.di.LocalComponent;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerSearchDataComponent implements SearchDataComponent {
  // Backs the forwarding accessors and is read on every call rather than cached.
  private final OuterDependencies outerDependencies;

  private final DaggerSearchDataComponent searchDataComponent = this;

  // Assigned once by initialize in dependency order. Only the two bind fields are read by
  // accessors; the others are inputs to the repository providers.
  private Provider<SearchRemoteDataSource> searchRemoteDataSourceProvider;

  private Provider<SearchRestaurantDataMapper> searchRestaurantDataMapperProvider;

  private Provider<SearchRestaurantsPageDataMapper> searchRestaurantsPageDataMapperProvider;

  private Provider<DishDataMapper> dishDataMapperProvider;

  private Provider<DishesPageDataMapper> dishesPageDataMapperProvider;

  // Maps SearchDataParameters to SearchPageDataModel. It is obtained from LocalComponent and
  // handed to SearchRepositoryImpl along with the remote source.
  private Provider<KeyValueDataSource<SearchDataParameters, SearchPageDataModel>> searchMemoryDataSourceProvider;

  private Provider<SearchRepositoryImpl> searchRepositoryImplProvider;

  private Provider<SearchRepository> bindSearchRepositoryProvider;

  private Provider<RecentSearchLocalDataSource> recentSearchLocalDataSourceProvider;

  private Provider<RecentSearchRepositoryImpl> recentSearchRepositoryImplProvider;

  private Provider<RecentSearchRepository> bindRecentSearchRepositoryProvider;

  // Stores OuterDependencies for the forwarding accessors before initialize builds the provider
  // chain.
  private DaggerSearchDataComponent(BaseComponent baseComponentParam,
      OuterDependencies outerDependenciesParam, BffOuterDependencies bffOuterDependenciesParam,
      BffComponent bffComponentParam, LocalComponent localComponentParam) {
    this.outerDependencies = outerDependenciesParam;
    initialize(baseComponentParam, outerDependenciesParam, bffOuterDependenciesParam, bffComponentParam, localComponentParam);

  }

  public static SearchDataComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BaseComponent baseComponentParam,
      final OuterDependencies outerDependenciesParam,
      final BffOuterDependencies bffOuterDependenciesParam, final BffComponent bffComponentParam,
      final LocalComponent localComponentParam) {
    // Each create call captures the provider objects passed to it at that moment, so a provider
    // must be assigned before any line that uses it; otherwise null would be captured. The remote
    // source itself is fetched from BffComponent only when get is called.
    this.searchRemoteDataSourceProvider = new BffComponentSearchRemoteDataSourceProvider(bffComponentParam);
    // The restaurant mapper combines the cuisine, restaurant status and ETA mappers and feeds the
    // restaurants page mapper. These factory providers build a new instance on every get.
    this.searchRestaurantDataMapperProvider = SearchRestaurantDataMapper_Factory.create(CuisineDataMapper_Factory.create(), RestaurantStatusDataMapper_Factory.create(), EtaDataMapper_Factory.create());
    this.searchRestaurantsPageDataMapperProvider = SearchRestaurantsPageDataMapper_Factory.create(searchRestaurantDataMapperProvider);
    // The dish path mirrors the restaurant path, using a dish status mapper and an ETA mapper to
    // feed the dishes page mapper.
    this.dishDataMapperProvider = DishDataMapper_Factory.create(DishStatusDataMapper_Factory.create(), EtaDataMapper_Factory.create());
    this.dishesPageDataMapperProvider = DishesPageDataMapper_Factory.create(dishDataMapperProvider);
    this.searchMemoryDataSourceProvider = new LocalComponentSearchMemoryDataSourceProvider(localComponentParam);
    // SearchRepositoryImpl receives its inputs in this order: remote source, restaurants page
    // mapper, dishes page mapper, order mode mapper provider and memory source. The argument order
    // must match the factory's parameter order.
    this.searchRepositoryImplProvider = SearchRepositoryImpl_Factory.create(searchRemoteDataSourceProvider, searchRestaurantsPageDataMapperProvider, dishesPageDataMapperProvider, OrderModeDataMapper_Factory.create(), searchMemoryDataSourceProvider);
    // SingleCheck keeps the first repository it obtains, so the whole mapper chain is built once.
    // It does not lock, so simultaneous first calls may each build a repository before one is
    // kept.
    this.bindSearchRepositoryProvider = SingleCheck.provider((Provider) searchRepositoryImplProvider);
    // Recent searches use their own LocalComponent source and a RecentSearchDataMapper, cached the
    // same way below.
    this.recentSearchLocalDataSourceProvider = new LocalComponentRecentSearchLocalDataSourceProvider(localComponentParam);
    this.recentSearchRepositoryImplProvider = RecentSearchRepositoryImpl_Factory.create(recentSearchLocalDataSourceProvider, RecentSearchDataMapper_Factory.create());
    this.bindRecentSearchRepositoryProvider = SingleCheck.provider((Provider) recentSearchRepositoryImplProvider);
  }

  @Override
  public CountryRepository provideCountryRepository() {
    // checkNotNullFromComponent throws NullPointerException if OuterDependencies returns null.
    // Nothing is cached, so each call asks again.
    return Preconditions.checkNotNullFromComponent(outerDependencies.provideCountryRepository());
  }

  @Override
  public CommonAnalyticsRepository provideCommonAnalyticsRepository() {
    return Preconditions.checkNotNullFromComponent(outerDependencies.provideCommonAnalyticsRepository());
  }

  @Override
  public SearchAnalyticsRepository provideSearchAnalyticsRepository() {
    return Preconditions.checkNotNullFromComponent(outerDependencies.provideSearchAnalyticsRepository());
  }

  @Override
  public OrderModeAndOrderFlowRepository provideOrderModeAndOrderFlowRepository() {
    return Preconditions.checkNotNullFromComponent(outerDependencies.provideOrderModeAndOrderFlowRepository());
  }

  @Override
  public LanguageRepository provideLanguageRepository() {
    return Preconditions.checkNotNullFromComponent(outerDependencies.provideLanguageRepository());
  }

  @Override
  public SelectedLocationRepository provideSelectedLocationRepository() {
    return Preconditions.checkNotNullFromComponent(outerDependencies.provideSelectedLocationRepository());
  }

  @Override
  public SearchRepository provideSearchRepository() {
    // The first call pulls the remote source, the memory source and all mappers; later calls
    // return the cached repository.
    return bindSearchRepositoryProvider.get();
  }

  @Override
  public RecentSearchRepository provideRecentSearchRepository() {
    // The first call reaches LocalComponent for the recent search source; later calls reuse the
    // cached repository.
    return bindRecentSearchRepositoryProvider.get();
  }

  @Override
  public FavoriteRepository provideFavoriteRepository() {
    return Preconditions.checkNotNullFromComponent(outerDependencies.provideFavoriteRepository());
  }

  @Override
  public FeatureToggleRepository provideFeatureToggleRepository() {
    return Preconditions.checkNotNullFromComponent(outerDependencies.provideFeatureToggleRepository());
  }

  // Rejects a null argument with NullPointerException before construction, so the component never
  // holds a null input.
  private static final class Factory implements SearchDataComponent.Factory {
    @Override
    public SearchDataComponent create(BaseComponent baseComponent,
        OuterDependencies outerDependencies, BffOuterDependencies bffOuterDependencies,
        BffComponent bffComponent, LocalComponent localComponent) {
      Preconditions.checkNotNull(baseComponent);
      Preconditions.checkNotNull(outerDependencies);
      Preconditions.checkNotNull(bffOuterDependencies);
      Preconditions.checkNotNull(bffComponent);
      Preconditions.checkNotNull(localComponent);
      return new DaggerSearchDataComponent(baseComponent, outerDependencies, bffOuterDependencies, bffComponent, localComponent);
    }
  }

  // Defers the BffComponent call until get runs, so the remote source is requested only when the
  // search repository is first built. It throws NullPointerException if BffComponent returns null.
  private static final class BffComponentSearchRemoteDataSourceProvider implements Provider<SearchRemoteDataSource> {
    private final BffComponent bffComponent;

    BffComponentSearchRemoteDataSourceProvider(BffComponent bffComponent) {
      this.bffComponent = bffComponent;
    }

    @Override
    public SearchRemoteDataSource get() {
      return Preconditions.checkNotNullFromComponent(bffComponent.searchRemoteDataSource());
    }
  }

  // Reads the in-memory page store from LocalComponent when the search repository is first built,
  // and throws NullPointerException if it is null.
  private static final class LocalComponentSearchMemoryDataSourceProvider implements Provider<KeyValueDataSource<SearchDataParameters, SearchPageDataModel>> {
    private final LocalComponent localComponent;

    LocalComponentSearchMemoryDataSourceProvider(LocalComponent localComponent) {
      this.localComponent = localComponent;
    }

    @Override
    public KeyValueDataSource<SearchDataParameters, SearchPageDataModel> get() {
      return Preconditions.checkNotNullFromComponent(localComponent.searchMemoryDataSource());
    }
  }

  // Reads the recent search source from LocalComponent when the recent search repository is first
  // built, with the same null check.
  private static final class LocalComponentRecentSearchLocalDataSourceProvider implements Provider<RecentSearchLocalDataSource> {
    private final LocalComponent localComponent;

    LocalComponentRecentSearchLocalDataSourceProvider(LocalComponent localComponent) {
      this.localComponent = localComponent;
    }

    @Override
    public RecentSearchLocalDataSource get() {
      return Preconditions.checkNotNullFromComponent(localComponent.recentSearchLocalDataSource());
    }
  }
}
