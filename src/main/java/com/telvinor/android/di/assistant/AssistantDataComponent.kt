/*
 * Dagger component that assembles the assistant feature's data layer from DataModule and five
 * parent graphs passed in as component dependencies. It exposes ten repositories to its callers.
 * Its factory takes all five parents in a single call, so a caller must already hold every one of
 * them before this component can exist.
 */
package com.telvinor.android.di.assistant

import com.telvinor.android.bff.di.BffComponent
import com.telvinor.android.data.di.DataModule
import com.telvinor.android.di.base.BaseComponent
import com.telvinor.android.di.outer.BffOuterDependencies
import com.telvinor.android.di.outer.OuterDependencies
import com.telvinor.android.domain.analytics.respository.AssistantAnalyticsRepository
import com.telvinor.android.domain.analytics.respository.CommonAnalyticsRepository
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.domain.legalurls.LegalUrlsRepository
import com.telvinor.android.domain.personaldetails.repositories.PersonalDetailsRepository
import com.telvinor.android.domain.support.assistant.repositories.AssistantRepository
import com.telvinor.android.domain.support.chat.repository.ChatSessionRepository
import com.telvinor.android.domain.user.repository.UserRepository
import com.telvinor.android.local.di.LocalComponent
import dagger.Component

/**
 * Component dependencies let this graph use the provision methods of those interfaces, while
 * DataModule adds bindings of its own. A type that no parent exposes and no module binds fails the
 * Dagger build.
 */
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
interface AssistantDataComponent {

    /**
     * Dagger implements this factory interface. Its create() requires every parent to be non-null
     * and receives them in exactly this order.
     */
    @Component.Factory
    interface Factory {
        fun create(
            baseComponent: BaseComponent,
            outerDependencies: OuterDependencies,
            bffOuterDependencies: BffOuterDependencies,
            bffComponent: BffComponent,
            localComponent: LocalComponent
        ): AssistantDataComponent
    }

    /**
     * Like the other methods below, this returns whatever binding the parents or DataModule supply
     * for the return type. The method name plays no part in the lookup.
     */
    fun provideUserFullNameRepository(): UserRepository
    fun provideLanguageRepository(): LanguageRepository
    fun provideAssistantRepository(): AssistantRepository
    fun provideCountryRepository(): CountryRepository
    fun provideLegalUrlsRepository(): LegalUrlsRepository
    fun provideFeatureToggleRepository(): FeatureToggleRepository
    fun providePersonalDetailsRepository(): PersonalDetailsRepository
    fun provideChatSessionRepository(): ChatSessionRepository
    fun provideCommonAnalyticsRepository(): CommonAnalyticsRepository
    fun provideAssistantAnalyticsRepository(): AssistantAnalyticsRepository
}
