/*
 * Wraps the repository's bookmarks in a success Resource and exposes BaseViewModel's progressState
 * as the loading flag.
 */
package com.sollano.at100hd.view.ui.bookmark

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.sollano.at100hd.data.Resource
import com.sollano.at100hd.data.Status
import com.sollano.at100hd.domain.pojo.Bookmark
import com.sollano.at100hd.domain.repository.Repository
import com.sollano.at100hd.view.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BookmarkViewModel @Inject constructor(private val repository: Repository) : BaseViewModel() {

    val movieFavorites:  LiveData<Resource<List<Bookmark>>>
        get() {
            // Each read posts true and builds a new mapped LiveData from a fresh repository call.
            progressState.postValue(true)
            return repository.getAllBookmarks().map {
                // Every repository emission clears the loading flag.
                progressState.postValue(false)
                Resource(Status.SUCCESS,it,null)
            }
        }

    val loadingState: LiveData<Boolean>
        get() = progressState

}
