package com.sollano.at100hd.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.sollano.at100hd.databinding.OverlapLoadingViewLayoutBinding

/**
 * Loading overlay laid over a screen's content: a progress bar while loading, an error icon on
 * failure, and nothing once done.
 */
class OverlapLoadingView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    enum class STATETYPE { LOADING, DONE, ERROR }

    private val binding = OverlapLoadingViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows the state [type]: LOADING shows the progress bar, DONE hides the overlay, ERROR shows
     * the error icon.
     */
    fun loadingStateType(type: STATETYPE) {
        visibility = if (type == STATETYPE.DONE) View.GONE else View.VISIBLE
        binding.progressBar.visibility = if (type == STATETYPE.LOADING) View.VISIBLE else View.GONE
        binding.ivIcon.visibility = if (type == STATETYPE.ERROR) View.VISIBLE else View.GONE
    }
}
