/*
 * Lists the twelve repositories that a component depending on this interface, such as
 * SearchDataComponent, can inject. Dagger treats each method as a provision of its return type.
 * AppOuterDependencies implements it, mostly by forwarding to the order flow component.
 */
package com.telvinor.android.di.outer

import com.telvinor.android.domain.analytics.respository.AssistantAnalyticsRepository
import com.telvinor.android.domain.analytics.respository.CommonAnalyticsRepository
import com.telvinor.android.domain.analytics.respository.SearchAnalyticsRepository
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository
import com.telvinor.android.domain.favorite.repository.FavoriteRepository
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.domain.legalurls.LegalUrlsRepository
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.domain.personaldetails.repositories.PersonalDetailsRepository
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.domain.user.repository.UserRepository

/**
 * The app's repositories that the feature data components forward.
 */
interface OuterDependencies {
    /**
     * Each implementor must implement every getter here, so adding one means implementing it in
     * AppOuterDependencies too.
     */
    fun provideUserRepository(): UserRepository
    fun provideLanguageRepository(): LanguageRepository
    fun provideCountryRepository(): CountryRepository
    fun provideLegalUrlsRepository(): LegalUrlsRepository
    fun provideFeatureToggleRepository(): FeatureToggleRepository
    fun providePersonalDetailsRepository(): PersonalDetailsRepository
    fun provideCommonAnalyticsRepository(): CommonAnalyticsRepository
    /**
     * This is the only getter that AppOuterDependencies serves from a field held for the object's
     * lifetime; the others forward or build per call.
     */
    fun provideAssistantAnalyticsRepository(): AssistantAnalyticsRepository
    fun provideSearchAnalyticsRepository(): SearchAnalyticsRepository
    fun provideOrderModeAndOrderFlowRepository(): OrderModeAndOrderFlowRepository
    fun provideSelectedLocationRepository(): SelectedLocationRepository
    fun provideFavoriteRepository(): FavoriteRepository
}
