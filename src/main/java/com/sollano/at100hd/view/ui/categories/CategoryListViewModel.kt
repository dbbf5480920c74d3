/*
 * Builds a paged list of content categories from the repository and exposes its loading state to
 * the UI. The factory feeds LivePagedListBuilder, and paginationState follows whichever data
 * source the factory last published. Retry and refresh reach the current source and do nothing
 * while there is none.
 */
package com.sollano.at100hd.view.ui.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.domain.pagination.CategoryListDataSourceFactory
import com.sollano.at100hd.domain.pojo.ContentCategory
import com.sollano.at100hd.domain.repository.Repository
import com.sollano.at100hd.view.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class CategoryListViewModel @Inject constructor(repository: Repository)
    : BaseViewModel(){

    /**
     * Kept so that retry and refresh can reach the factory's current source.
     */
    private var categoryListDataSourceFactory: CategoryListDataSourceFactory
    val categoryListPagedLiveData: LiveData<PagedList<ContentCategory>>
    val paginationState: LiveData<PaginationState>

    //region init

    init {
        this.categoryListDataSourceFactory = CategoryListDataSourceFactory(repository)
        categoryListPagedLiveData = LivePagedListBuilder(
            categoryListDataSourceFactory,
            pagedConfig
        ).build()
        // switchMap moves to each new source's state as the factory publishes it, so a refreshed
        // list reports its own state instead of the replaced one's.
        paginationState = Transformations.switchMap(
            categoryListDataSourceFactory.categoryListDataSourceLiveData
        ) { it.paginationState }
    }

    //endregion

    /**
     * Retries the failed request
     */
    fun refreshFailedRequest() = categoryListDataSourceFactory.getSource()?.retryFailedQuery()

    /**
     * Refresh the whole pagination list
     */
    fun refreshAllList() = categoryListDataSourceFactory.getSource()?.refresh()

}
