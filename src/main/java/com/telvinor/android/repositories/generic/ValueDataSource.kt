package com.telvinor.android.repositories.generic

/**
 * A local store of one value.
 */
interface ValueDataSource<ValueType> {

    fun get(): ValueType?

    fun set(value: ValueType?)
}
