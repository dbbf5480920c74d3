package com.sollano.at100hd

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.sollano.at100hd.domain.pojo.SearchItem
import com.sollano.at100hd.util.ContentType
import com.sollano.at100hd.view.ui.detail.DetailFragment
import com.sollano.at100hd.view.ui.home.HomeFragment
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Each test builds its own activity with launchMain, so no view state carries over between tests;
 * the app's saved bookmarks and last-watched entries are read back through a fresh activity.
 */
@RunWith(RobolectricTestRunner::class)
class DetailTest {

    /** Item [i] of the home list's row [row] (0 featured, 1 last watched). */
    private fun MainActivity.homeItem(row: Int, i: Int) = list(R.id.categoryList).itemAt(row).findViewById<RecyclerView>(R.id.recycler_movies).itemAt(i)

    /**
     * Waits for the view to exist because the home and favorites lists are inflated only after the
     * fragment's view is created on the looper.
     */
    private fun MainActivity.list(id: Int): RecyclerView {
        waitUntil { findViewById<RecyclerView>(id) != null }
        return findViewById(id)
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.loading() = findViewById<View>(R.id.loadingView)

    /**
     * A finished load leaves loadingView GONE, while a failed one keeps it shown (see waitError),
     * so a failed load makes this time out with an AssertionError after the default 10 s.
     */
    private fun MainActivity.waitLoaded() {
        waitUntil { currentScreen is DetailFragment && loading().visibility == View.GONE }
    }

    /**
     * The error state is the loading overlay still shown together with ivIcon; isShown also
     * requires every ancestor to be visible, so both views must really be on screen.
     */
    private fun MainActivity.waitError() = waitUntil {
        currentScreen is DetailFragment && loading().isShown && findViewById<View>(R.id.ivIcon).isShown
    }

    /** Runs the main looper a task at a time until the new detail shows [title]: the load can't be in yet. */
    private fun MainActivity.opened(title: String) {
        // n caps the loop at 500 tasks, so a title that never appears ends in the assertEquals
        // below instead of looping forever; runOneTask is used instead of idling so the response
        // cannot be handled before the spinner check.
        var n = 0
        // The nullable lookup covers the moment when the old screen is still up and the detail
        // view does not exist yet.
        while (findViewById<TextView?>(R.id.tvMovieTitleValue)?.text?.toString() != title && n++ < 500) {
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        assertEquals(title, text(R.id.tvMovieTitleValue))
        // A visible progressBar shows that the load is still pending when the title is already
        // filled in from the arguments.
        assertTrue(findViewById<View>(R.id.progressBar).isShown)
    }

    /**
     * Returns the resource id the bookmark drawable was created from, which the bookmark test
     * compares with the filled and border icons.
     */
    private fun MainActivity.bookmarkIcon() =
        shadowOf((findViewById<ImageView>(R.id.ivFavorite)).drawable).createdFromResId

    /**
     * showDropDown creates the popup whose ListView is then clicked at row i, so the choice takes
     * the same item-click path a tap would.
     */
    private fun AutoCompleteTextView.choose(i: Int) {
        showDropDown()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        list.performItemClick(adapter.getView(i, null, list), i, i.toLong())
    }

    /**
     * Labels come from each adapter item's toString, so the assertions depend on what the item
     * type prints.
     */
    private fun AutoCompleteTextView.items() = (0 until adapter.count).map { adapter.getItem(it).toString() }

    @Test
    fun opensFromHomeRowLoadsAndShowsErrors() {
        val a = launchMain()
        a.homeItem(0, 0).performClick()
        a.opened("Quiet Harbour")
        a.waitLoaded()
        assertEquals("A lighthouse keeper and a letter.", a.text(R.id.tvDescriptionValue))
        assertEquals("8.2", a.text(R.id.tvVoteAverage))
        // The languages are joined with a middle dot and no spaces.
        assertEquals("English\u00b7Spanish", a.text(R.id.text_language))
        // A movie hides the seasons spinner.
        assertTrue(!a.findViewById<View>(R.id.seasons_spinner).isShown)

        a.navController.navigate(R.id.detail_fragment, bundleOf("searchItem" to SearchItem(99, "Nobody", 1f, ContentType.MOVIE)))
        a.opened("Nobody")
        a.waitError()
        StubApi.stop()
        a.navController.navigate(R.id.detail_fragment, bundleOf("searchItem" to SearchItem(1, "Alpha Strike", 7.8f, ContentType.MOVIE)))
        a.opened("Alpha Strike")
        a.waitError()
        // Three backs pop the three details pushed in this test (home click, id 99, id 1);
        // waitUntil { true } runs the looper once between clicks so each pop is applied before the
        // next.
        repeat(3) { a.findViewById<View>(R.id.back_btn).performClick(); waitUntil { true } }
        assertTrue(a.currentScreen is HomeFragment)
    }

    @Test
    fun seriesSeasonsEpisodesPlayAndReachMixpanel() {
        // A thread-safe list, because the server's handler thread appends while the test thread
        // polls it.
        val bodies = CopyOnWriteArrayList<String>()
        // Port 0 lets the system pick a free port, which is read back from server.address when the
        // URL is set.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                // Mixpanel posts a form whose "data" field is the base64 of the events' JSON
                val form = URLDecoder.decode(ex.requestBody.readBytes().toString(Charsets.UTF_8), "UTF-8")
                // Only the data= field is kept, and substring(5) drops its "data=" prefix before
                // Base64 decoding.
                bodies += form.split('&').filter { it.startsWith("data=") }
                    .map { String(Base64.getDecoder().decode(it.substring(5))) }
                // Answers 200 with the one-byte body "1"; the declared length 1 matches the single
                // byte written.
                ex.sendResponseHeaders(200, 1); ex.responseBody.use { it.write('1'.code) }
            }
            start()
        }
        val a = launchMain()
        val mixpanel = (a.application as App).repository.mixpanelAPI
        // Points the app's own Mixpanel instance at the local server, so flushed events end up in
        // bodies.
        mixpanel.setServerURL("http://127.0.0.1:${server.address.port}")
        a.navController.navigate(R.id.detail_fragment, bundleOf("searchItem" to SearchItem(1, "Fast Lane", 7f, ContentType.SERIES)))
        a.opened("Fast Lane")
        a.waitLoaded()
        assertEquals("Street racers on a tight budget.", a.text(R.id.tvDescriptionValue))
        val seasons = a.findViewById<AutoCompleteTextView>(R.id.seasons_dropdown)
        val episodes = a.findViewById<AutoCompleteTextView>(R.id.episodes_dropdown)
        // Episodes fill in after the seasons, with the first season chosen by default, so the wait
        // is on the episode count.
        waitUntil { episodes.adapter.count == 2 }
        assertEquals(listOf("Season 1", "Season 2"), seasons.items())
        assertEquals(listOf("Green Light", "Pit Stop"), episodes.items())
        assertEquals("Green Light", episodes.text.toString())
        // Choosing season 2 replaces the episode list and preselects its first episode, "Rematch".
        seasons.choose(1)
        waitUntil { episodes.items() == listOf("Rematch", "Final Lap") }
        assertEquals("Rematch", episodes.text.toString())
        episodes.choose(1)
        a.findViewById<View>(R.id.play_btn).performClick()
        val vm = (a.currentScreen as DetailFragment).detailViewModel
        val intent = shadowOf(a.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The URL carries the chosen season and episode, here s2e2 for season 2, episode 2.
        assertEquals("https://example.com/video/fast-lane-s2e2.mp4", intent.dataString)
        assertEquals("Fast Lane", intent.getStringExtra("title"))
        // The intent is explicit: its component is the player package and class the view model
        // exposes.
        assertEquals(vm.playerPackage, intent.component!!.packageName)
        assertEquals(vm.playerClass, intent.component!!.className)
        // flush sends asynchronously, so bodies is polled for up to 20 s for a Play event naming
        // the chosen episode.
        mixpanel.flush()
        try {
            waitUntil(20_000) { bodies.any { "\"event\":\"Play\"" in it && "\"Episode\":\"Final Lap\"" in it } }
        } finally {
            // Stopped in finally so the server is closed even when the wait times out.
            server.stop(0)
        }
    }

    @Test
    fun bookmarkTogglesAndSurvivesRestart() {
        val a = launchMain()
        // Before anything is bookmarked, the bookmarks screen shows emptyView with
        // R.string.empty_message.
        a.findViewById<View>(R.id.bookmarks_btn).performClick()
        val none = a.currentScreen.requireView()
        waitUntil { none.findViewById<View>(R.id.emptyView).isShown }
        assertEquals(a.getString(R.string.empty_message), none.findViewById<TextView>(R.id.empty_message).text.toString())
        a.findViewById<View>(R.id.back_btn).performClick()
        a.homeItem(0, 0).performClick()
        a.waitLoaded()
        val on = R.drawable.baseline_bookmark_24
        val off = R.drawable.baseline_bookmark_border_24
        // The first detail starts unbookmarked, with the border icon.
        waitUntil { a.bookmarkIcon() == off }
        // Three toggles leave the item bookmarked; each waits for its icon to change, so clicks
        // never overlap a pending update.
        for (want in listOf(on, off, on)) {
            a.findViewById<View>(R.id.ivFavorite).performClick()
            waitUntil { a.bookmarkIcon() == want }
        }
        a.findViewById<View>(R.id.back_btn).performClick()
        waitUntil { a.currentScreen is HomeFragment }
        val b = launchMain()
        b.findViewById<View>(R.id.bookmarks_btn).performClick()
        // itemAt(0) waits until the first favorite is laid out before its titles are read.
        val list = b.list(R.id.favorites).also { it.itemAt(0) }
        assertEquals(listOf("Quiet Harbour"), list.movieTitles())
        list.itemAt(0).performClick()
        b.opened("Quiet Harbour")
        b.waitLoaded()
        assertEquals("A lighthouse keeper and a letter.", b.text(R.id.tvDescriptionValue))
        // The detail reopened from the favorites shows the filled icon again.
        waitUntil { b.bookmarkIcon() == on }
    }

    @Test
    fun playAddsLastWatchedStartsPlayerOrOffersStore() {
        val a = launchMain()
        // Plays the first two featured items; each URL is built from the lowercased title with
        // spaces as hyphens, e.g. "Alpha Strike" gives .../alpha-strike.mp4.
        for ((i, title) in listOf("Quiet Harbour", "Alpha Strike").withIndex()) {
            a.homeItem(0, i).performClick()
            a.waitLoaded()
            a.findViewById<View>(R.id.play_btn).performClick()
            val intent = shadowOf(a.application).nextStartedActivity
            val slug = title.lowercase().replace(' ', '-')
            assertEquals("https://example.com/video/$slug.mp4" to title, intent.dataString to intent.getStringExtra("title"))
            a.findViewById<View>(R.id.back_btn).performClick()
        }
        waitUntil { a.currentScreen is HomeFragment }
        val b = launchMain()
        // Row 1 of the new activity's home is last watched, ordered most recent first, so "Alpha
        // Strike", played second, comes first.
        val row = b.list(R.id.categoryList).itemAt(1).findViewById<RecyclerView>(R.id.recycler_movies)
        waitUntil { row.adapter!!.itemCount == 2 }
        assertEquals(listOf("Alpha Strike", "Quiet Harbour"), row.movieTitles())
        row.itemAt(0).performClick()
        b.opened("Alpha Strike")
        b.waitLoaded()
        assertEquals("A pilot flies one last mission.", b.text(R.id.tvDescriptionValue))
        // checkActivities(true) makes a start with no resolving activity throw, as when no player
        // is installed; the play button then shows a dialog with R.string.lorem.
        shadowOf(b.application).checkActivities(true)
        b.findViewById<View>(R.id.play_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(b.getString(R.string.lorem), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Turned off again so the store intent can start although nothing resolves it under
        // Robolectric.
        shadowOf(b.application).checkActivities(false)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(b.application).peekNextStartedActivity() != null }
        val store = shadowOf(b.application).nextStartedActivity
        // The positive button opens the store package with a details URL.
        assertEquals("com.android.vending", store.`package`)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details"))
    }
}
