/*
 * Gathers the splash screen view model's dependencies in two stages: the config repository and
 * dispatchers go to BaseViewModel through the constructor, while the client ids and user
 * repositories are field-injected after construction.
 */
package com.telvinor.android.core.splash

import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper
import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.domain.dinein.repository.UserFlagRepository
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.config.language.LanguageRepository
import com.telvinor.android.repositories.user.ClientIdsRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.usecase.GetOrderFlow
import com.telvinor.android.usecase.GetOrderMode
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val languageRepository: LanguageRepository,
    private val getOrderMode: GetOrderMode,
    private val getOrderFlow: GetOrderFlow,
    private val userFlagRepository: UserFlagRepository,
    private val analyticsDeliveryTypeMapper: AnalyticsDeliveryTypeMapper,
    dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers) {

    /**
     * Set by SplashViewModel_MembersInjector only after the constructor has run, so reading it in
     * the constructor or an init block throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var clientRepository: ClientIdsRepository

    /**
     * Filled in by the same members injector, right after clientRepository.
     */
    @Inject
    lateinit var userRepository: UserRepository
}
