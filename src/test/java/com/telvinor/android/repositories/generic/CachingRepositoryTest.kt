/*
 * Tests CachingRepository.fetch for each CachePolicy type, using a counting remote source and an
 * in-memory key-value store. The remote answers "<id>-<call number>", so each body shows which
 * network call produced it. Setting its fail flag turns the answers into status 500. The tests
 * read the local store directly to see what fetch wrote.
 */
package com.telvinor.android.repositories.generic

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.repositories.service.IRequestParameters
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CachingRepositoryTest {

    /**
     * A data class, so two Params with the same id act as the same cache key.
     */
    private data class Params(val id: String) : IRequestParameters

    private class CountingRemote : WsRequestDataSource<Params, String> {
        var calls = 0
        var fail = false
        override suspend fun request(params: Params): RequestResponse<out String> {
            // The counter goes up before the fail check, so failed calls are counted too.
            calls++
            return if (fail) RequestResponse(500) else RequestResponse(200, "${params.id}-$calls")
        }
    }

    private val remote = CountingRemote()
    private val local = KeyValueMemoryDataSource<Params, String>()
    /**
     * An anonymous subclass with no overrides, so each test runs only the base class's fetch.
     */
    private val repository = object : CachingRepository<Params, String>(remote, local) {}
    private val key = Params("a")

    /**
     * Each test expects fetch to return a response; the !! fails the test if it returns null.
     */
    private suspend fun fetch(type: CachePolicy.Type) = repository.fetch(key, CachePolicy(type))!!

    @Test
    fun `NEVER and REFRESH always call the network and only REFRESH stores`() = runBlocking {
        assertEquals("a-1", fetch(CachePolicy.Type.NEVER).successBody)
        assertNull(local.get(key))
        assertEquals("a-2", fetch(CachePolicy.Type.REFRESH).successBody)
        assertEquals("a-2", local.get(key))
        // The next REFRESH is the third network call and returns 500. The store still holds "a-2",
        // so a failed refresh leaves the cached value in place.
        remote.fail = true
        assertEquals(500, fetch(CachePolicy.Type.REFRESH).statusCode)
        assertEquals("a-2", local.get(key))
    }

    @Test
    fun `ALWAYS serves the cache with 304 and fetches and stores only on a miss`() = runBlocking {
        val first = fetch(CachePolicy.Type.ALWAYS)
        assertEquals(200 to "a-1", first.statusCode to first.successBody)
        val cached = fetch(CachePolicy.Type.ALWAYS)
        assertEquals(304 to "a-1", cached.statusCode to cached.successBody)
        // A single network call shows that the second ALWAYS fetch was served from the store.
        assertEquals(1, remote.calls)
    }

    @Test
    fun `CLEAR serves a cached value once and does not store on a miss`() = runBlocking {
        local.set(key, "cached")
        val cached = fetch(CachePolicy.Type.CLEAR)
        assertEquals(304 to "cached", cached.statusCode to cached.successBody)
        assertEquals(0, remote.calls)
        assertEquals("a-1", fetch(CachePolicy.Type.CLEAR).successBody)
        // The miss went to the network ("a-1") but wrote nothing, and the cached value was served
        // only once.
        assertNull(local.get(key))
    }
}
