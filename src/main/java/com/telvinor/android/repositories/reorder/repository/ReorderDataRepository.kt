package com.telvinor.android.repositories.reorder.repository

/** The data of a reorder in progress. */
interface ReorderDataRepository {
    fun clear()
}
