/*
 * Loads content categories page by page for the Paging library. Each load builds page query
 * parameters, fetches through the repository on an IO coroutine scope, and hands the list back
 * with the next page key. Progress and failures are reported as PaginationState through a
 * single-event LiveData, and the scope's exception handler turns errors into ERROR. The last
 * started load is kept so retryFailedQuery can repeat it, and invalidate cancels running fetches
 * before the source is dropped.
 */
package com.sollano.at100hd.domain.pagination

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.paging.PageKeyedDataSource
import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.domain.pojo.ContentCategory
import com.sollano.at100hd.domain.repository.Repository
import com.sollano.at100hd.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import retrofit2.HttpException

class CategoryListDataSource(val repository: Repository) :
    PageKeyedDataSource<Int, ContentCategory>() {

    // Last started load, kept so that a failed one can be run again
    private var retryQuery: (() -> Any)? = null
    private var state = SingleLiveEvent<PaginationState>()
    private var job = SupervisorJob()
    private val io = Dispatchers.IO
    /**
     * The handler catches failures from launched fetches, including the HttpException thrown for
     * an unsuccessful response. SupervisorJob keeps one failed child from cancelling the scope.
     */
    private val scope = CoroutineScope(getJobErrorHandler() + io + job)
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ContentCategory>
    ) {
        retryQuery = { loadInitial(params, callback) }
        // Pages start at 1, so the first result has no previous key and names page 2 as the next
        // key.
        executeQuery(1) {
            callback.onResult(it, null, 2)
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ContentCategory>
    ) {
        val page = params.key
        retryQuery = { loadAfter(params, callback) }
        executeQuery(page) {
            // For page 3, the next key becomes 4.
            callback.onResult(it, page + 1)
        }
    }

    /**
     * No earlier pages are loaded, since the initial result passes null as its previous key.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ContentCategory>
    ) {
    }

    private fun getJobErrorHandler() = CoroutineExceptionHandler { _, e ->
        Log.e(CategoryListDataSource::class.java.simpleName, "An error happened: $e")
        updateState(PaginationState.ERROR)
    }

    private fun executeQuery(
        page: Int,
        callback: (List<ContentCategory>) -> Unit
    ) {
        updateState(PaginationState.LOADING)
        scope.launch {
            val queryParams = hashMapOf<String, String>()
            queryParams["pagination[page]"] = page.toString()
            queryParams["pagination[pageSize]"] = 10.toString()
            val response = repository.getCategories(queryParams)
            // Throwing here skips clearing retryQuery, so the failed load stays available to
            // retryFailedQuery.
            if (!response.isSuccessful) throw HttpException(response)
            retryQuery = null
            val contentCategoryListing = response.body()
            val contentCategories = contentCategoryListing?.data
            if(contentCategories.isNullOrEmpty()) updateState(
                PaginationState.EMPTY
            )
            else updateState(PaginationState.DONE)
            // A null body or null data yields an empty list together with the EMPTY state.
            callback(contentCategories ?: listOf())
        }
    }

    private fun updateState(pState: PaginationState) {
        // postValue is needed because updates come from IO threads.
        state.postValue(pState)
    }

    val paginationState: LiveData<PaginationState>
        get() = state

    fun refresh() {
        invalidate()
    }

    override fun invalidate() {
        // cancelChildren stops in-flight fetches but leaves the job active.
        job.cancelChildren()
        super.invalidate()
    }

    fun retryFailedQuery() {
        val prevQuery = retryQuery
        // The field is cleared before the call because the rerun load stores itself again.
        retryQuery = null
        prevQuery?.invoke()
    }
}
