/*
 * Maps repository interfaces used across the order flow to their implementation classes with
 * @Binds, so a request for an interface is served by the implementation's own binding with no
 * extra provider in between. It also supplies one String resource through a companion @Provides.
 * The class is abstract because @Binds methods have no body, and Dagger never creates an instance
 * of it.
 */
package com.telvinor.android.di.orderflow

import com.telvinor.android.domain.menurules.repository.MenuRulesRepository
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.basket.BasketRepositoryImpl
import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.menu.MenuRepositoryImpl
import com.telvinor.android.repositories.menurules.MenuRulesRepositoryImpl
import com.telvinor.android.repositories.ordermode.OrderModeAndOrderFlowRepositoryImpl
import com.telvinor.android.repositories.selectedlocation.SelectedLocationRepositoryImpl
import com.telvinor.android.repositories.time.ServerTimeRepository
import com.telvinor.android.repositories.time.ServerTimeRepositoryImpl
import com.telvinor.android.repositories.user.ClientIdsRepository
import com.telvinor.android.repositories.user.UserRepository
import com.telvinor.android.repositories.user.UserRepositoryImpl
import com.telvinor.android.repositories.userinfo.UserInfoRepository
import com.telvinor.android.repositories.userinfo.UserInfoRepositoryImpl
import com.telvinor.android.data.experiments.repository.FeatureToggleRepositoryImpl
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository
import com.telvinor.android.repository.deliveryarea.DeliveryAreaRepository
import com.telvinor.android.repository.deliveryarea.DeliveryAreaRepositoryImpl
import com.telvinor.android.domain.personaldetails.repositories.PersonalDetailsRepository
import android.content.Context
import com.telvinor.android.R
import dagger.Binds
import dagger.Module
import dagger.Provides

/** The order flow's repositories that none of the app's modules binds to their interfaces. */
@Module
internal abstract class OrderFlowRepositoriesModule {

    @Binds
    abstract fun bindBasketRepository(repository: BasketRepositoryImpl): BasketRepository

    @Binds
    abstract fun bindMenuRepository(repository: MenuRepositoryImpl): MenuRepository

    /**
     * ServerTimeRepository is not exposed by OrderFlowComponent, so this binding is reached only
     * when another injected object depends on it.
     */
    @Binds
    abstract fun bindServerTimeRepository(repository: ServerTimeRepositoryImpl): ServerTimeRepository

    @Binds
    abstract fun bindSelectedLocationRepository(repository: SelectedLocationRepositoryImpl): SelectedLocationRepository

    @Binds
    abstract fun bindOrderModeAndOrderFlowRepository(repository: OrderModeAndOrderFlowRepositoryImpl): OrderModeAndOrderFlowRepository

    @Binds
    abstract fun bindUserRepository(repository: UserRepositoryImpl): UserRepository

    @Binds
    abstract fun bindClientIdsRepository(repository: UserRepositoryImpl): ClientIdsRepository

    @Binds
    abstract fun bindUserInfoRepository(repository: UserInfoRepositoryImpl): UserInfoRepository

    @Binds
    abstract fun bindFeatureToggleRepository(repository: FeatureToggleRepositoryImpl): FeatureToggleRepository

    @Binds
    abstract fun bindDeliveryAreaRepository(repository: DeliveryAreaRepositoryImpl): DeliveryAreaRepository

    /**
     * The parameter is the checkout-package class, which must have its own binding; a request for
     * the domain interface is forwarded to it.
     */
    @Binds
    abstract fun bindPersonalDetailsRepository(repository: com.telvinor.android.repositories.checkout.personaldetails.repository.PersonalDetailsRepository): PersonalDetailsRepository

    @Binds
    abstract fun bindMenuRulesRepository(repository: MenuRulesRepositoryImpl): MenuRulesRepository

    /**
     * Provides a String with no qualifier, so every unqualified String dependency in the component
     * receives this value, and a second unqualified String binding would fail the build as a
     * duplicate. The method is unscoped, so the resource is read from the factory-bound Context
     * each time it is provided.
     */
    companion object {
        /** The Google key that geocoding falls back on when the country has none of its own. */
        @Provides
        fun provideGoogleApiKeyFallback(context: Context): String = context.getString(R.string.google_api_key_fallback)
    }
}
