/*
 * Declares two separate Preferences DataStore files, each with its own Context extension delegate
 * and a single key, so that recent searches and the chat session are stored apart.
 */
package com.telvinor.android.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

object DataStoreConfiguration {

  object RecentSearches {
    /**
     * The preferencesDataStore delegate keeps one instance for this file name, and a second
     * DataStore on the same file is not allowed, so access goes through this property.
     */
    val Context.recentSearchesDataStore: DataStore<Preferences> by preferencesDataStore(name = "RecentSearches")

    /**
     * Stored as a string set, so duplicate searches collapse into one entry.
     */
    val recentSearches: Preferences.Key<Set<String>> = stringSetPreferencesKey(name = "RecentSearches")
  }

  object ChatSession {
    val Context.chatSessionDataStore: DataStore<Preferences> by preferencesDataStore(name = "ChatSession")

    val chatSession: Preferences.Key<String> = stringPreferencesKey(name = "ChatSession")
  }
}
