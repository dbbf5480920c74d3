/*
 * Turns downloaded and total amounts into the dialog's percent progress: 30 of 120 sets 25.
 */
package com.sollano.at100hd

import android.app.ProgressDialog

class ProgressListener(private val progressDialog : ProgressDialog) : (Long, Long) -> Unit {
    override fun invoke(downloadedAmount: Long, totalAmount: Long) {
        progressDialog.progress = (downloadedAmount * 100 / totalAmount).toInt()
    }
}
