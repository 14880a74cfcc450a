package com.telvinor.android.repositories.service

/** A remote data source whose request runs in a coroutine. */
interface CoroutineDataSource<ParameterType, ResponseType> : WsRequestDataSource<ParameterType, ResponseType>
