package com.sollano.at100hd

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.sollano.at100hd.domain.pojo.SearchItem
import com.sollano.at100hd.util.ContentType
import com.sollano.at100hd.view.ui.search.SearchFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The search screen: opened from the top bar, it lists matches sorted by title. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Rows that are not laid out give null, so equality with a list of strings waits until every
     * row is bound.
     */
    private fun RecyclerView.titles() = (0 until adapter!!.itemCount).map {
        findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.movie_title)?.text?.toString()
    }

    /** stubs/data.json's movies and shows whose title holds [query] (a movie and a show for "ha"), by title. */
    private fun expected(query: String): List<Pair<String, ContentType>> {
        // Titles from "movies" and "shows" are tagged MOVIE or SERIES, kept when they contain the
        // query ignoring case, and sorted by title across both kinds.
        val data = JSONObject(File("stubs/data.json").readText())
        return listOf("movies" to ContentType.MOVIE, "shows" to ContentType.SERIES).flatMap { (key, type) ->
            val items = data.getJSONArray(key)
            (0 until items.length()).map { items.getJSONObject(it).getString("Title") to type }
        }.filter { it.first.contains(query, ignoreCase = true) }.sortedBy { it.first }
    }

    @Test
    fun searchListsMatchesOpensDetailAndShowsEmpty() {
        val activity = launchMain()
        activity.findViewById<View>(R.id.search_btn).performClick()
        val screen = activity.currentScreen
        assertTrue(screen is SearchFragment)
        // The search screen hides both the top bar and the bottom navigation.
        waitUntil { !activity.findViewById<View>(R.id.top_bar).isShown && !activity.findViewById<View>(R.id.bottom_navigation).isShown }

        val root = screen.requireView()
        val list = root.findViewById<RecyclerView>(R.id.search_list)
        val hits = expected("ha")
        root.findViewById<SearchView>(R.id.search_view).setQuery("ha", true)
        waitUntil { list.titles() == hits.map { it.first } }

        // The second hit's arguments carry the same title and type as the expected list, so the
        // type follows the JSON key it came from.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(R.id.detail_fragment, activity.navController.currentDestination!!.id)
        val item = activity.currentScreen.requireArguments().getParcelable<SearchItem>("searchItem")!!
        assertEquals(hits[1], item.title to item.type)

        // Back returns to search with a new view, which must show the same results again.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.navigation_search, activity.navController.currentDestination!!.id)
        val again = activity.currentScreen.requireView()
        val empty = again.findViewById<View>(R.id.emptyView)
        val results = again.findViewById<RecyclerView>(R.id.search_list)
        waitUntil { results.titles() == hits.map { it.first } }
        assertFalse(empty.isShown)
        val search = again.findViewById<SearchView>(R.id.search_view)
        search.setQuery("zzzz", true)
        // Zero rows are awaited before the query is submitted a second time.
        waitUntil { results.adapter!!.itemCount == 0 }
        // EMPTY is judged against the rows shown; the first may come while the old rows are still there
        search.setQuery("zzzz", true)
        waitUntil { empty.isShown }
        assertEquals(activity.getString(R.string.empty_message), empty.findViewById<TextView>(R.id.empty_message).text.toString())

        // an error status is a failed search, which its retry runs again
        val retry = again.findViewById<View>(R.id.retry_btn)
        StubApi.answering({ 500 to "" }) {
            search.setQuery("ha", true)
            waitUntil { retry.isShown }
        }
        retry.performClick()
        waitUntil { results.titles() == hits.map { it.first } }

        // The search screen's own back button leads to home.
        again.findViewById<View>(R.id.back_btn).performClick()
        assertEquals(R.id.navigation_home, activity.navController.currentDestination!!.id)
    }
}
