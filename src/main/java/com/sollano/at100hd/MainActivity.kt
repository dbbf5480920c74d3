/*
 * Shows the app's main screen with bottom navigation, and on each creation offers a share sheet
 * and checks for a newer build. Update flow: checkAppUpdate observes the view model's update
 * result, downloadApp saves the APK into the external cache with download, and installApp streams
 * it into a PackageInstaller session. The installer's status returns as an intent with a custom
 * action, which onNewIntent reads. On a TV the navigation bar is resized and its items rotated;
 * elsewhere its visibility and the top bar's follow the view model.
 */
package com.sollano.at100hd

import android.app.PendingIntent
import android.app.ProgressDialog
import android.app.UiModeManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sollano.at100hd.databinding.ActivityMainBinding
import com.sollano.at100hd.domain.pojo.AppUpdate
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {


    lateinit var binding: ActivityMainBinding
    val mainViewModel by viewModels<MainViewModel>()

    /**
     * Registers the observer before requesting the check, so the result reaches the dialog; each
     * onCreate adds one observer bound to this activity's lifecycle.
     */
    fun checkAppUpdate() {
        mainViewModel.appUpdateResponse.observe(this) {
            // A null version counts as 0, so no dialog appears; version 13 shows it and version 12
            // does not. When force is true the dialog cannot be dismissed by back or outside taps.
            if ((it.version ?: 0) > 12) {
                MaterialAlertDialogBuilder(this)
                    .setMessage(getString(R.string.update_available))
                    .setPositiveButton("Download") { dialog, _ ->
                        try {
                            downloadApp(it)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                        dialog.dismiss()
                    }
                    .setCancelable(it.force != true)
                    .show()

            }
        }
        mainViewModel.checkForAppUpdate()
    }

    /**
     * The progress dialog cannot be cancelled and is dismissed on the main thread once download
     * returns, whether or not it succeeded.
     */
    fun downloadApp(update: AppUpdate) {
        val progressDialog = ProgressDialog(this)
        progressDialog.setCancelable(false)
        progressDialog.setMessage("Downloading...")
        progressDialog.max = 100
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog.show()
        lifecycleScope.launch(Dispatchers.IO) {
            val filepath = "${application.externalCacheDir}/100hd${update.apk?.ext}"
            // A null url becomes the text "null", which URL rejects inside download, so 0 is
            // returned and nothing is installed.
            val link = "" + update.apk?.url
            // Percent is downloaded × 100 / size, e.g. 512000 of 1024000 bytes gives 50; an
            // unknown length (size not above 0) leaves the bar unchanged.
            val downloaded = download(link, filepath, progress = { downloaded, size ->
                if (size > 0) progressDialog.progress = (downloaded * 100 / size).toInt()
            })
            withContext(Dispatchers.Main) {
                progressDialog.dismiss()
                // Zero means the download failed or was empty, so installation is skipped.
                if (downloaded > 0) installApp(filepath)
            }
        }
    }

    /**
     * The URI authority must match a FileProvider declared for this app, or getUriForFile throws.
     */
    suspend fun installApp(filepath: String) {
        val apkUri = FileProvider.getUriForFile(
            this,
            "com.sollano.at100hdtv.provider", File(filepath)
        )
        withContext(Dispatchers.IO) {
            val apkStream = contentResolver.openInputStream(apkUri)
            apkStream?.use {
                val file = DocumentFile.fromSingleUri(application, apkUri)
                // -1 is passed to openWrite when the length cannot be read, which PackageInstaller
                // accepts as an unknown size.
                val length: Long = file?.length() ?: -1

                val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
                val sessionId = packageManager.packageInstaller.createSession(params)
                packageManager.packageInstaller.openSession(sessionId).use { session ->

                    session.openWrite("package", 0, length).use { out ->
                        apkStream.copyTo(out)

                        // fsync forces the written bytes to storage before the stream closes and
                        // the session commits.
                        session.fsync(out)
                    }
                    val intent = Intent(this@MainActivity.application, MainActivity::class.java)
                    intent.action = "com.example.android.apis.content.SESSION_API_PACKAGE_INSTALLED"
                    // FLAG_MUTABLE lets the installer add its status extras to this intent before
                    // delivering it back to MainActivity.
                    val pendingIntent = PendingIntent.getActivity(this@MainActivity.application, 0, intent, PendingIntent.FLAG_MUTABLE)
                    // The install result arrives later through the pending intent and is handled
                    // in onNewIntent, matched by the action set above.
                    session.commit(pendingIntent.intentSender)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val uiModeManager =  getSystemService(UI_MODE_SERVICE) as UiModeManager
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            val mainView = findViewById<ViewGroup>(R.id.main_content)
            // post waits for the first layout pass so the measured sizes read below are not zero.
            mainView.post {
                (binding.bottomNavigation.layoutParams as MarginLayoutParams).also {
                    // The bar is sized from the content height, e.g. 1080 px gives 810 px, because
                    // its items are turned on their side.
                    it.width = (mainView.measuredHeight * 0.75).toInt()
                    // Uses the bar's measured width from before this resize, so the shift is half
                    // the old width minus its height.
                    it.marginStart += (-binding.bottomNavigation.measuredWidth / 2) + binding.bottomNavigation.measuredHeight
                    it.topMargin *= 3
                    binding.bottomNavigation.layoutParams = it
                }
                (binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView).also {
                    for (index in 0 until it.childCount) {
                        // Each menu item is rotated a quarter turn counter-clockwise to read along
                        // the new orientation.
                        it.getChildAt(index).rotation = -90f
                    }
                }
            }
        } else {
            mainViewModel.navigationVisible.observe(this) { binding.bottomNavigation.isVisible = it }
            // topBar is nullable in the binding, so the update is skipped when the inflated layout
            // lacks that view.
            mainViewModel.topBarVisible.observe(this) { binding.topBar?.isVisible = it  }
        }
        // Runs on every onCreate, so the share sheet reappears whenever the activity is recreated.
        showBottomSheetDialog()
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        binding.bottomNavigation.setupWithNavController(navController)
        binding.searchBtn.setOnClickListener { navController.navigate(R.id.navigation_search) }
        binding.bookmarksBtn.setOnClickListener { navController.navigate(R.id.navigation_bookmarks) }
        checkAppUpdate()
    }

    fun showBottomSheetDialog() {
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(R.layout.dialog_share_app)
        bottomSheetDialog.findViewById<View>(R.id.share_btn)?.setOnClickListener {
            shareAppAsAPK()
        }
        bottomSheetDialog.show()
    }

    /**
     * Returns the number of bytes written to path, or 0 on any exception. size is the reported
     * content length and is passed to progress unchanged, so it can be -1 when the server gives
     * none.
     */
    suspend fun download(link: String, path: String, progress: ((downloaded: Long, size: Long) -> Unit)?): Long {
        return try {
            val url = URL(link)
            val connection = withContext(Dispatchers.IO) { url.openConnection() }
            withContext(Dispatchers.IO) { connection.connect() }
            val size = connection.contentLengthLong
            withContext(Dispatchers.IO) {
                // The body is read from a second request opened by openStream, not from the
                // connection used for the length.
                url.openStream()
            }.use { input ->
                FileOutputStream(File(path)).use { output ->
                    val buffer = ByteArray(8192)
                    var downloaded = 0L
                    var bytesRead = input.read(buffer)
                    // read returns -1 only at end of stream, which ends the loop; progress is
                    // reported after every chunk.
                    while (bytesRead >= 0) {
                        output.write(buffer, 0, bytesRead)
                        downloaded += bytesRead.toLong()
                        progress?.invoke(downloaded, size)
                        bytesRead = input.read(buffer)
                    }
                    downloaded
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
           0L
        }
    }

    /**
     * Copies the installed base APK into the external cache and offers it through a share chooser;
     * any exception is printed and the method returns quietly.
     */
    fun shareAppAsAPK() {
        val originalApk = applicationInfo.publicSourceDir
        try {
            var tempFile = File(application.externalCacheDir.toString() + "/ExtractedApk")
            // Returns without sharing if the folder is missing and cannot be created.
            if (!tempFile.isDirectory) if (!tempFile.mkdirs()) return
            // The file name is the app label without spaces, e.g. "My App" becomes "MyApp.apk"; an
            // existing file is reused and overwritten by the stream below.
            tempFile = File(tempFile.path + "/" + getString(applicationInfo.labelRes).replace(" ", "") + ".apk")
            if (!tempFile.exists()) {
                if (!tempFile.createNewFile()) {
                    return
                }
            }

            val inp: InputStream = FileInputStream(originalApk)
            val out: OutputStream = FileOutputStream(tempFile)
            val buf = ByteArray(1024)
            var len: Int
            // Copies in 1 KB chunks until read returns no more bytes.
            while (inp.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
            inp.close()
            out.close()

            val share = Intent(Intent.ACTION_SEND)
            share.type = "application/vnd.android.package-archive"
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.sollano.at100hdtv.provider", File(tempFile.path)))
            // The read grant lets the receiving app open the FileProvider URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            share.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(share)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles results from the PackageInstaller session; other intents only reach super.
     */
    override fun onNewIntent(intent: Intent) {
        val extras: Bundle? = intent.extras
        if ("com.example.android.apis.content.SESSION_API_PACKAGE_INSTALLED" == intent.action) {
            // Without extras the status is null, which falls to the unrecognized branch.
            val status = extras?.getInt(PackageInstaller.EXTRA_STATUS)
            val message = extras?.getString(PackageInstaller.EXTRA_STATUS_MESSAGE)
            when (status) {
                // The installer supplies its own confirmation screen in EXTRA_INTENT; once the
                // user answers, a further status arrives through the same pending intent.
                PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                    // The user has to confirm the install.
                    val confirmIntent = extras!![Intent.EXTRA_INTENT] as Intent?
                    startActivity(confirmIntent)
                }
                PackageInstaller.STATUS_SUCCESS -> Toast.makeText(this, "Install succeeded!", Toast.LENGTH_SHORT).show()
                PackageInstaller.STATUS_FAILURE,
                PackageInstaller.STATUS_FAILURE_ABORTED,
                PackageInstaller.STATUS_FAILURE_BLOCKED,
                PackageInstaller.STATUS_FAILURE_CONFLICT,
                PackageInstaller.STATUS_FAILURE_INCOMPATIBLE,
                PackageInstaller.STATUS_FAILURE_INVALID,
                PackageInstaller.STATUS_FAILURE_STORAGE -> Toast.makeText(this, "Install failed! $status, $message", Toast.LENGTH_SHORT).show()
                else -> Toast.makeText(this, "Unrecognized status received from installer: $status", Toast.LENGTH_SHORT).show()
            }
        }
        super.onNewIntent(intent)
    }
}
