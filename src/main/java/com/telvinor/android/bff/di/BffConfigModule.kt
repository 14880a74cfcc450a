/*
 * Provides two Retrofit stacks. Search uses a shared OkHttpClient with header and logging
 * interceptors on bffBaseUrl. Assistant goes through RetrofitServiceFactory on assistantBaseUrl
 * with logging and an eight-hour cache policy. The URL getters read a configuration field that
 * providers set as a side effect. Dependency order makes that work: Retrofit needs OkHttpClient,
 * which needs HeaderInterceptor, and the assistant service needs HttpClientFactory. Both of those
 * providers run first.
 */
package com.telvinor.android.bff.di

import android.content.Context
import com.telvinor.android.bff.assistant.service.AssistantContentService
import com.telvinor.android.bff.common.authenticators.RefreshTokenApiMapper
import com.telvinor.android.bff.common.authenticators.TokenApiMapper
import com.telvinor.android.bff.common.factories.HttpClientFactory
import com.telvinor.android.bff.common.factories.RetrofitServiceFactory
import com.telvinor.android.bff.common.interceptors.CachePolicyInterceptor
import com.telvinor.android.bff.common.interceptors.HeaderInterceptor
import com.telvinor.android.bff.common.interceptors.LoggingInterceptor
import com.telvinor.android.bff.search.service.SearchService
import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.commonkotlin.configuration.TakeawayConfiguration
import com.telvinor.android.commonkotlin.preferences.UserInfoPreferences
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object BffConfigModule {

    // The graph's settings, taken by the providers that receive them before the URLs are read.
    private lateinit var configuration: TakeawayConfiguration
    /**
     * Both getters read the field on every access, so they follow whichever configuration was
     * stored last.
     */
    private val bffBaseUrl: String get() = configuration.bffBaseUrl
    private val assistantBaseUrl: String get() = configuration.assistantBaseUrl
    @Provides
    @Reusable
    fun providesRetrofit(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory): Retrofit {
        // bffBaseUrl is read here, after building the OkHttpClient has already run
        // providesHeaderInterceptor and set configuration.
        return Retrofit.Builder()
            .addConverterFactory(gsonConverterFactory)
            .client(okHttpClient)
            .baseUrl(bffBaseUrl)
            .build()
    }

    @Provides
    @Reusable
    fun providesOkHttpClient(
        headerInterceptor: HeaderInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    @Provides
    @Reusable
    fun providesGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    @Provides
    @Reusable
    fun providesLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor()

    /**
     * Along with building the interceptor, stores the bound configuration for the URL getters.
     */
    @Provides
    @Reusable
    fun providesHeaderInterceptor(configuration: TakeawayConfiguration): HeaderInterceptor = HeaderInterceptor(
        configuration.also { this.configuration = it }
    )

    @Provides
    @Reusable
    fun providesDishSearchService(retrofit: Retrofit): SearchService =
        retrofit.create(SearchService::class.java)

    @Provides
    @Reusable
    fun provideHttpClientFactory(
        context: Context
    ): HttpClientFactory = HttpClientFactory(context = context).also { configuration = TakeawayConfiguration(context) }

    @Provides
    @Reusable
    fun providesAssistantContentService(
        httpClientFactory: HttpClientFactory,
        tokenApiMapper: TokenApiMapper,
        refreshTokenApiMapper: RefreshTokenApiMapper,
        userInfoPreferences: UserInfoPreferences
    ): AssistantContentService {

        // CachePolicyInterceptor turns the eight-hour EXPIRES policy into max-age=28800 on this
        // client's requests and responses.
        val interceptorScopes: List<Any> = listOf(
            LoggingInterceptor(),
            CachePolicyInterceptor(
                CachePolicy(
                    CachePolicy.Type.EXPIRES,
                    TimeUnit.HOURS.toMillis(8)
                )
            )
        )

        val retrofitService = RetrofitServiceFactory(
            baseUrl = assistantBaseUrl,
            httpClientFactory = httpClientFactory,
            tokenApiMapper = tokenApiMapper,
            refreshTokenApiMapper = refreshTokenApiMapper,
            userInfoPreferences = userInfoPreferences
        )
        // Built with isAuthenticated = false, and the two interceptors above are handed to the
        // factory in this order.
        return retrofitService.buildService(
            AssistantContentService::class.java,
            isAuthenticated = false,
            interceptors = interceptorScopes
        )
    }
}
