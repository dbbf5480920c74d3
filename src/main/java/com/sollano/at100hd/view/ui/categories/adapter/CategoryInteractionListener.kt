package com.sollano.at100hd.view.ui.categories.adapter

import com.sollano.at100hd.domain.pojo.ContentCategory

/**
 * The category may be null for an unloaded item, and the position is read when the click happens.
 */
interface CategoryInteractionListener {
    /**
     * Called when a category is clicked
     */
    fun onCategoryClick(category: ContentCategory?, position: Int)

    /**
     * Retries the failed list request
     */
    fun onClickRetry()
}
