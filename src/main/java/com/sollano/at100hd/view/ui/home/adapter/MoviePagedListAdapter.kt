/*
 * Shows a paged list of Content items in a RecyclerView and adds one footer row while paging is
 * loading or has failed. The public state field decides whether that footer exists: getItemCount
 * adds it, and getItemViewType sends positions past the paged items to the loading layout.
 * onCreateViewHolder and onBindViewHolder then turn each layout id into the matching holder. Item
 * clicks and retry taps go to the listener passed in.
 */
package com.sollano.at100hd.view.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.R
import com.sollano.at100hd.databinding.LoadingViewLayoutBinding
import com.sollano.at100hd.databinding.MovieViewLayoutBinding
import com.sollano.at100hd.domain.pojo.Content
import com.sollano.at100hd.view.ui.home.viewholder.LoadingViewHolder
import com.sollano.at100hd.view.ui.home.viewholder.MovieViewHolder

class MoviePagedListAdapter(val listener: MovieInteractionListener) :
    PagedListAdapter<Content, RecyclerView.ViewHolder>(diffUtilCallback) {


    /**
     * Null, like any state other than LOADING or ERROR, means no footer row.
     */
    var state : PaginationState? = null
    companion object {
        /**
         * Rows match by id and are redrawn only when equals reports a change.
         */
        private val diffUtilCallback = object: DiffUtil.ItemCallback<Content>() {
            override fun areItemsTheSame(
                oldItem: Content,
                newItem: Content
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: Content,
                newItem: Content
            ): Boolean = oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Layout resource ids double as view type ids, so any other value is rejected.
        return when(viewType) {
            R.layout.movie_view_layout -> {
                val binding = MovieViewLayoutBinding.inflate(
                    layoutInflater,parent,false)
                MovieViewHolder(binding)
            }
            R.layout.loading_view_layout -> {
                val binding = LoadingViewLayoutBinding.inflate(
                    layoutInflater,parent,false)

                LoadingViewHolder(binding)

            }
            else -> throw IllegalArgumentException("Unknown view type ${viewType}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)

        when(type) {
            // With placeholders getItem can return null, and MovieViewHolder then leaves the row
            // unchanged.
            R.layout.movie_view_layout -> (holder as MovieViewHolder).bind(getItem(position),listener)
            R.layout.loading_view_layout ->(holder as LoadingViewHolder).bind(state,listener)

        }
    }
    // Positions past the paged items belong to the loading/error footer
    override fun getItemViewType(position: Int) = when {
        position < super.getItemCount() -> R.layout.movie_view_layout
        else -> R.layout.loading_view_layout

    }

    /**
     * With 20 items and state ERROR the count is 21, and position 20 is the footer.
     */
    override fun getItemCount(): Int = super.getItemCount() +
            (if(hasFooter()) 1 else 0)

    /**
     * An empty list never gets a footer, so with 0 items and state LOADING the count stays 0.
     */
    fun hasFooter() = when {
        super.getItemCount() == 0 -> false
        state == PaginationState.LOADING ||
                state == PaginationState.ERROR -> true
        else -> false
    }



}
