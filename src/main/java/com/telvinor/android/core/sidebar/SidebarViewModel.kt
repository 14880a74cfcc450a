/*
 * Builds the sidebar's view model through constructor injection: the config repository and
 * coroutine dispatchers go straight to BaseViewModel, while the loyalty points, user, country
 * change, user info, legal info and sorted countries dependencies are kept as private fields of
 * the view model.
 */
package com.telvinor.android.core.sidebar

import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.core.country.ChangeCountry
import com.telvinor.android.core.country.GetSortedCountries
import com.telvinor.android.core.legal.usecase.GetLegalInfo
import com.telvinor.android.core.sidebar.usecase.GetLoyaltyPointsInfo
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.usecase.GetUserInfo
import javax.inject.Inject

class SidebarViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val getLoyaltyPointsInfo: GetLoyaltyPointsInfo,
    private val userRepository: UserRepository,
    private val changeCountry: ChangeCountry,
    private val getUserInfo: GetUserInfo,
    private val getLegalInfo: GetLegalInfo,
    private val sortCountries: GetSortedCountries,
    dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers)
