/*
 * Callbacks the movie list raises for retry taps and item taps.
 */
package com.sollano.at100hd.view.ui.home.adapter

interface MovieInteractionListener {
    fun onClickRetry()
    fun onMovieClick(item: Any, pos: Int)
}
