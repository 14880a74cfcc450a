package com.telvinor.android.repositories.bff.repository

/** A repository of the app API, keyed by its request parameters [P], holding results [R]. */
abstract class BffBaseRepository<P, R>
