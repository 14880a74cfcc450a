/*
 * An injectable class that Dagger can build with no dependencies.
 */
package com.telvinor.android.core.sidebar.usecase

import javax.inject.Inject

class GetLoyaltyPointsInfo @Inject constructor()
