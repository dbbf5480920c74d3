/*
 * Creates a new CategoryListDataSource each time paging asks for one and publishes it through
 * LiveData, so callers can reach the current source's state, refresh and retry. Because postValue
 * sets the value asynchronously, getSource may return null or the previous source right after
 * create.
 */
package com.sollano.at100hd.domain.pagination

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.sollano.at100hd.domain.pojo.ContentCategory
import com.sollano.at100hd.domain.repository.Repository

class CategoryListDataSourceFactory(val repository: Repository) :
    DataSource.Factory<Int, ContentCategory>() {
    val categoryListDataSourceLiveData = MutableLiveData<CategoryListDataSource>()
    override fun create(): DataSource<Int, ContentCategory> {
        val categoryListDataSource = CategoryListDataSource(repository)
        categoryListDataSourceLiveData.postValue(categoryListDataSource)
        return categoryListDataSource
    }

    fun getSource(): CategoryListDataSource? {
        return categoryListDataSourceLiveData.value
    }
}
