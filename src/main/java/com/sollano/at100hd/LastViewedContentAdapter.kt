/*
 * Presents watch history as one row holding a horizontal list. The outer adapter only wraps it and
 * has a single item once lastWatchedMovies supplies a list. Binding that row creates a new inner
 * MovieAdapter with false as its flag and hands it the whole history list.
 */
package com.sollano.at100hd

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollano.at100hd.databinding.ItemHistoryCategoryBinding
import com.sollano.at100hd.domain.pojo.LastWatchedContent
import com.sollano.at100hd.view.ui.home.adapter.MovieInteractionListener

/**
 * Adapter for last watched movies/shows
 *
 * @property listener [MovieInteractionListener] passed on to the inner [MovieAdapter]
 */
class LastViewedContentAdapter(private val listener: MovieInteractionListener) :
        RecyclerView.Adapter<LastViewedContentAdapter.HistoryViewHolder>() {

	/**
	 * Null means no row, while an empty list still yields one row.
	 */
	var lastWatchedContents: List<LastWatchedContent>? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
		val binding = ItemHistoryCategoryBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
		)

		return HistoryViewHolder(binding)
	}

	override fun getItemCount(): Int {
		return if (lastWatchedContents != null) 1 else 0
	}

	override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
		// The null check skips binding if no list has been set, which matches the zero item count
		// then.
		lastWatchedContents?.let {
			holder.bind(it, listener)
		}
	}

	/**
	 * Update [lastWatchedContents] list
	 *
	 * @param lastWatchedContentList [LastWatchedContent]
	 */
	fun lastWatchedMovies(lastWatchedContentList: List<LastWatchedContent>) {
		this.lastWatchedContents = lastWatchedContentList
		// A full refresh covers both the row appearing and its whole inner list being replaced.
		notifyDataSetChanged()
	}

	inner class HistoryViewHolder(val binding: ItemHistoryCategoryBinding) :
			RecyclerView.ViewHolder(binding.root) {

		/**
		 * @param movies [LastWatchedContent]
		 * @param listener [MovieInteractionListener]
		 */
		fun bind(
				movies: List<LastWatchedContent>,
				listener: MovieInteractionListener
		) {
			// A fresh inner adapter on each bind means a reused holder shows only the current
			// list.
			val movieAdapter = MovieAdapter(listener, false)

			binding.recyclerMovies.apply {
				layoutManager = LinearLayoutManager(
						itemView.context,
						LinearLayoutManager.HORIZONTAL,
						false
				)
				adapter = movieAdapter
			}

			// Submit new list
			movieAdapter.setMovies(movies)
		}
	}
}
