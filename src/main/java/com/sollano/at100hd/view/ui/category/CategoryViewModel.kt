/*
 * Provides one category screen with a paged content list and its pagination state. Both come from
 * a single ContentDataSourceFactory that is created lazily and cached. Retry and refresh act on
 * the factory's current source.
 */
package com.sollano.at100hd.view.ui.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.domain.pagination.ContentDataSourceFactory
import com.sollano.at100hd.domain.pojo.Content
import com.sollano.at100hd.domain.pojo.ContentCategory
import com.sollano.at100hd.domain.repository.Repository
import com.sollano.at100hd.util.ContentType
import com.sollano.at100hd.view.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CategoryViewModel @Inject constructor(val repository: Repository) : BaseViewModel() {

    /**
     * Created on the first request and kept for the view model's lifetime. Later calls reuse it
     * even if they pass a different type or category.
     */
    private var contentDataSourceFactory: ContentDataSourceFactory? = null

    private fun getMovieDataSourceFactory(contentType: ContentType, contentCategory: ContentCategory): ContentDataSourceFactory {
        return contentDataSourceFactory
            ?: ContentDataSourceFactory(contentType, contentCategory, repository).also { contentDataSourceFactory = it }
    }

    fun getPaginationState(contentType: ContentType, contentCategory: ContentCategory): LiveData<PaginationState> =
        Transformations.switchMap(getMovieDataSourceFactory(contentType, contentCategory).contentDataSourceLiveData) { it.getPaginationState() }

    /**
     * Each call builds a new LiveData over the cached factory, using pagedConfig.
     */
    fun getMoviesPagedLiveData(contentType: ContentType, contentCategory: ContentCategory): LiveData<PagedList<Content>> = pagedConfig.let { config ->
        LivePagedListBuilder(
            getMovieDataSourceFactory(contentType, contentCategory),
            config
        ).build()
    }

    /**
     * Both calls do nothing and return null until one of the getters has created the factory.
     */
    fun refreshFailedRequest() = contentDataSourceFactory?.getSource()?.retryFailedQuery()

    fun refreshAllList() = contentDataSourceFactory?.getSource()?.refresh()
}
