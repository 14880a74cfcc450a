package com.telvinor.android.optimizely.feature

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import javax.inject.Inject

/**
 * The app's feature flags and their variables, as feature_flags.json, which ships with the app,
 * sets them by key. A flag or variable that the file lacks has the default that its caller passes.
 */
class FeatureManager @Inject constructor() {

    fun get(feature: Feature, default: Boolean): FeatureValue<Boolean> =
        FeatureValue(feature.key, flags.get(feature.key)?.asBoolean ?: default)

    fun getVariable(variable: FeatureVariable, default: String): FeatureValue<String> =
        FeatureValue(variable.key, flags.get(variable.key)?.asString ?: default)

    private companion object {
        val flags: JsonObject by lazy {
            val stream = FeatureManager::class.java.getResourceAsStream("/feature_flags.json") ?: error("feature_flags.json is missing")
            stream.bufferedReader().use { JsonParser.parseReader(it).asJsonObject }
        }
    }
}

/** A flag or variable's value under [key]. */
class FeatureValue<T>(val key: String, val value: T)

/** A flag, per country. */
sealed class Feature(val key: String)

/** A flag's variable, per country. */
sealed class FeatureVariable(val key: String)

class RecalculateCoordinates(isoCode: String) : Feature("recalculate_coordinates_$isoCode")

class AgeVerification(isoCode: String) : Feature("age_verification_$isoCode")

class RecalculateCoordinatesEmptyResultHandlingMethod(isoCode: String) :
    FeatureVariable("recalculate_coordinates_${isoCode}_empty_result_handling_method")
