/*
 * Binds paged search matches into rows, and each row reports taps to the listener. Item diffing
 * decides which rows change when a new page list arrives.
 */
package com.sollano.at100hd.view.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.sollano.at100hd.databinding.LayoutSearchViewBinding
import com.sollano.at100hd.domain.pojo.SearchItem
import com.sollano.at100hd.view.ui.search.viewholder.SearchViewHolder

class SearchPagedListAdapter(private val listener: SearchInteractionListener) :
    PagedListAdapter<SearchItem, SearchViewHolder>(diffUtilCallback) {

    companion object {
        /**
         * A movie and a show may share an id, so rows match by id and type.
         */
        private val diffUtilCallback = object : DiffUtil.ItemCallback<SearchItem>() {
            override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean =
                oldItem.id == newItem.id && oldItem.type == newItem.type

            // Data class equality compares id, title, rating and type, so a change in any of these
            // fields rebinds the row.
            override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder =
        SearchViewHolder(LayoutSearchViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        // getItem returns null for a position whose item is not loaded yet, and the holder
        // receives that null.
        holder.bind(getItem(position), listener)
    }
}
