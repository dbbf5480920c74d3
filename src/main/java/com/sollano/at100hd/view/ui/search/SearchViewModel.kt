/*
 * Holds a search's paged results and its pagination state. One SearchDataSourceFactory, starting
 * with an empty query, feeds a LivePagedListBuilder, and the state follows whichever data source
 * the factory last published.
 */
package com.sollano.at100hd.view.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.domain.pagination.SearchDataSourceFactory
import com.sollano.at100hd.domain.pojo.SearchItem
import com.sollano.at100hd.domain.repository.Repository
import com.sollano.at100hd.view.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SearchViewModel @Inject constructor(repository: Repository) : BaseViewModel() {

    private val searchDataSourceFactory = SearchDataSourceFactory("", repository)
    val searchPagedLiveData: LiveData<PagedList<SearchItem>> =
        LivePagedListBuilder(searchDataSourceFactory, pagedConfig).build()
    /**
     * switchMap moves to each new source's state, so after a refresh or a new query the old
     * source's state no longer reaches the screen.
     */
    val paginationState: LiveData<PaginationState> = Transformations.switchMap(
        searchDataSourceFactory.searchDataSourceLiveData
    ) { it.getPaginationState() }

    /**
     * Runs a new search for [query] from its first page
     */
    fun updateQuery(query: String) = searchDataSourceFactory.updateQuery(query)

    /**
     * Reloads the current search
     */
    fun refresh() = searchDataSourceFactory.getSource()?.refresh()
}
