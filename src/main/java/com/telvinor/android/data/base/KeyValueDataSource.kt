/*
 * Generic key-value contract whose reads may return null.
 */
package com.telvinor.android.data.base

interface KeyValueDataSource<K, V> {

    fun get(key: K): V?

    operator fun set(key: K, value: V)
}
