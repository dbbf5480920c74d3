/*
 * Shows a search result's title in a RecyclerView row and passes row clicks, with the item and its
 * position, to a listener.
 */
package com.sollano.at100hd.view.ui.search.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.sollano.at100hd.databinding.LayoutSearchViewBinding
import com.sollano.at100hd.domain.pojo.SearchItem
import com.sollano.at100hd.view.ui.search.adapter.SearchInteractionListener

class SearchViewHolder(val binding: LayoutSearchViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(searchItem: SearchItem?, listener: SearchInteractionListener) {

        // On a null item nothing is set, so a recycled row keeps its earlier title and click
        // handler.
        searchItem?.let {
            binding.movieTitle.text = it.title
            // The position is read when the click happens, not when the row is bound.
            itemView.setOnClickListener { _ ->
                listener.onSearchItemClick(it, adapterPosition)
            }
        }
    }
}
