/*
 * Checks the app under Robolectric against the local stub API. Launching shows the movies home
 * backed by the application's Repository, and each Repository call returns filled answers.
 * Last-watched and bookmark rows come back newest first, and they can be looked up and deleted.
 */
package com.sollano.at100hd

import androidx.lifecycle.LiveData
import com.sollano.at100hd.util.ContentType
import com.sollano.at100hd.view.ui.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start and its data layer, through the Repository the application builds. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Read on each use from the application that Robolectric created for the current test.
     */
    private val repository get() = (RuntimeEnvironment.getApplication() as App).repository

    /**
     * observeForever keeps the LiveData active so it loads; the method returns the first non-null
     * value.
     */
    private fun <T> LiveData<T>.await(): T {
        observeForever { }
        waitUntil { value != null }
        return value!!
    }

    @Test
    fun startShowsTheMoviesHomeWithViewModelsFromTheAppGraph() {
        val activity = launchMain()
        val home = activity.currentScreen as HomeFragment
        assertSame(repository, home.homeViewModel.repository)
        // Waits until the home list's adapter holds three or more rows, which shows the data has
        // loaded.
        waitUntil { home.binding.categoryList.adapter!!.itemCount >= 3 }
    }

    @Test
    fun apiAnswersComeBackFilled() = runBlocking {
        StubApi.start()
        // With page size 3, page 2 holds only the fourth category, Documentary, so there are two
        // pages in all.
        val categories = repository.getCategories(mapOf("pagination[page]" to "2", "pagination[pageSize]" to "3")).body()!!
        assertEquals(listOf("Documentary"), categories.data!!.map { it.title })
        assertEquals(2, categories.meta!!.pagination!!.pageCount)
        // The $ is escaped so the key holds a literal dollar sign instead of a string template.
        val drama = repository.getMovies(mapOf("filters[Categories][Title][\$contains]" to "Drama")).body()!!.data!!
        assertEquals(listOf("Crossfire Bay", "Every Tuesday", "Quiet Harbour"), drama.map { it.title })
        val movie = repository.movieDetail(drama[0].id).body()!!.data!!
        assertEquals(listOf("English", "Spanish"), movie.languages!!.map { it.language })
        assertTrue(movie.thumbnail!!.url!!.startsWith("http://127.0.0.1:${StubApi.port}/files/"))
        assertNotNull(movie.description); assertNotNull(movie.rating); assertNotNull(movie.video?.url)
        assertEquals(404, repository.movieDetail(999).code())
        val show = repository.showDetail(1).body()!!.data!!
        assertEquals(listOf("Season 1", "Season 2"), show.seasons!!.map { it.season })
        assertEquals("Rematch", show.seasons!![1].episodes!![0].title)
        assertEquals(2, repository.getShows(mapOf("filters[Categories][Title][\$contains]" to "Comedy")).body()!!.data!!.size)
        assertEquals("Quiet Harbour", repository.getFeaturedMovies().body()!!.data!!.movies!![0].title)
        assertEquals("Grand Heist", repository.getFeaturedShows().body()!!.data!!.shows!![0].title)
        val found = repository.search("heist", emptyMap()).body()!!
        assertEquals(listOf("Grand Heist"), found.shows!!.data!!.map { it.title })
        assertTrue(found.movies!!.data!!.isEmpty())
        val update = repository.checkForAppUpdate().body()!!.data!!
        assertEquals(13, update.version)
        assertTrue(update.apk!!.url!!.endsWith("/files/app.apk"))
    }

    @Test
    fun lastWatchedAndBookmarksAreStoredNewestFirstFoundAndDeleted() = runBlocking {
        StubApi.start()
        // The type is set by hand before storing, since the stored key joins type and id, as in
        // MOVIE_6.
        val movie = repository.movieDetail(6).body()!!.data!!.apply { type = ContentType.MOVIE }
        val show = repository.showDetail(1).body()!!.data!!.apply { type = ContentType.SERIES }
        repository.insertLastWatchedMovie(show)
        // Sleeping a few milliseconds keeps the two inserts from being stamped with the same time,
        // so their newest-first order is fixed.
        Thread.sleep(5)
        repository.insertLastWatchedMovie(movie)
        val watched = repository.allLastWatchedMovies().await()
        assertEquals(listOf("MOVIE_6", "SERIES_1"), watched.map { it.key })
        // A movie's stored url is its own url or, failing that, its video's url.
        assertEquals(movie.url ?: movie.video!!.url, watched[0].url)
        // A show's stored url is that of the first episode of its first season.
        assertEquals(show.seasons!![0].episodes!![0].url, watched[1].url)

        repository.bookmarkContent(movie)
        Thread.sleep(5)
        repository.bookmarkContent(show)
        // Bookmarks are listed newest first too: show 1, bookmarked last, comes before movie 6.
        assertEquals(listOf(1, 6), repository.getAllBookmarks().await().map { it.contentId })
        assertEquals("Quiet Harbour", repository.existAsBookmark(6).await().single().title)
        repository.removeFromBookmark(6)
        // Waits for an empty list instead of using await, which would return the first list it
        // sees.
        val exists = repository.existAsBookmark(6)
        exists.observeForever { }
        waitUntil { exists.value?.isEmpty() == true }
        assertEquals(listOf(1), repository.getAllBookmarks().await().map { it.contentId })
    }
}
