/*
 * Binds the footer row. Each bind first hides the error message and retry button, then shows both
 * only for ERROR, so a recycled row never keeps a stale error.
 */
package com.sollano.at100hd.view.ui.home.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.databinding.LoadingViewLayoutBinding
import com.sollano.at100hd.view.ui.home.adapter.MovieInteractionListener

class LoadingViewHolder(val binding: LoadingViewLayoutBinding) : RecyclerView.ViewHolder(binding.root) {


    fun bind(status: PaginationState?, listener: MovieInteractionListener) {
        hideViews()
        setVisibleRightViews(status)
        // The click listener is replaced on each bind, so a retry tap reaches the listener bound
        // last.
        binding.btnRetry.setOnClickListener {
            listener.onClickRetry()

        }
    }

    fun hideViews() {
        with(binding) {
            tvErrorMessage.visibility = View.GONE
            btnRetry.visibility = View.GONE
        }
    }
    fun setVisibleRightViews(paginationState: PaginationState?) {
        with(binding) {
            if(paginationState == PaginationState.ERROR){
                btnRetry.visibility = View.VISIBLE
                tvErrorMessage.visibility = View.VISIBLE
            }
        }

    }
}
