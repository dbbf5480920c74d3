/*
 * Pages a category's movies or shows from the server, asking for ten items per page and moving
 * forward only. loadInitial requests page 1 and loadAfter requests page N, both through
 * executeQuery. executeQuery runs the request on an IO coroutine, tags the items with the content
 * type and posts LOADING, then DONE or EMPTY; failures post ERROR through the scope's exception
 * handler. The last request is kept so retryFailedQuery can rerun a page that failed.
 */
package com.sollano.at100hd.domain.pagination

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.paging.PageKeyedDataSource
import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.domain.pojo.Content
import com.sollano.at100hd.domain.pojo.ContentCategory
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

class ContentDataSource(private val contentType: ContentType, private val contentCategory: ContentCategory, private val repository: Repository): PageKeyedDataSource<Int, Content>() {

    // Last load request, kept so a failed page can be retried
    private var retryQuery: (() -> Unit)? = null
    private var state = SingleLiveEvent<PaginationState>()
    /**
     * SupervisorJob keeps the scope usable after one load fails, so retries and later pages can
     * still launch.
     */
    private val job = SupervisorJob()
    private val io = Dispatchers.IO
    private val scope: CoroutineScope = CoroutineScope(getJobErrorHandler() + io + job)

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Content>) {
        // Example: loadInitial asks for page 1 and reports next key 2; loadAfter with key 2 asks
        // for page 2 and reports 3.
        retryQuery = { loadInitial(params, callback) }
        executeQuery(1) {
            // A null previous key means Paging never calls loadBefore.
            callback.onResult(it, null, 2)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Content>) {
        val page = params.key
        retryQuery = { loadAfter(params, callback) }
        executeQuery(page) {
            callback.onResult(it, page + 1)
        }
    }

    private fun getJobErrorHandler() = CoroutineExceptionHandler { _, e ->
        Log.e(ContentDataSource::class.java.simpleName, "An error happened: $e")
        updateState(PaginationState.ERROR)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Content>) {

    }

    private fun executeQuery(
        page: Int,
        callback: (List<Content>) -> Unit
    ){
        updateState(PaginationState.LOADING)
        scope.launch {
            val map = HashMap<String, String>()
            map["filters[Categories][Title][\$contains]"] = contentCategory.title ?: ""
            map["pagination[page]"] = "${page}"
            map["pagination[pageSize]"] = "10"
            val response = when(contentType){
                ContentType.MOVIE -> repository.getMovies(map)
                ContentType.SERIES -> repository.getShows(map)
            }
            // A failed status throws into the exception handler, which posts ERROR; the callback
            // is not called and retryQuery stays set.
            if (!response.isSuccessful) throw HttpException(response)
            retryQuery = null
            val data = response.body()?.data
            // A missing body or data list counts as EMPTY, and the callback then receives an empty
            // list.
            if (data?.isNotEmpty() == true) updateState(PaginationState.DONE) else updateState(PaginationState.EMPTY)
            data?.forEach { it.type = contentType }
            callback(data ?: emptyList())
        }
    }

    private fun updateState(pState: PaginationState) {
        this.state.postValue(pState)
    }

    fun refresh() {
        this.invalidate()
    }

    override fun invalidate() {
        // Cancels in-flight loads before Paging drops this source.
        job.cancelChildren()
        super.invalidate()
    }

    fun retryFailedQuery() {
        // Cleared before invoking; the rerun load stores itself again as the retry.
        val prevQuery = retryQuery
        retryQuery = null
        prevQuery?.invoke()
    }

    fun getPaginationState(): LiveData<PaginationState> = state
}
