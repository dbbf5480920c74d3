package com.sollano.at100hd.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.sollano.at100hd.R

/**
 * Empty and error state of a list: a message and, for connection errors, a retry button.
 * Hidden until a state other than [STATETYPE.NOERROR] is set.
 */
class EmptyView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    enum class STATETYPE { NOERROR, EMPTY, CONNECTION }

    private val message: TextView
    private val retryBtn: Button

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        inflate(context, R.layout.empty_view, this)
        message = findViewById(R.id.empty_message)
        retryBtn = findViewById(R.id.retry_btn)
        emptyStateType(STATETYPE.NOERROR)
    }

    /**
     * Shows the state [type]: NOERROR hides the view, EMPTY shows a message, CONNECTION shows an
     * error message and the retry button.
     */
    fun emptyStateType(type: STATETYPE) {
        visibility = if (type == STATETYPE.NOERROR) View.GONE else View.VISIBLE
        message.setText(if (type == STATETYPE.CONNECTION) R.string.connection_error else R.string.empty_message)
        retryBtn.visibility = if (type == STATETYPE.CONNECTION) View.VISIBLE else View.GONE
    }

    /**
     * Runs [onClickRetry] when the retry button is clicked.
     */
    fun onRetryClick(onClickRetry: () -> Unit) {
        retryBtn.setOnClickListener { onClickRetry() }
    }
}
