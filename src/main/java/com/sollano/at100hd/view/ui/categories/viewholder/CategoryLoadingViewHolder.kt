package com.sollano.at100hd.view.ui.categories.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.databinding.LoadingViewLayoutBinding
import com.sollano.at100hd.view.ui.categories.adapter.CategoryInteractionListener

/**
 * [RecyclerView.ViewHolder] implementation that manages whether the error message and
 * retry button should be displayed
 *
 * @property binding view holder binding that provides access to all the methods of the interface
 * of the UI of the view holder
 */
class CategoryLoadingViewHolder(private val binding: LoadingViewLayoutBinding): RecyclerView.ViewHolder(binding.root){

    fun bind(status: PaginationState?, listener: CategoryInteractionListener){
        // Holders are reused, so both views are hidden first; otherwise an earlier error display
        // would stay visible.
        hideViews()
        setVisibleRightViews(status)

        binding.btnRetry.setOnClickListener { listener.onClickRetry() }
    }

    /**
     * Hides all the unused views
     */
    private fun hideViews() {
        binding.tvErrorMessage.visibility = View.GONE
        binding.btnRetry.visibility = View.GONE
    }

    /**
     * Displays the right view based on the pagination state
     */
    private fun setVisibleRightViews(paginationState: PaginationState?) {
        // Any other state, including null, leaves the error message and retry button hidden.
        if (paginationState == PaginationState.ERROR) {
            binding.btnRetry.visibility = View.VISIBLE
            binding.tvErrorMessage.visibility = View.VISIBLE
        }
    }

}
