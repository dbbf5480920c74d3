package com.sollano.at100hd.view.ui.search.adapter

import com.sollano.at100hd.domain.pojo.SearchItem

/**
 * Row callbacks of the search list; the search screen implements them.
 */
interface SearchInteractionListener {
    fun onSearchItemClick(item: SearchItem, position: Int)
}
