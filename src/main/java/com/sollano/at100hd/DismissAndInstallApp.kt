package com.sollano.at100hd

import android.app.ProgressDialog

/**
 * Dismiss [ProgressDialog] and starts installation
 *
 * @param filepath file path of downloaded apk
 */
suspend fun ProgressDialog.dismissAndInstallApp(activity: MainActivity, filepath: String) {
	// The dialog is dismissed before the install starts, so it doesn't stay open over the
	// installer.
	this.dismiss()
	activity.installApp(filepath)
}
