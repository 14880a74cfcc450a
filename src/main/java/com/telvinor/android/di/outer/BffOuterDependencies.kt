package com.telvinor.android.di.outer

/**
 * What the feature data components take from outside for the app API layer.
 */
interface BffOuterDependencies
