package com.telvinor.android.repositories.bff.api.v1.services

/** The app API's hygiene-rating service (built by RestaurantModule; no call of it is in this app yet). */
interface HygieneRatingService
