/*
 * Answers the feature data components' requests for app repositories. Most provide methods forward
 * to the order flow component, and the assistant analytics repository is built once from the
 * Firebase tracker. The four memberless interfaces get a new anonymous object on every call, so
 * two calls never return the same instance.
 */
package com.telvinor.android.di.outer

import com.telvinor.android.TakeawayApplication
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
 * The app's repositories for the feature data components, from the order flow's graph. Legal URLs,
 * common and search analytics and favourites have no members that any code here calls, so they are
 * served as bare implementations.
 */
class AppOuterDependencies(firebaseTracker: FirebaseTracker) : OuterDependencies {

    /**
     * Built when this object is constructed, so every call to provideAssistantAnalyticsRepository
     * returns this one instance, which shares the tracker passed in.
     */
    private val assistantAnalyticsRepository = AssistantAnalyticsRepositoryImpl(firebaseTracker)

    override fun provideAssistantAnalyticsRepository(): AssistantAnalyticsRepository = assistantAnalyticsRepository

    /**
     * This is a getter with no backing field. Each provide call asks TakeawayApplication for the
     * order flow component again at that moment, rather than keeping one taken at construction.
     */
    private val orderFlow get() = TakeawayApplication.getOrderFlowComponent()

    /**
     * Returns whatever the order flow component provides; this class adds no caching of its own.
     */
    override fun provideUserRepository(): UserRepository = orderFlow.userRepository()
    override fun provideLanguageRepository(): LanguageRepository = orderFlow.languageRepository()
    override fun provideCountryRepository(): CountryRepository = orderFlow.countryRepository()
    /**
     * These object expressions compile only because the interfaces declare no members. Adding an
     * abstract member to one of them would need a body here.
     */
    override fun provideLegalUrlsRepository(): LegalUrlsRepository = object : LegalUrlsRepository {}
    override fun provideFeatureToggleRepository(): FeatureToggleRepository = orderFlow.featureToggleRepository()
    override fun providePersonalDetailsRepository(): PersonalDetailsRepository = orderFlow.personalDetailsRepository()
    override fun provideCommonAnalyticsRepository(): CommonAnalyticsRepository = object : CommonAnalyticsRepository {}
    override fun provideSearchAnalyticsRepository(): SearchAnalyticsRepository = object : SearchAnalyticsRepository {}
    override fun provideOrderModeAndOrderFlowRepository(): OrderModeAndOrderFlowRepository = orderFlow.orderModeAndOrderFlowRepository()
    override fun provideSelectedLocationRepository(): SelectedLocationRepository = orderFlow.selectedLocationRepository()
    override fun provideFavoriteRepository(): FavoriteRepository = object : FavoriteRepository {}
}
