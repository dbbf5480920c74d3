/*
 * Drives the browse screens of MainActivity under Robolectric against the local stub API and
 * checks what the lists show. Helpers find a screen's list once it has a given row count, read
 * each category row's title and titles, and move between destinations by clicking and waiting on
 * the nav controller. The tests cover the movies home with its featured row, refresh, continue
 * watching row and detail navigation; load failures with retry; the series screen; and the
 * categories grid, with a category's own grid, its refresh, its error and its empty state.
 */
package com.sollano.at100hd

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sollano.at100hd.domain.pojo.Content
import com.sollano.at100hd.util.ContentType
import com.sollano.at100hd.view.ui.home.HomeFragment
import com.sollano.at100hd.view.ui.home.adapter.MoviePagedListAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The movies home, series, categories and category screens, their refresh and errors. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {

    /** A private field of a library view, whose state has no public getter. */
    private fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /**
     * Reads the text of the TextView with the given id inside this view.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The inner horizontal list of the row at position i of a screen list.
     */
    private fun row(list: RecyclerView, i: Int) = list.itemAt(i).findViewById<RecyclerView>(R.id.recycler_movies)

    /**
     * Waits, with a limit of 30_000, until the current screen's list adapter holds exactly count
     * rows, then returns the list.
     */
    private fun MainActivity.screenList(count: Int): RecyclerView {
        val list = currentScreen.requireView().findViewById<RecyclerView>(R.id.categoryList)
        waitUntil(30_000) { list.adapter!!.itemCount == count }
        return list
    }

    /** Rows after the featured (and last watched) ones: category title and its titles. */
    private fun categoryRows(list: RecyclerView, from: Int) = (from until list.adapter!!.itemCount).associate {
        // Covers the rows from index from to the last; for example, four rows with from set to 1
        // give three entries, keyed by category title.
        list.itemAt(it).text(R.id.text_category_title) to row(list, it).movieTitles()
    }

    private fun MainActivity.open(destination: Int) {
        findViewById<View>(destination).performClick()
        // A click alone does not mean arrival, so the helper waits for the nav controller's
        // destination.
        waitUntil { navController.currentDestination?.id == destination }
    }

    @Test
    fun homeRowsRefreshLastWatchedAndDetail() {
        val a = launchMain()
        // Four rows: the featured row plus three category rows.
        val list = a.screenList(4)
        val featured = list.itemAt(0)
        // Row 0 is the featured row, and its titles are the featured movies.
        assertEquals(listOf("Quiet Harbour", "Alpha Strike", "Every Tuesday"), row(list, 0).movieTitles())
        val indicator = featured.findViewById<View>(R.id.indicator)
        // The indicator's item count has no getter, so it is read through reflection; its three
        // pages match the three featured movies.
        waitUntil { indicator.field("itemCount") == 3 }
        assertTrue(indicator.isShown)
        val movies = mapOf(
            "Action" to listOf("Alpha Strike", "Breakneck", "Crossfire Bay"),
            "Comedy" to listOf("Breakneck", "Dinner for Nine", "Every Tuesday"),
            "Drama" to listOf("Crossfire Bay", "Every Tuesday", "Quiet Harbour"))
        assertEquals(movies, categoryRows(list, 1))
        // With content loaded, the empty view stays hidden.
        assertFalse(a.findViewById<View>(R.id.emptyView).isShown)

        // The home list concatenates adapters, and index 2 holds the category rows.
        val categories = (list.adapter as ConcatAdapter).adapters[2] as ContentCategoryAdapter
        // Kept so the check can tell that the refresh delivered a new list instance.
        val before = categories.currentList
        // The refresh listener is read by reflection and called directly, as a pull gesture would
        // call it.
        val swipe = a.currentScreen.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)
        (swipe.field("mListener") as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh counts as done only once a new list with three categories has arrived and
        // the spinner has stopped.
        waitUntil { categories.currentList !== before && categories.currentList!!.size == 3 && !swipe.isRefreshing }

        // Index 0 holds the featured row; its second featured movie, Alpha Strike, is stored as
        // last watched.
        val featuredRow = (list.adapter as ConcatAdapter).adapters[0] as FeaturedContentAdapter
        runBlocking { (a.application as App).repository.insertLastWatchedMovie(featuredRow.featuredMovieCategory!!.movies!![1]) }
        // Storing a watched movie adds a continue watching row, taking the list from four rows to
        // five.
        waitUntil { list.adapter!!.itemCount == 5 }
        assertEquals(a.getString(R.string.continue_watching), list.itemAt(1).text(R.id.text_category_title))
        assertEquals(listOf("Alpha Strike"), row(list, 1).movieTitles())
        // The category rows shift down by one to start at index 2, but are otherwise unchanged.
        assertEquals(movies, categoryRows(list, 2))

        // Row 3 is now Comedy, and its item 1 is Dinner for Nine.
        row(list, 3).itemAt(1).performClick()
        waitUntil { a.navController.currentDestination?.id == R.id.detail_fragment }
        // The detail screen receives the clicked content as a Parcelable under "content".
        assertEquals("Dinner for Nine", a.currentScreen.requireArguments().getParcelable<Content>("content")!!.title)
    }

    @Test
    fun failedLoadShowsConnectionErrorAndRetryReloads() {
        // an error status on the categories is a failed load too
        StubApi.answering({ 500 to "" }) {
            // Requests get 500 only inside the answering block, so the activity is built and
            // checked there.
            val failed = Robolectric.buildActivity(MainActivity::class.java).setup().get().currentScreen.requireView()
            waitUntil { failed.findViewById<View>(R.id.retry_btn).isShown }
        }
        // With the stub stopped, requests fail to connect.
        StubApi.stop()
        try {
            val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val home = a.currentScreen.requireView()
            val retry = home.findViewById<View>(R.id.retry_btn)
            waitUntil { retry.isShown }
            // A failed connection shows the connection message, not the empty message.
            assertEquals(a.getString(R.string.connection_error), home.text(R.id.empty_message))
            // The server comes back before the retry, so the reload succeeds.
            StubApi.start()
            retry.performClick()
            // Three rows, all of them category rows from index 0, so the keys are the three
            // categories.
            val list = a.screenList(3)
            assertEquals(setOf("Action", "Comedy", "Drama"), categoryRows(list, 0).keys)
            waitUntil { !home.findViewById<View>(R.id.emptyView).isShown }

            // the categories come, their movies fail: the failed page's retry, as the list's retry row calls it, loads it again
            val categories = """{"data":[{"id":1,"Title":"Action"}]}"""
            // Only /categories answers; every other request, movies included, fails with 500. The
            // built activity is returned out of the block.
            val b = StubApi.answering({ if (it.endsWith("/categories")) 200 to categories else 500 to "" }) {
                Robolectric.buildActivity(MainActivity::class.java).setup().get().also { b ->
                    b.currentScreen.requireView().findViewById<View>(R.id.retry_btn).let { r -> waitUntil { r.isShown } }
                }
            }
            (b.currentScreen as HomeFragment).onClickRetry()
            // After the block the stub answers normally, so the retried load brings back all three
            // categories.
            assertEquals(setOf("Action", "Comedy", "Drama"), categoryRows(b.screenList(3), 0).keys)
        } finally {
            // Restarts the stub even on failure, so later tests find a running server.
            StubApi.start()
        }
    }

    @Test
    fun seriesShowsFeaturedAndCategoriesOfShows() {
        val a = launchMain()
        a.open(R.id.navigation_series)
        // Four rows: the featured shows plus three category rows.
        val list = a.screenList(4)
        assertEquals(listOf("Grand Heist", "Fast Lane"), row(list, 0).movieTitles())
        // A show can sit in several categories, as Grand Heist does in Action and Drama.
        assertEquals(mapOf(
            "Action" to listOf("Fast Lane", "Grand Heist"),
            "Comedy" to listOf("Happy Hour", "In-Laws"),
            "Drama" to listOf("Grand Heist", "In-Laws")), categoryRows(list, 1))
    }

    /** Opens the [i]th category of the categories grid and hands back the category's own grid. */
    private fun MainActivity.openCategory(i: Int, type: ContentType, title: String): RecyclerView {
        // The categories grid lists four categories, with Documentary last.
        val grid = screenList(4)
        assertEquals(listOf("Action", "Comedy", "Drama", "Documentary"),
            (0 until 4).map { grid.itemAt(it).text(R.id.category) })
        grid.itemAt(i).performClick()
        waitUntil { navController.currentDestination?.id == R.id.navigation_category }
        val screen = currentScreen
        // The category screen receives its content type and title among its arguments.
        assertEquals(type, screen.requireArguments().get("type"))
        assertEquals(title, screen.requireView().text(R.id.titleView))
        return screen.requireView().findViewById(R.id.popularList)
    }

    private fun MainActivity.back(destination: Int) {
        // Leaves through the screen's back button and waits for the given destination.
        currentScreen.requireView().findViewById<View>(R.id.back_btn).performClick()
        waitUntil { navController.currentDestination?.id == destination }
    }

    @Test
    fun categoriesOpenCategoryOfMoviesOrShowsAndDetail() {
        val a = launchMain()
        a.open(R.id.navigation_categories)
        // Index 0 is Action, which as movies lists three titles.
        assertEquals(listOf("Alpha Strike", "Breakneck", "Crossfire Bay"), a.openCategory(0, ContentType.MOVIE, "Action").movieTitles())
        a.back(R.id.navigation_categories)

        // Switches the categories screen to shows before opening Comedy.
        a.currentScreen.requireView().findViewById<View>(R.id.filter_series).performClick()
        val shows = a.openCategory(1, ContentType.SERIES, "Comedy")
        assertEquals(listOf("Happy Hour", "In-Laws"), shows.movieTitles())
        shows.itemAt(1).performClick()
        waitUntil { a.navController.currentDestination?.id == R.id.detail_fragment }
        val content = a.currentScreen.requireArguments().getParcelable<Content>("content")!!
        // The tapped show keeps its SERIES type on the way into the detail screen.
        assertEquals("In-Laws" to ContentType.SERIES, content.title to content.type)
    }

    @Test
    fun categoryPullRefreshesFailsWithRetryAndShowsEmpty() {
        val a = launchMain()
        a.open(R.id.navigation_categories)
        val grid = a.openCategory(0, ContentType.MOVIE, "Action")
        val titles = listOf("Alpha Strike", "Breakneck", "Crossfire Bay")
        assertEquals(titles, grid.movieTitles())
        val screen = a.currentScreen.requireView()
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipe)
        // Turns the spinner on as a real pull would, then calls the listener by reflection.
        val pull = { swipe.isRefreshing = true; (swipe.field("mListener") as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        val adapter = grid.adapter as MoviePagedListAdapter
        // Kept to tell the refreshed list apart from the first one.
        val before = adapter.currentList
        pull()
        waitUntil { adapter.currentList !== before && adapter.currentList!!.size == 3 && !swipe.isRefreshing }
        assertEquals(titles, grid.movieTitles())

        val emptyView = screen.findViewById<View>(R.id.emptyView)
        val retry = screen.findViewById<View>(R.id.retry_btn)
        // Stops the stub so the next pull fails to connect.
        StubApi.stop()
        try {
            pull()
            waitUntil { retry.isShown && !swipe.isRefreshing }
            assertEquals(a.getString(R.string.connection_error), screen.text(R.id.empty_message))
            StubApi.start()
            retry.performClick()
            // The retried load fills three items again and hides the empty view.
            waitUntil { adapter.currentList?.size == 3 && !emptyView.isShown }
            assertEquals(titles, grid.movieTitles())
        } finally {
            StubApi.start()
        }

        a.back(R.id.navigation_categories)
        // Documentary, the fourth category, has no movies, so its grid shows the empty state.
        a.openCategory(3, ContentType.MOVIE, "Documentary")
        val documentary = a.currentScreen.requireView()
        waitUntil { documentary.findViewById<View>(R.id.emptyView).isShown }
        assertEquals(a.getString(R.string.empty_message), documentary.text(R.id.empty_message))
        // An empty result shows the empty message without the retry button.
        assertFalse(documentary.findViewById<View>(R.id.retry_btn).isShown)
    }
}
