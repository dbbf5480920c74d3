/*
 * Holds the state behind a detail screen for a movie or series: it fetches content through the
 * repository, publishes it with a status in contentDetail, and keeps the fetched content so season
 * positions can be resolved. Seasons can only be selected after a load, and episode selection
 * reads the currently selected season. Bookmark changes report their outcome through
 * favoriteSavedState, while watch history and analytics go straight to the repository.
 */
package com.sollano.at100hd.view.ui.detail

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sollano.at100hd.data.ApiResponse
import com.sollano.at100hd.data.Resource
import com.sollano.at100hd.data.Status
import com.sollano.at100hd.domain.pojo.Content
import com.sollano.at100hd.domain.pojo.Episode
import com.sollano.at100hd.domain.pojo.Season
import com.sollano.at100hd.domain.repository.Repository
import com.sollano.at100hd.util.ContentType
import com.sollano.at100hd.util.Randomizer
import com.sollano.at100hd.util.SingleLiveEvent
import com.sollano.at100hd.view.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

@HiltViewModel
class DetailViewModel
@Inject
constructor(private val repository: Repository, private val randomizer: Randomizer) :
  BaseViewModel() {

  private var content: Content? = null
  private val contentDetail = MutableLiveData<Resource<Content>>()
  val selectedSeason = MutableLiveData<Season?>()
  val selectedEpisode = MutableLiveData<Episode?>()
  val playerPackage: String = randomizer.decryptIt("lWz/Jexxb1fD+iqkFiAHbqDXvy3BrZHf")
  val playerClass: String =
    randomizer.decryptIt(
      "zGwt0634M5JGhasPlpNSczuL0IT2QJzSFdSgszjZaStRN13emC28n" + "6zuaxYkUG/X"
    )

  // Progress is posted true before the request and false after both success and failure, since the
  // catch does not rethrow; a thrown exception posts ERROR with null data.
  fun loadMovieDetail(contentType: ContentType, contentId: Int) = viewModelScope.launch(main + job) {

    progressState.postValue(true)
    try {
      val result = when (contentType) {
        ContentType.MOVIE -> repository.movieDetail(contentId) // get movie detail as content
        ContentType.SERIES -> repository.showDetail(contentId) // get series detail as content
      }

      val detail = getResponseData(result)

      detail?.type = contentType
      // Kept for selectSeason; it stays null when the response has no body.
      content = result.body()?.data
      contentDetail.postValue(Resource(Status.SUCCESS, detail, null))
    } catch (e: Exception) {
      contentDetail.postValue(Resource(Status.ERROR, null, e))
    }

    progressState.postValue(false)
  }

  // Yields null for an unsuccessful response or a missing body, so a failed HTTP call still posts
  // SUCCESS with null data rather than ERROR.
  suspend fun getResponseData(result: Response<ApiResponse<Content>>) =
    withContext(default + job) {
      if (result.isSuccessful && result.body() != null) result.body()?.data else null
    }

  fun isBookmarked(id: Int) = repository.existAsBookmark(id)

  fun toggleBookmark(content: Content, favorite: Boolean) =
    viewModelScope.launch(main + job) {
      try {
        if (favorite) repository.bookmarkContent(content)
        else repository.removeFromBookmark(content.id)
        // The first element is always true on this path; the second echoes the request, so
        // favorite=false gives (true, false).
        favoriteSavedState.postValue(Resource(Status.SUCCESS, Pair(true, favorite), null))
      } catch (exception: Exception) {
        favoriteSavedState.postValue(Resource(Status.ERROR, null, exception))
      }
    }

  private val favoriteSavedState =
    SingleLiveEvent<Resource<Pair<Boolean, Boolean>>>() // isSuccessful, isFavorite

  fun getMovieDetail(): LiveData<Resource<Content>> = contentDetail

  fun getProgresState(): LiveData<Boolean> = progressState

  // Out-of-range positions select null instead of throwing. The value is posted, so a
  // selectEpisode call right after may still read the previous season.
  fun selectSeason(position: Int) =
    selectedSeason.postValue(content?.seasons?.getOrNull(position))

  fun selectEpisode(position: Int) {
    selectedEpisode.value = selectedSeason.value?.episodes?.getOrNull(position)
  }

  fun addToLastWatched(content: Content) = viewModelScope.launch(main + job) {
    try {
      repository.insertLastWatchedMovie(content)
    } catch (e: Exception) {
      Log.e("Error adding video to the last watched list: ", "${e.message}")
    }
  }

  fun sendPlayAnalytics(properties: Map<String, String>) {
    repository.sendAnalyticsEvent("Play", properties)
  }
}
