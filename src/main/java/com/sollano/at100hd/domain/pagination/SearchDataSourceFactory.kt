/*
 * Builds a new SearchDataSource with the current query each time one is requested and publishes it
 * so callers can reach the live source. updateQuery swaps the query and invalidates the current
 * source.
 */
package com.sollano.at100hd.domain.pagination

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.sollano.at100hd.domain.pojo.SearchItem
import com.sollano.at100hd.domain.repository.Repository

class SearchDataSourceFactory(
    private var query: String,
    private val repository: Repository
) : DataSource.Factory<Int, SearchItem>() {
    val searchDataSourceLiveData = MutableLiveData<SearchDataSource>()
    override fun create(): DataSource<Int, SearchItem> {
        val searchDataSource = SearchDataSource(query, repository)
        // postValue sets the value later, so getSource can briefly return the previous source.
        searchDataSourceLiveData.postValue(searchDataSource)
        return searchDataSource
    }

    fun getSource(): SearchDataSource? {
        return searchDataSourceLiveData.value
    }

    fun getLastQuery(): String {
        return query
    }

    fun updateQuery(query: String) {
        this.query = query
        searchDataSourceLiveData.value?.refresh()
    }
}
