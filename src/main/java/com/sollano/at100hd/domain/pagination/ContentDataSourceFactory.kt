/*
 * Builds a new ContentDataSource for one content type and category whenever the paging library
 * asks for one, and posts each new source to a LiveData.
 */
package com.sollano.at100hd.domain.pagination

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.sollano.at100hd.domain.pojo.Content
import com.sollano.at100hd.domain.pojo.ContentCategory
import com.sollano.at100hd.domain.repository.Repository
import com.sollano.at100hd.util.ContentType

class ContentDataSourceFactory(private val contentType: ContentType, private val contentCategory: ContentCategory, private val repository: Repository): DataSource.Factory<Int, Content>() {

    val contentDataSourceLiveData: MutableLiveData<ContentDataSource> = MutableLiveData()

    override fun create(): DataSource<Int, Content> {
        val contentDataSource = ContentDataSource(contentType, contentCategory, repository)
        contentDataSourceLiveData.postValue(contentDataSource)
        return contentDataSource
    }

    /**
     * This is null until the first posted source reaches the main thread, because create uses
     * postValue.
     */
    fun getSource() = contentDataSourceLiveData.value
}
