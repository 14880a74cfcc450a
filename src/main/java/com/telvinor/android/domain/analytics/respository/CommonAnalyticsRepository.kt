/*
 * Declares an analytics repository type with no members, so any object implements it.
 */
package com.telvinor.android.domain.analytics.respository

interface CommonAnalyticsRepository
