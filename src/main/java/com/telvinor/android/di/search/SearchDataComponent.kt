/*
 * Builds the search feature's data graph. Its factory takes five component instances whose
 * provision methods become bindings here, alongside DataModule's, and the component exposes ten
 * repositories built from them. Search and recent searches are not among OuterDependencies'
 * getters, so they come from DataModule, BaseComponent, BffComponent or LocalComponent.
 */
package com.telvinor.android.di.search

import com.telvinor.android.bff.di.BffComponent
import com.telvinor.android.data.di.DataModule
import com.telvinor.android.di.base.BaseComponent
import com.telvinor.android.di.outer.BffOuterDependencies
import com.telvinor.android.di.outer.OuterDependencies
import com.telvinor.android.domain.analytics.respository.CommonAnalyticsRepository
import com.telvinor.android.domain.analytics.respository.SearchAnalyticsRepository
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository
import com.telvinor.android.domain.favorite.repository.FavoriteRepository
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.domain.recentsearch.repository.RecentSearchRepository
import com.telvinor.android.domain.search.repository.SearchRepository
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.local.di.LocalComponent
import dagger.Component

@Component(
    dependencies = [
        BaseComponent::class,
        OuterDependencies::class,
        BffOuterDependencies::class,
        BffComponent::class,
        LocalComponent::class
    ],
    modules = [DataModule::class]
)
interface SearchDataComponent {

    @Component.Factory
    interface Factory {
        /**
         * Every dependency listed above must appear here exactly once, and Dagger's generated
         * factory rejects a null argument.
         */
        fun create(
            baseComponent: BaseComponent,
            outerDependencies: OuterDependencies,
            bffOuterDependencies: BffOuterDependencies,
            bffComponent: BffComponent,
            localComponent: LocalComponent
        ): SearchDataComponent
    }

    /**
     * These methods are named like OuterDependencies' getters, but Dagger matches bindings by
     * return type, not by name.
     */
    fun provideCountryRepository(): CountryRepository
    fun provideCommonAnalyticsRepository(): CommonAnalyticsRepository
    fun provideSearchAnalyticsRepository(): SearchAnalyticsRepository
    fun provideOrderModeAndOrderFlowRepository(): OrderModeAndOrderFlowRepository
    fun provideLanguageRepository(): LanguageRepository
    fun provideSelectedLocationRepository(): SelectedLocationRepository
    fun provideSearchRepository(): SearchRepository
    fun provideRecentSearchRepository(): RecentSearchRepository
    fun provideFavoriteRepository(): FavoriteRepository
    fun provideFeatureToggleRepository(): FeatureToggleRepository
}
