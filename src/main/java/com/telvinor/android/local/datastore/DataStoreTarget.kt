/*
 * Names each DataStore so that DataStoreQualifier can tell the injected instances apart.
 */
package com.telvinor.android.local.datastore

enum class DataStoreTarget {
  RecentSearches,
  ChatSession
}
