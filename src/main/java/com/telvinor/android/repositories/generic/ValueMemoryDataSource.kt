package com.telvinor.android.repositories.generic

/**
 * A [ValueDataSource] kept in memory for as long as its instance lives.
 */
open class ValueMemoryDataSource<ValueType> : ValueDataSource<ValueType> {

    @Volatile
    private var value: ValueType? = null

    override fun get(): ValueType? = value

    override fun set(value: ValueType?) {
        this.value = value
    }
}
