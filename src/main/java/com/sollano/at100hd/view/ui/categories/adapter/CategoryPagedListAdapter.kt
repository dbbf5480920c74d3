package com.sollano.at100hd.view.ui.categories.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.R
import com.sollano.at100hd.databinding.CategoryViewLayoutBinding
import com.sollano.at100hd.databinding.LoadingViewLayoutBinding
import com.sollano.at100hd.domain.pojo.ContentCategory
import com.sollano.at100hd.view.ui.categories.viewholder.CategoryLoadingViewHolder
import com.sollano.at100hd.view.ui.categories.viewholder.CategoryViewHolder

/**
 * Adapter that renders content category and loading views
 */
class CategoryPagedListAdapter(private val listener: CategoryInteractionListener)
    : PagedListAdapter<ContentCategory, RecyclerView.ViewHolder>(diffUtilCallback) {

    /**
     * Read for the item count and when a loading row is bound.
     */
    var state: PaginationState? = null

    companion object {
        /**
         * Diff util to recognise which items from the list has change and which ones not
         */
        val diffUtilCallback: DiffUtil.ItemCallback<ContentCategory> =
            object : DiffUtil.ItemCallback<ContentCategory>() {
                // Rows are matched by id, so an updated category keeps its row and is rebound
                // rather than removed and reinserted.
                override fun areItemsTheSame(oldItem: ContentCategory, newItem: ContentCategory) = oldItem.id == newItem.id

                // Relies on ContentCategory equality to decide whether a matched row must be
                // rebound.
                override fun areContentsTheSame(oldItem: ContentCategory, newItem: ContentCategory) = oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View types are the layout ids returned by getItemViewType, and any other value throws.
        return when (viewType) {
            R.layout.category_view_layout -> CategoryViewHolder(
                CategoryViewLayoutBinding.inflate(layoutInflater, parent, false)
            )
            R.layout.loading_view_layout -> CategoryLoadingViewHolder(
                LoadingViewLayoutBinding.inflate(layoutInflater, parent, false)
            )
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    /**
     * Adds the content data to the item or binds the loading/error item
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only while this mapping matches the one in onCreateViewHolder.
        when (getItemViewType(position)) {
            R.layout.category_view_layout ->
                (holder as CategoryViewHolder).bind(getItem(position), listener)
            R.layout.loading_view_layout -> (holder as CategoryLoadingViewHolder).bind(state, listener)
        }
    }

    /**
     * Returns the number of loaded items, plus the loading/error row while a further page loads or fails
     */
    override fun getItemCount() = super.getItemCount() +
            if (super.getItemCount() > 0 && (state == PaginationState.LOADING || state == PaginationState.ERROR)) 1 else 0

    /**
     * Returns the view to add to the recycler view
     */
    override fun getItemViewType(position: Int) =
            if (position < super.getItemCount()) R.layout.category_view_layout
            else R.layout.loading_view_layout

}
