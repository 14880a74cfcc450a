package com.telvinor.android.repositories.generic

import java.util.concurrent.ConcurrentHashMap

/**
 * A [KeyValueDataSource] kept in memory for as long as its instance lives.
 */
open class KeyValueMemoryDataSource<KeyType, ValueType> : KeyValueDataSource<KeyType, ValueType> {

    private val values = ConcurrentHashMap<KeyType, ValueType>()

    override fun get(key: KeyType): ValueType? = values[key]

    override fun set(key: KeyType, value: ValueType) {
        values[key] = value
    }

    override fun remove(key: KeyType): ValueType? = values.remove(key)

    override fun clear() = values.clear()
}
