/*
 * Forwards catalog, detail, search and update-check requests to the api, reads and writes
 * last-watched and bookmark entries through the dao, and sends analytics events to Mixpanel. The
 * network methods suspend and return the api result unchanged, with no caching or mapping.
 * Last-watched and bookmark entries are built from a Content the same way: a key of type and id
 * joined by an underscore, a playable url chosen by type, and the current time in milliseconds.
 * All three collaborators come in through constructor injection and are exposed as public
 * properties.
 */
package com.sollano.at100hd.domain.repository

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.sollano.at100hd.data.local.Dao
import com.sollano.at100hd.data.remote.Api
import com.sollano.at100hd.domain.pojo.Bookmark
import com.sollano.at100hd.domain.pojo.Content
import com.sollano.at100hd.domain.pojo.LastWatchedContent
import com.sollano.at100hd.util.ContentType
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class Repository
@Inject
constructor(
    val api: Api,
    val dao: Dao,
    val mixpanelAPI: MixpanelAPI
) {
    suspend fun getCategories(params: Map<String, String>) =
        api.getCategories(params)

    suspend fun getFeaturedMovies() =
        api.getFeaturedMovies()

    suspend fun getMovies(params: Map<String, String>) =
        api.getMovies(params)

    suspend fun movieDetail(movieId: Int) =
        api.getMovie(movieId)

    suspend fun getFeaturedShows() =
        api.getFeaturedShows()

    suspend fun getShows(params: Map<String, String>) =
        api.getShows(params)

    suspend fun showDetail(movieId: Int) =
        api.getShow(movieId)

    suspend fun search(query: String, params: Map<String, String>) =
        api.search(query, params)

    suspend fun checkForAppUpdate() =
        api.checkForAppUpdate()

    fun allLastWatchedMovies() =
        dao.allLastWatched()

    suspend fun insertLastWatchedMovie(content: Content) {
        // The key joins type and id, so a movie and a show with id 42 get different keys. For
        // movies the url is content.url, falling back to the video url. For other types it is the
        // first episode of the first season, and it stays null when either list is missing or
        // empty.
        dao.insertLastWatched(
            LastWatchedContent(
                "${content.type}_${content.id}",
                contentId = content.id,
                title = content.title,
                thumbnail = content.thumbnail?.url,
                cover = content.cover?.url,
                url = if (content.type == ContentType.MOVIE)
                    content.url ?: content.video?.url
                else
                    content.seasons?.getOrNull(0)?.episodes?.getOrNull(0)
                        ?.let { it.url ?: it.video?.url },
                rating = content.rating,
                type = content.type,
                time = System.currentTimeMillis()
            )
        )
    }

    fun getAllBookmarks() =
        dao.allBookmarks()

    // Builds the Bookmark with the same key and url rules as insertLastWatchedMovie, but stores
    // the timestamp as lastModification.
    suspend fun bookmarkContent(content: Content) {
        dao.insertBookmark(
            Bookmark(
                "${content.type}_${content.id}",
                contentId = content.id,
                title = content.title,
                thumbnail = content.thumbnail?.url,
                cover = content.cover?.url,
                url = if (content.type == ContentType.MOVIE)
                    content.url ?: content.video?.url
                else
                    content.seasons?.getOrNull(0)?.episodes?.getOrNull(0)
                        ?.let { it.url ?: it.video?.url },
                rating = content.rating,
                type = content.type,
                lastModification = System.currentTimeMillis()
            )
        )
    }

    suspend fun removeFromBookmark(id: Int) {
        dao.deleteBookmark(id)
    }

    fun existAsBookmark(id: Int) =
        dao.existAsBookmark(id)

    // Copies each map entry into a JSONObject before tracking. Any JSONException from put reaches
    // the caller unchanged, and then track is never called.
    @Throws(JSONException::class)
    fun sendAnalyticsEvent(eventName: String, properties: Map<String, String>) {
        val prop = JSONObject()
        properties.forEach {
            prop.put(it.key, it.value)
        }
        mixpanelAPI.track(eventName, prop)
    }

}
