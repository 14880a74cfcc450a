/*
 * Loads the iDEAL banks a restaurant offers and keeps the bank the customer chose.
 * IdealBanksRemoteDataSource fetches the list for one restaurant, and
 * IdealBankLocalKeyValueDataSource is an in-memory store keyed by the request parameters.
 * IdealBanksRepository hands both to CachingRepository, while the chosen bank's name sits apart in
 * a single-value store.
 */
package com.telvinor.android.repositories.idealbanks

import com.telvinor.android.repositories.generic.CachingRepository
import com.telvinor.android.repositories.generic.KeyValueDataSource
import com.telvinor.android.repositories.generic.KeyValueMemoryDataSource
import com.telvinor.android.repositories.generic.ValueDataSource
import com.telvinor.android.repositories.generic.ValueMemoryDataSource
import com.telvinor.android.repositories.service.IRequestParameters
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.service.requestResult
import com.telvinor.android.repositories.shared.request.RequestHelper
import com.telvinor.android.repositories.shared.request.result.RequestResult
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A data class, so two requests for the same restaurant id are equal and share one stored entry.
 */
data class IdealBanksRequestParameters(val restaurantID: String) : IRequestParameters

class IdealBanksDataModel : RequestResult() {
    /**
     * Empty until set, so a model with no banks lists nothing rather than null.
     */
    var banks: List<Bank> = emptyList()

    class Bank(val id: String, val name: String)
}

class IdealBanksRemoteDataSource @Inject constructor(
    private val requestHelper: RequestHelper
) : WsRequestDataSource<IdealBanksRequestParameters, IdealBanksDataModel> {

    /**
     * Builds a new Retrofit client for the restaurant id on each request.
     */
    override suspend fun request(params: IdealBanksRequestParameters): RequestResponse<IdealBanksDataModel> =
        requestResult(requestHelper.getRetrofitIdealBanks(params.restaurantID).create(ApiRequestManager::class.java))
}

class IdealBankLocalKeyValueDataSource @Inject constructor() :
    KeyValueMemoryDataSource<IdealBanksRequestParameters, IdealBanksDataModel>()

/** The name of the iDEAL bank the customer chose. */
@Singleton
class IdealBankValueDataSource @Inject constructor() : ValueMemoryDataSource<String>()

class IdealBanksRepository @Inject constructor(
    remoteDataSource: WsRequestDataSource<IdealBanksRequestParameters, IdealBanksDataModel>,
    localDataSource: KeyValueDataSource<IdealBanksRequestParameters, IdealBanksDataModel>,
    private val selectedBankDataSource: ValueDataSource<String>
) : CachingRepository<IdealBanksRequestParameters, IdealBanksDataModel>(remoteDataSource, localDataSource) {

    /**
     * Reads and writes pass straight to the injected value store, and setting null clears the
     * choice.
     */
    var selectedIdealBankName: String?
        get() = selectedBankDataSource.get()
        set(value) = selectedBankDataSource.set(value)
}
