package com.telvinor.android.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvinor.android.analytics.AnalyticsScreenNameManager
import com.telvinor.android.analytics.AnalyticsTitleManager
import com.telvinor.android.analytics.TrackingManager
import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.common.TextProvider
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.util.Result
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Base of the screens' view models: a coroutine scope on the background dispatcher that ends with
 * the view model, the chosen country and language, and the analytics members that Dagger injects.
 */
abstract class BaseViewModel(
    private val configRepository: ConfigRepository,
    dispatchers: CoroutineContextProvider
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var analyticsTitleManager: AnalyticsTitleManager

    @Inject
    lateinit var analyticsScreenNameManager: AnalyticsScreenNameManager

    @Inject
    lateinit var trackingManager: TrackingManager

    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatchers.io

    val country: Country
        get() = configRepository.country ?: error("no country chosen")

    val language: Language
        get() = configRepository.currentLanguage

    /** The countries the app is set up for; the chosen one while there is one. */
    val countryList: List<Country>?
        get() = configRepository.country?.let { listOf(it) }

    fun getTranslatedText(area: String, key: String, subArea: String): String =
        TextProvider.get(area = area, key = key, subArea = subArea)

    fun <T> Result<T>.successValue(): T? = (this as? Result.Success)?.value

    fun <T> LiveData<T>.mutable(): MutableLiveData<T> = this as MutableLiveData<T>

    @JvmName("mutableOf")
    fun <T> mutable(liveData: LiveData<T>): MutableLiveData<T> = liveData as MutableLiveData<T>

    /** Fires a one-shot event. */
    operator fun LiveData<Unit>.invoke() = mutable().postValue(Unit)

    @JvmName("invokeEvent")
    fun invoke(event: LiveData<Unit>) = event()

    override fun onCleared() {
        cancel()
    }
}
