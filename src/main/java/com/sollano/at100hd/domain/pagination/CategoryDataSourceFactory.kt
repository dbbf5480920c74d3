/*
 * Creates a fresh CategoryDataSource whenever the paging library asks for one, such as after
 * refresh invalidates the current source, and publishes it so callers can reach its state and
 * retry methods.
 */
package com.sollano.at100hd.domain.pagination

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.sollano.at100hd.domain.pojo.ContentCategory
import com.sollano.at100hd.domain.repository.Repository
import com.sollano.at100hd.util.ContentType

class CategoryDataSourceFactory(private val contentType: ContentType?, private val repository: Repository): DataSource.Factory<Int, ContentCategory>() {

    val categoryDataSourceLiveData: MutableLiveData<CategoryDataSource> = MutableLiveData()

    override fun create(): DataSource<Int, ContentCategory> {
        val categoryDataSource = CategoryDataSource(contentType, repository)
        categoryDataSourceLiveData.postValue(categoryDataSource)
        return categoryDataSource
    }

    /**
     * Set through postValue, so this can briefly return the previous source or null.
     */
    fun getSource() = categoryDataSourceLiveData.value
}
