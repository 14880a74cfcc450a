/*
 * Maps the config, country, language and recent-search repository interfaces to their
 * implementations for Dagger, with no construction logic of its own. The country and language
 * implementations each answer for two interfaces: a legacy one under repositories.config and a
 * domain one. Old and new callers therefore resolve to the same class.
 */
package com.telvinor.android.di.modules.app

import com.telvinor.android.data.recentsearch.repository.RecentSearchRepositoryImpl
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.domain.recentsearch.repository.RecentSearchRepository
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.config.ConfigRepositoryImpl
import com.telvinor.android.repositories.config.country.CountryRepositoryImpl
import com.telvinor.android.repositories.config.language.LanguageRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.Reusable
import javax.inject.Singleton

@Module
internal abstract class ConfigModule {
    @Singleton
    @Binds
    abstract fun bindConfigRepository(configRepository: ConfigRepositoryImpl): ConfigRepository

    @Singleton
    @Binds
    abstract fun bindLegacyCountryRepository(countryRepositoryImpl: CountryRepositoryImpl): com.telvinor.android.repositories.config.country.CountryRepository

    @Singleton
    @Binds
    abstract fun bindCountryRepository(countryRepositoryImpl: CountryRepositoryImpl): CountryRepository

    @Singleton
    @Binds
    abstract fun bindLegacyLanguageRepository(languageRepositoryImpl: LanguageRepositoryImpl): com.telvinor.android.repositories.config.language.LanguageRepository

    @Singleton
    @Binds
    abstract fun bindLanguageRepository(languageRepositoryImpl: LanguageRepositoryImpl): LanguageRepository

    @Reusable
    @Binds
    abstract fun bindRecentSearchRepository(recentSearchRepository: RecentSearchRepositoryImpl): RecentSearchRepository
}
