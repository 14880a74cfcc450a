package com.telvinor.android.repositories.generic

/**
 * A local store of values by key.
 */
interface KeyValueDataSource<KeyType, ValueType> {

    fun get(key: KeyType): ValueType?

    fun set(key: KeyType, value: ValueType)

    /**
     * Removes the entry of [key] and returns the value it held.
     */
    fun remove(key: KeyType): ValueType?

    fun clear()
}
