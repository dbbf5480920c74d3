/*
 * Feeds the paging library with pages of content categories fetched through the repository, ten
 * per page, starting at page 1. Each load stores itself in retryQuery, posts LOADING and runs on
 * an IO coroutine scope. When a content type is given, each category is filled with its first ten
 * movies or shows, and categories left without content are dropped. Any failure goes to the
 * scope's exception handler, which posts ERROR and leaves retryQuery set so retryFailedQuery can
 * repeat the load.
 */
package com.sollano.at100hd.domain.pagination

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.paging.PageKeyedDataSource
import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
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

class CategoryDataSource(private val contentType: ContentType?, private val repository: Repository): PageKeyedDataSource<Int, ContentCategory>() {

    // Last load request, kept so a failed page can be retried
    private var retryQuery: (() -> Unit)? = null
    /**
     * Read through getPaginationState; updated with postValue because loads run on background
     * threads.
     */
    private var state = SingleLiveEvent<PaginationState>()
    /**
     * A SupervisorJob, so one failing load does not cancel the scope for later loads and retries.
     */
    private val job = SupervisorJob()
    private val io = Dispatchers.IO
    private val scope: CoroutineScope = CoroutineScope(getJobErrorHandler() + io + job)

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, ContentCategory>) {
        retryQuery = { loadInitial(params, callback) }
        // The first page key is 1. On success the next key is 2 and no previous key is given, so
        // the paging library never asks for earlier pages.
        executeQuery(contentType,1){
            callback.onResult(it, null, 2)
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ContentCategory>) {
        val page =  params.key
        retryQuery = { loadAfter(params, callback) }
        executeQuery(contentType, page) {
            // The next key is the loaded page plus one: key 3 loads page 3 and hands back 4.
            callback.onResult(it, page + 1)
        }
    }


    /**
     * Catches any exception from a launched load, including the HttpException thrown on a
     * non-success response. The load's callback is then never called.
     */
    private fun getJobErrorHandler() = CoroutineExceptionHandler { _, e ->
        Log.e(CategoryDataSource::class.java.simpleName, "An error happened: $e")
        updateState(PaginationState.ERROR)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ContentCategory>) {

    }


    private fun executeQuery(
        contentType: ContentType?,
        page: Int,
        callback: (List<ContentCategory>) -> Unit
    ){
        updateState(PaginationState.LOADING)
        scope.launch {
            val map = HashMap<String, String>()
            map["pagination[page]"] = "${page}"
            map["pagination[pageSize]"] = "10"
            val response = repository.getCategories(map)
            if (!response.isSuccessful) throw HttpException(response)
            val data = response.body()
            // The state reflects only whether the category page had entries, before any content is
            // fetched, so DONE can be posted even if every category is later filtered out.
            if (data?.data?.isNotEmpty() == true) updateState(PaginationState.DONE) else updateState(PaginationState.EMPTY)
            if (contentType == null) {
                retryQuery = null
                callback(data?.data ?: emptyList())
            }
            else{
                // Fill each category with its first page of content and drop the empty ones
                data?.data?.forEach {
                    val mapContent = HashMap<String, String>()
                    // Content is looked up by category title; a null title is sent as an empty
                    // string.
                    mapContent["filters[Categories][Title][\$contains]"] = "${it.title ?: ""}"
                    mapContent["pagination[page]"] = "1"
                    mapContent["pagination[pageSize]"] = "10"
                    val responseContent = when(contentType){
                        ContentType.MOVIE -> repository.getMovies(mapContent)
                        ContentType.SERIES -> repository.getShows(mapContent)
                    }
                    // One failing content request aborts the whole page, so none of its categories
                    // reach the callback.
                    if (!responseContent.isSuccessful) throw HttpException(responseContent)
                    if (contentType == ContentType.MOVIE) it.movies = responseContent.body()?.data?.also {
                            movies -> movies.forEach { movie ->  movie.type = contentType }
                    } else it.shows = responseContent.body()?.data?.also {
                            shows -> shows.forEach { show ->  show.type = contentType }
                    }
                }
                retryQuery = null
                // The movies list decides when it is present; otherwise the shows list does, and a
                // category with neither is dropped.
                callback(data?.data?.filter {
                    (it.movies?.isNotEmpty() ?: (it.shows?.isNotEmpty() == true))
                } ?: emptyList())
            }

        }
    }

    private fun updateState(pState: PaginationState) {
        this.state.postValue(pState)
    }

    fun refresh() {
        this.invalidate()
    }

    override fun invalidate() {
        // Stops in-flight loads without cancelling the job itself, then lets the paging library
        // mark this source invalid.
        job.cancelChildren()
        super.invalidate()
    }

    fun retryFailedQuery() {
        val prevQuery = retryQuery
        // Cleared first because the re-run load stores itself again.
        retryQuery = null
        prevQuery?.invoke()
    }

    fun getPaginationState(): LiveData<PaginationState> = state
}
