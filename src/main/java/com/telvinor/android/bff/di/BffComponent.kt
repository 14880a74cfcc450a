/*
 * Dagger component that builds the graph from the two modules and exposes the search and assistant
 * remote data sources. The Context, configuration and user preferences enter as bound instances
 * through the factory.
 */
package com.telvinor.android.bff.di

import android.content.Context
import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import com.telvinor.android.commonkotlin.preferences.UserInfoPreferences
import com.telvinor.android.data.assistant.datasource.AssistantRemoteDataSource
import com.telvinor.android.data.search.datasource.SearchRemoteDataSource
import dagger.BindsInstance
import dagger.Component

@Component(modules = [BffConfigModule::class, BffDatasourcesModule::class])
interface BffComponent {

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance context: Context,
            @BindsInstance configuration: TakeawayConfiguration,
            @BindsInstance userInfoPreferences: UserInfoPreferences
        ): BffComponent
    }

    companion object {
        /**
         * Holds the first component built; later getInstance calls return it and ignore their
         * arguments.
         */
        var component: BffComponent? = null

        fun getInstance(
            context: Context,
            configuration: TakeawayConfiguration,
            userInfoPreferences: UserInfoPreferences
        ): BffComponent = component ?: DaggerBffComponent.factory()
            .create(context, configuration, userInfoPreferences).also { component = it }
    }

    fun searchRemoteDataSource(): SearchRemoteDataSource
    fun assistantRemoteDataSource(): AssistantRemoteDataSource
}
