package com.sollano.at100hd

import android.app.ProgressDialog
import android.app.UiModeManager
import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sollano.at100hd.domain.pojo.Apk
import com.sollano.at100hd.domain.pojo.AppUpdate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** MainActivity: the in-app update, sharing the APK, the top bar and the TV layout. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Action of the intent the install session's result is sent with; seeing it started is the
     * sign the session was committed.
     */
    private val installed = "com.example.android.apis.content.SESSION_API_PACKAGE_INSTALLED"

    /** FileProvider keeps its roots in a static cache, under Robolectric a former test's folders. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * Keeps only androidx AlertDialogs, which leaves out the share sheet and the ProgressDialog,
     * since neither is one.
     */
    private fun updateDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()

    @Test
    fun updateOffersDownloadInstallsAndReportsTheResult() {
        val activity = launchMain()
        waitUntil { updateDialogs().isNotEmpty() }
        val dialog = updateDialogs().single()
        assertTrue(dialog.isShowing && shadowOf(dialog).isCancelable)
        // Posting another update to appUpdateResponse does not stack a second dialog; the count
        // stays 1.
        activity.mainViewModel.appUpdateResponse.value = AppUpdate(12, true, null)
        assertEquals(1, updateDialogs().size)
        // a download that fails installs nothing, not even the file an earlier one left
        File(activity.externalCacheDir, "100hd.apk").writeText("old")
        activity.downloadApp(AppUpdate(13, false, Apk("http://127.0.0.1:${StubApi.port}/files/none.apk", ".apk")))
        // The failed download's dialog closes on its own.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is ProgressDialog }
        val progress = ShadowDialog.getLatestDialog()
        val app = shadowOf(activity.application)
        // the committed session hands its result to the app's PendingIntent
        waitUntil { app.peekNextStartedActivity()?.action == installed }
        // Once the session is committed the progress dialog is gone, the cache file matches the
        // served bytes, and exactly one installer session exists.
        assertFalse(progress.isShowing)
        assertArrayEquals(File("stubs/files/app.apk").readBytes(), File(activity.externalCacheDir, "100hd.apk").readBytes())
        assertEquals(1, activity.packageManager.packageInstaller.allSessions.size)

        val result = app.nextStartedActivity
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // The status extra picks the toast: success gives "Install succeeded!", a failure gives
        // "Install failed! <code>, <message>", e.g. STATUS_FAILURE_STORAGE with "no space".
        instrumentation.callActivityOnNewIntent(activity, Intent(result).putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        assertEquals("Install succeeded!", ShadowToast.getTextOfLatestToast())
        instrumentation.callActivityOnNewIntent(activity, Intent(result)
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_STORAGE)
            .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "no space"))
        assertEquals("Install failed! ${PackageInstaller.STATUS_FAILURE_STORAGE}, no space", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsTheAppsApk() {
        val activity = launchMain()
        // The share sheet is a BottomSheetDialog shown at launch; single() fails if there is none
        // or more than one.
        val sheet = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().single()
        sheet.findViewById<View>(R.id.share_btn)!!.performClick()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content" to "com.sollano.at100hdtv.provider", uri.scheme to uri.authority)
        val sent = activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        // Bytes read back through the content URI must equal the installed APK at publicSourceDir.
        assertArrayEquals(File(activity.applicationInfo.publicSourceDir).readBytes(), sent)
    }

    @Test
    fun topBarOpensSearchAndBookmarksAndHomeScrollHidesBars() {
        val activity = launchMain()
        val list = activity.findViewById<RecyclerView>(R.id.categoryList)
        val topBar = activity.findViewById<View>(R.id.top_bar)
        val navigation = activity.findViewById<View>(R.id.bottom_navigation)
        // At least three rows are needed so the list can scroll by 200 px.
        waitUntil { (list.adapter?.itemCount ?: 0) >= 3 }
        // Scrolling down hides both bars and a smaller scroll back up shows them again, so the
        // direction decides, not reaching the top.
        list.scrollBy(0, 200)
        assertFalse(topBar.isShown || navigation.isShown)
        list.scrollBy(0, -80)
        assertTrue(topBar.isShown && navigation.isShown)

        activity.findViewById<View>(R.id.search_btn).performClick()
        assertEquals(R.id.navigation_search, activity.navController.currentDestination!!.id)
        // Back from search shows the top bar again, since the search screen hides it.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { topBar.isShown }
        activity.findViewById<View>(R.id.bookmarks_btn).performClick()
        assertEquals(R.id.navigation_bookmarks, activity.navController.currentDestination!!.id)
    }

    @Test
    @Config(qualifiers = "television")
    fun televisionTurnsTheBottomNavigation() {
        // Robolectric's UiModeManager does not follow the qualifier
        val uiModeManager = RuntimeEnvironment.getApplication().getSystemService(UiModeManager::class.java)
        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        val activity = launchMain()
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val items = navigation.getChildAt(0) as BottomNavigationMenuView
        // Every navigation item ends up rotated by -90 degrees.
        waitUntil { items.getChildAt(0).rotation == -90f }
        assertTrue((0 until items.childCount).all { items.getChildAt(it).rotation == -90f })
        val params = navigation.layoutParams as ViewGroup.MarginLayoutParams
        val main = activity.findViewById<View>(R.id.main_content)
        // Width is 75% of main_content's height; marginStart is minus half the parent's width plus
        // the navigation's height, e.g. a parent 1920 wide and a height of 100 give -860.
        assertEquals((main.measuredHeight * 0.75).toInt(), params.width)
        assertEquals(-(navigation.parent as View).width / 2 + navigation.measuredHeight, params.marginStart)
        // On television, hiding the navigation leaves it shown.
        activity.mainViewModel.setNavigationVisibility(false)
        assertTrue(navigation.isShown)
    }
}
