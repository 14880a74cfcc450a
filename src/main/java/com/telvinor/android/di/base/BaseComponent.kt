package com.telvinor.android.di.base

/**
 * The app-wide graph that the feature data components depend on.
 */
interface BaseComponent
