package com.telvinor.android

/**
 * Maps a model of the data layer to its domain model and back.
 */
interface DataMapper<Data, Domain> {
    fun mapToDomain(data: Data): Domain
    fun mapToData(domain: Domain): Data
}
