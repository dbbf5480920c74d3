/*
 * Backs the series screen with two data streams: a one-shot featured-shows result and a paged
 * category list. loadFeaturedShows toggles progressState around a repository call and posts a
 * SUCCESS or ERROR Resource, with getResponseData unwrapping and retagging the body off the main
 * context. The paged list and its pagination state both come from one CategoryDataSourceFactory,
 * and the retry and refresh calls act on that factory's current source.
 */
package com.sollano.at100hd.view.ui.series

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.data.ApiResponse
import com.sollano.at100hd.data.Resource
import com.sollano.at100hd.data.Status
import com.sollano.at100hd.domain.pagination.CategoryDataSourceFactory
import com.sollano.at100hd.domain.pojo.ContentCategory
import com.sollano.at100hd.domain.repository.Repository
import com.sollano.at100hd.util.ContentType
import com.sollano.at100hd.view.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

@HiltViewModel
class SeriesViewModel @Inject constructor(val repository: Repository) : BaseViewModel() {

    private val mutableFeaturedShows = MutableLiveData<Resource<ContentCategory>>()
    val featuredShows: LiveData<Resource<ContentCategory>>
        get() = mutableFeaturedShows

    /**
     * SERIES CATEGORY
     * **/
    var categoryDataSourceFactory =
        CategoryDataSourceFactory(ContentType.SERIES, repository)
    val categoryPagedLiveData: LiveData<PagedList<ContentCategory>>
    val categoryPaginationState: LiveData<PaginationState>

    init {
        categoryPagedLiveData = LivePagedListBuilder(categoryDataSourceFactory, pagedConfig).build()
        // switchMap follows whichever source the factory's LiveData currently holds, so this state
        // keeps tracking after a new source replaces the old one.
        categoryPaginationState =
            Transformations.switchMap(categoryDataSourceFactory.categoryDataSourceLiveData) { it.getPaginationState() }
    }

    fun loadFeaturedShows(): Job = viewModelScope.launch(main + job) {

        progressState.postValue(true)

        try {

            val result = repository.getFeaturedShows()
            // A null item is still posted with SUCCESS status when the response failed or had no
            // body.
            val item = getResponseData(result)

            mutableFeaturedShows.postValue(
                Resource(
                    status = Status.SUCCESS,
                    data = item
                )
            )

        } catch (e: Exception) {
            mutableFeaturedShows.postValue(
                Resource(
                    status = Status.ERROR,
                    error = e
                )
            )
        }

        // The catch does not rethrow, so the progress flag is cleared after both success and
        // failure.
        progressState.postValue(false)

    }


    suspend fun getResponseData(result: Response<ApiResponse<ContentCategory>>): ContentCategory? =
        withContext(default + job) {
            if (result.isSuccessful && result.body() != null) {
                return@withContext result.body()?.data?.let {
                    // Each show is tagged SERIES, then movies points to the same list as shows.
                    it.shows?.let { lis -> for (show in lis) show.type = ContentType.SERIES }
                    it.movies = it.shows
                    it
                }

            } else {

                return@withContext null
            }
        }

    /**
     * Both calls return null and do nothing when the factory has no source yet.
     */
    fun refreshFailedRequest() = this.categoryDataSourceFactory.getSource()?.retryFailedQuery()

    fun refreshAllList() = this.categoryDataSourceFactory.getSource()?.refresh()

}
