/*
 * Tells injection which DataStore, chosen by target, a parameter receives.
 */
package com.telvinor.android.local.datastore

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DataStoreQualifier(val target: DataStoreTarget)
