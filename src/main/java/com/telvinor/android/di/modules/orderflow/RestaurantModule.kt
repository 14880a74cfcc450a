/*
 * Supplies the restaurant and restaurant-list repositories together with their data sources. The
 * companion builds the data sources by hand. The list remote source gets a RequestHelper and a
 * legacy list-item converter, the single-restaurant remote source gets a FastlyRequestHelper, and
 * the two local sources take no arguments. The hygiene rating service is assembled from
 * configuration and a fixed interceptor list. HygieneRatingRepository is exposed under a generic
 * BffBaseRepository key.
 */
package com.telvinor.android.di.modules.orderflow

import android.content.Context
import com.telvinor.android.bff.common.interceptors.HeaderInterceptor
import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import com.telvinor.android.repositories.bff.api.v1.services.HygieneRatingService
import com.telvinor.android.repositories.bff.datasource.BaseRemoteDataSource
import com.telvinor.android.bff.common.factories.HttpClientFactory
import com.telvinor.android.bff.common.interceptors.CachePolicyInterceptor
import com.telvinor.android.bff.common.interceptors.LoggingInterceptor
import com.telvinor.android.repositories.bff.interceptors.RateLimitInterceptor
import com.telvinor.android.repositories.bff.repository.BffBaseRepository
import com.telvinor.android.repositories.hygienerating.HygieneRatingRepository
import com.telvinor.android.repositories.hygienerating.HygieneRatingRequestParameters
import com.telvinor.android.repositories.hygienerating.model.HygieneRatingDataModel
import com.telvinor.android.repositories.restaurant.RestaurantListRepository
import com.telvinor.android.repositories.restaurant.RestaurantListRepositoryImpl
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.restaurant.RestaurantRepositoryImpl
import com.telvinor.android.repositories.restaurant.datasources.MenuHeaderUrlLocalDataSource
import com.telvinor.android.repositories.restaurant.datasources.RestaurantListLocalDataSource
import com.telvinor.android.repositories.restaurant.datasources.RestaurantListRemoteDataSource
import com.telvinor.android.repositories.restaurant.datasources.RestaurantRemoteDataSource
import com.telvinor.android.repositories.restaurant.model.fallback.restaurantlist.RestaurantListItemLegacyConverter
import com.telvinor.android.repositories.service.fastly.FastlyRequestHelper
import com.telvinor.android.repositories.shared.request.RequestHelper
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
internal abstract class RestaurantModule {

    internal companion object {
        @Provides
        @Reusable
        fun provideRestaurantListRemoteDataSource(
            requestHelper: RequestHelper,
            converter: RestaurantListItemLegacyConverter
        ) = RestaurantListRemoteDataSource(
            requestHelper = requestHelper,
            converter = converter
        )

        @Provides
        @Reusable
        fun provideRestaurantListMemoryDataSource() = RestaurantListLocalDataSource()

        @Provides
        @Reusable
        fun provideMenuHeaderUrlLocalDataSource() = MenuHeaderUrlLocalDataSource()

        /**
         * Unlike the list source, which uses RequestHelper, this source is given the
         * FastlyRequestHelper, so the two remote sources issue requests through different helpers.
         */
        @Provides
        @Reusable
        fun provideRestaurantRemoteDataSource(requestHelper: FastlyRequestHelper) =
            RestaurantRemoteDataSource(requestHelper)

        @Provides
        @Reusable
        fun provideHygieneRatingService(
            context: Context,
            takeawayConfiguration: TakeawayConfiguration
        ): HygieneRatingService = BaseRemoteDataSource(
            takeawayConfiguration.bffBaseUrl,
            HttpClientFactory(context = context)
        ).buildService(
            HygieneRatingService::class.java,
            interceptors = listOf(
                LoggingInterceptor(),
                RateLimitInterceptor(),
                HeaderInterceptor(takeawayConfiguration),
                CachePolicyInterceptor(
                    CachePolicy(
                        type = CachePolicy.Type.EXPIRES,
                        cacheExpire = takeawayConfiguration.bffDefaultCacheExpire
                    )
                )
            )
        )
    }

    /**
     * Makes the concrete HygieneRatingRepository reachable under the generic key
     * BffBaseRepository<HygieneRatingRequestParameters, HygieneRatingDataModel>.
     */
    @Reusable
    @Binds
    abstract fun bindHygieneRatingRepository(
        hygieneRatingRepository: HygieneRatingRepository
    ): BffBaseRepository<HygieneRatingRequestParameters, HygieneRatingDataModel>

    @Reusable
    @Binds
    abstract fun bindRestaurantListRepository(restaurantListRepository: RestaurantListRepositoryImpl): RestaurantListRepository

    @Reusable
    @Binds
    abstract fun bindRestaurantRepository(restaurantRepository: RestaurantRepositoryImpl): RestaurantRepository
}
