/*
 * Pages search results for one query: each load fetches a page of movies and a page of shows
 * together on an IO coroutine scope and passes the merged, title-sorted list to the paging
 * callback. Every load stores a retry closure, posts LOADING, then posts EMPTY, DONE or (through
 * jobErrorHandler) ERROR, which observers read through getPaginationState. Invalidating cancels
 * running loads before the paging library drops the source.
 */
package com.sollano.at100hd.domain.pagination

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.paging.PageKeyedDataSource
import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.domain.pojo.SearchItem
import com.sollano.at100hd.domain.repository.Repository
import com.sollano.at100hd.util.ContentType
import com.sollano.at100hd.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

class SearchDataSource(
    private val query: String,
    private val repository: Repository
) : PageKeyedDataSource<Int, SearchItem>() {

    private var state: SingleLiveEvent<PaginationState> = SingleLiveEvent()
    private var job = SupervisorJob()
    /**
     * A new handler is built on each read, but the scope keeps only the one read at construction;
     * an uncaught failure in a load, such as the HttpException below, is logged and becomes ERROR.
     */
    private val jobErrorHandler: CoroutineExceptionHandler
        get() = CoroutineExceptionHandler { _, exception ->
            Log.e(SearchDataSource::class.java.simpleName, "An error happened: $exception")
            updateState(PaginationState.ERROR)
        }
    private val io: CoroutineContext = Dispatchers.IO
    /**
     * The SupervisorJob keeps one failed load from cancelling the other loads in this scope.
     */
    private val scope = CoroutineScope(jobErrorHandler + io + job)
    /**
     * Set when each load starts and cleared after a successful response, so it stays non-null only
     * while a load is pending or after it failed.
     */
    private var retryQuery: (() -> Any)? = null

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, SearchItem>
    ) {
        retryQuery = { loadInitial(params, callback) }

        // Pages start at 1, so the next key is 2; the previous key is null, so loadBefore has
        // nothing to load.
        executeQuery(1, query) { result ->
            callback.onResult(result, null, 2)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, SearchItem>) {
        val page = params.key
        retryQuery = { loadAfter(params, callback) }
        // The key moves up by one, e.g. loading page 3 gives next key 4.
        executeQuery(page, query) { result -> callback.onResult(result, page + 1) }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, SearchItem>) {
        //Not needed
    }

    private fun executeQuery(
        page: Int,
        query: String,
        callback: (List<SearchItem>) -> Unit
    ) {
        updateState(PaginationState.LOADING)
        scope.launch {
            // Movies and shows use the same page number, at 10 each, so one page holds up to 20
            // items.
            val params = hashMapOf<String, String>(
                "pagination[movies][page]" to "${page}",
                "pagination[movies][pageSize]" to "10",
                "pagination[shows][page]" to "${page}",
                "pagination[shows][pageSize]" to "10"
            )

            val searchResponse = repository.search(query, params)
            // Throwing skips the callback and hands the failure to jobErrorHandler.
            if (!searchResponse.isSuccessful) throw HttpException(searchResponse)
            retryQuery = null
            val searchResult = searchResponse.body()
            val pageItems = arrayListOf<SearchItem>()
            // EMPTY only when both lists are null or empty; one non-empty list is enough for DONE.
            if ((searchResult?.movies?.data == null || searchResult.movies.data.isEmpty()) && (searchResult?.shows?.data == null || searchResult.shows.data.isEmpty())) {
                updateState(PaginationState.EMPTY)
            } else {
                updateState(PaginationState.DONE)
                searchResult?.movies?.data?.apply {
                    onEach {
                        it.type = ContentType.MOVIE
                    }
                    pageItems.addAll(this)
                }
                searchResult?.shows?.data?.apply {
                    onEach {
                        it.type = ContentType.SERIES
                    }
                    pageItems.addAll(this)
                }
            }
            // Sorting covers only this page, so titles are not in order across page boundaries.
            if (pageItems.size > 1) {
                pageItems.sortBy {
                    it.title
                }
            }

            // Runs on the IO dispatcher, not the main thread.
            callback(pageItems)
        }
    }

    fun refresh() {
        invalidate()
    }

    private fun updateState(pState: PaginationState) {
        state.postValue(pState)
    }

    fun getPaginationState(): LiveData<PaginationState> = state

    override fun invalidate() {
        // Cancels in-flight loads but leaves the SupervisorJob active.
        job.cancelChildren()
        super.invalidate()
    }
}
