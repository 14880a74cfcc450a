package com.telvinor.android.optimizely.feature

import javax.inject.Inject

/**
 * The app's feature flags and their variables. This build has no remote flag service, so every
 * flag and variable has the default that its caller passes.
 */
class FeatureManager @Inject constructor() {

    fun get(feature: Feature, default: Boolean): FeatureValue<Boolean> = FeatureValue(feature.key, default)

    fun getVariable(variable: FeatureVariable, default: String): FeatureValue<String> = FeatureValue(variable.key, default)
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
