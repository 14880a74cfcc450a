package com.telvinor.android.domain.country

/**
 * The country the app serves.
 */
class Country
