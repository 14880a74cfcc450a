package com.telvinor.android.di.outer

import com.telvinor.android.analytics.google.FirebaseTracker
import com.telvinor.android.analytics.repository.AssistantAnalyticsRepositoryImpl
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
 * The app's repositories for the feature data components. Those that no graph of the app holds
 * yet are not served.
 */
class AppOuterDependencies(firebaseTracker: FirebaseTracker) : OuterDependencies {

    private val assistantAnalyticsRepository = AssistantAnalyticsRepositoryImpl(firebaseTracker)

    override fun provideAssistantAnalyticsRepository(): AssistantAnalyticsRepository = assistantAnalyticsRepository

    override fun provideUserRepository(): UserRepository = TODO(NOT_IN_GRAPH)
    override fun provideLanguageRepository(): LanguageRepository = TODO(NOT_IN_GRAPH)
    override fun provideCountryRepository(): CountryRepository = TODO(NOT_IN_GRAPH)
    override fun provideLegalUrlsRepository(): LegalUrlsRepository = TODO(NOT_IN_GRAPH)
    override fun provideFeatureToggleRepository(): FeatureToggleRepository = TODO(NOT_IN_GRAPH)
    override fun providePersonalDetailsRepository(): PersonalDetailsRepository = TODO(NOT_IN_GRAPH)
    override fun provideCommonAnalyticsRepository(): CommonAnalyticsRepository = TODO(NOT_IN_GRAPH)
    override fun provideSearchAnalyticsRepository(): SearchAnalyticsRepository = TODO(NOT_IN_GRAPH)
    override fun provideOrderModeAndOrderFlowRepository(): OrderModeAndOrderFlowRepository = TODO(NOT_IN_GRAPH)
    override fun provideSelectedLocationRepository(): SelectedLocationRepository = TODO(NOT_IN_GRAPH)
    override fun provideFavoriteRepository(): FavoriteRepository = TODO(NOT_IN_GRAPH)

    private companion object {
        const val NOT_IN_GRAPH = "not in the app's graphs yet"
    }
}
