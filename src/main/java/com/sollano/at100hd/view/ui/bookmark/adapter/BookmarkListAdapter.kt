/*
 * Shows bookmarks in a RecyclerView, one MovieViewLayoutBinding row each, with title, rating and a
 * poster loaded by Glide from the thumbnail. submitList replaces the whole list and redraws every
 * row, and a tap on a row passes that bookmark and its position to the MovieInteractionListener.
 */
package com.sollano.at100hd.view.ui.bookmark.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sollano.at100hd.databinding.MovieViewLayoutBinding
import com.sollano.at100hd.domain.pojo.Bookmark
import com.sollano.at100hd.view.ui.home.adapter.MovieInteractionListener

class BookmarkListAdapter(
    val listener: MovieInteractionListener
): RecyclerView.Adapter<BookmarkListAdapter.BookmarkViewHolder>() {

    var bookmarks = listOf<Bookmark>()

    interface BookmarkInteractionListener {

    }

    class BookmarkViewHolder(
        val binding: MovieViewLayoutBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(bookmark: Bookmark?, listener: MovieInteractionListener) {
            // With a null bookmark, nothing is set, so a recycled row keeps its earlier views and
            // click handler.
            bookmark?.let {
                binding.movieTitle.text = bookmark.title
                // A null thumbnail becomes the text "null" through the template.
                val url = "${bookmark.thumbnail}"
                // A null rating sets null text, so the field shows empty.
                binding.averageVotes.text = bookmark.rating?.toString()
                Glide.with(itemView)
                    .load(url)
                    .into(binding.imagePoster)

                itemView.setOnClickListener {
                    // adapterPosition is read when the tap happens, not when the row is bound.
                    listener.onMovieClick(bookmark, adapterPosition)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
        val binding = MovieViewLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookmarkViewHolder(binding)
    }

    override fun getItemCount(): Int = bookmarks.size

    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        val bookmark = bookmarks[position]
        holder.bind(bookmark, listener)
    }

    fun submitList(newBookmarks: List<Bookmark>) {
        bookmarks = newBookmarks
        // Rebinds every row without diffing, so rows get no per-item animations.
        notifyDataSetChanged()
    }
}
