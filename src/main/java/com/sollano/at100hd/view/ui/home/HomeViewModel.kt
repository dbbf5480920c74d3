/*
 * Home-screen view model that exposes featured movies, a paged list of movie categories with its
 * pagination state, and the last-watched list. The init block builds one CategoryDataSourceFactory
 * for movies, gives it to LivePagedListBuilder, and derives the pagination state from whichever
 * data source the factory currently publishes. loadFeaturedMovies fetches through the repository,
 * cleans the response in getResponseData and posts either a success or an error Resource. The
 * retry and refresh calls act on the factory's current source.
 */
package com.sollano.at100hd.view.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.data.ApiResponse
import com.sollano.at100hd.data.Resource
import com.sollano.at100hd.data.Status
import com.sollano.at100hd.domain.pagination.CategoryDataSourceFactory
import com.sollano.at100hd.domain.pojo.ContentCategory
import com.sollano.at100hd.domain.pojo.LastWatchedContent
import com.sollano.at100hd.domain.repository.Repository
import com.sollano.at100hd.util.ContentType
import com.sollano.at100hd.view.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

@HiltViewModel
class HomeViewModel @Inject constructor(
    val repository: Repository
) : BaseViewModel() {

    private val mutableFeaturedMovies = MutableLiveData<Resource<ContentCategory>>()
    val featuredMovies: LiveData<Resource<ContentCategory>> get() = mutableFeaturedMovies

    private lateinit var categoryDataSourceFactory: CategoryDataSourceFactory

    val categoryPagedLiveData: LiveData<PagedList<ContentCategory>>

    val categoriesPaginationState: LiveData<PaginationState>

    init {
        categoryDataSourceFactory = CategoryDataSourceFactory(ContentType.MOVIE, repository)

        categoryPagedLiveData = LivePagedListBuilder(categoryDataSourceFactory, pagedConfig).build()

        // switchMap follows each data source posted to categoryDataSourceLiveData, so observers
        // get the newest source's pagination state without subscribing again.
        categoriesPaginationState =
            categoryDataSourceFactory.categoryDataSourceLiveData.switchMap {
                it.getPaginationState()
            }
    }

    fun loadFeaturedMovies() = viewModelScope.launch(main + job) {

        progressState.postValue(true)
        try {
            val result = repository.getFeaturedMovies()

            val featuredCategory = getResponseData(result)

            mutableFeaturedMovies.postValue(
                Resource(
                Status.SUCCESS, featuredCategory, null)
            )
        } catch (e: Exception) {
            // Any exception thrown by the request or by getResponseData becomes an ERROR resource
            // with null data.
            mutableFeaturedMovies.postValue(
                Resource<ContentCategory>(
                Status.ERROR, null, e)
            )
        }

        progressState.postValue(false)
    }

    // Marks every movie of the received category as a movie and returns that same category
    suspend fun getResponseData(
        result: Response<ApiResponse<ContentCategory>>
    ) = withContext(default + job) {
        // A failed HTTP status or a missing body gives null, which loadFeaturedMovies still posts
        // with Status.SUCCESS.
        return@withContext if (result.isSuccessful && result.body() != null) {
            result.body()?.data?.apply {
                movies = movies
                    ?.onEach {
                        it.type = ContentType.MOVIE
                    }
            }
        } else {
            null
        }
    }

    fun getLastWatchedList(): LiveData<Resource<List<LastWatchedContent>>> {

        progressState.postValue(true)

        val rows = repository.allLastWatchedMovies()

        // progressState is cleared inside map, so it turns false only once the returned LiveData
        // is observed and rows emits a value.
        return rows.map {
            progressState.postValue(false)
            Resource(Status.SUCCESS, it, null)
        }
    }

    /**
     * Both calls do nothing and return null when the factory has no current source.
     */
    fun refreshFailedRequest() = categoryDataSourceFactory.getSource()?.retryFailedQuery()

    fun refreshAllList() = categoryDataSourceFactory.getSource()?.refresh()
}
