/*
 * Shows movies in a RecyclerView from one untyped list that can mix Content and LastWatchedContent
 * items. isFeaturedList picks the row layout for every row, and for Content it also picks whether
 * the cover or the thumbnail image is loaded. Each bind overload loads the poster with Glide,
 * fills in the title and rating, and sends clicks to the listener with the holder's position.
 * setMovies replaces the whole list and redraws every row.
 */
package com.sollano.at100hd

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sollano.at100hd.domain.pojo.Content
import com.sollano.at100hd.domain.pojo.LastWatchedContent
import com.sollano.at100hd.view.ui.home.adapter.MovieInteractionListener

class MovieAdapter(
    private val onMovieClickListener: MovieInteractionListener,
    private val isFeaturedList: Boolean
) : RecyclerView.Adapter<MovieAdapter.MovieViewHolder>() {
    /**
     * Items of any other type still count in getItemCount, but onBindViewHolder binds nothing for
     * them.
     */
    private var movies = mutableListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val layoutRes = if (isFeaturedList) R.layout.movie_item_top else R.layout.movie_item
        return MovieViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))
    }

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        val movie = movies[position]

        if (movie is Content) {
            holder.bind(movie)
        } else if (movie is LastWatchedContent) {
            holder.bind(movie, position)
        }
    }

    override fun getItemCount(): Int {
        return movies.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMovies(movieList: List<Any>) {
        // toMutableList makes a new list, so later changes to the caller's list don't reach the
        // adapter until setMovies is called again.
        this.movies = movieList.toMutableList()
        notifyDataSetChanged()
    }

    inner class MovieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val movieItemView: ViewGroup = itemView.findViewById(R.id.movieItemView)
        private val posterImageView: ImageView = itemView.findViewById(R.id.image_poster)
        private val titleView: TextView = itemView.findViewById(R.id.movie_title)
        private val ratingView: TextView = itemView.findViewById(R.id.average_votes)
        private val indexView: TextView = itemView.findViewById(R.id.text_index)

        fun bind(content: Content) {
            // Prefixing an empty string turns a null url into the text "null" instead of passing
            // null to Glide.
            val poster = if (isFeaturedList) {
                "" + content.cover?.url
            } else {
                "" + content.thumbnail?.url
            }
            Glide.with(itemView).load(poster).into(posterImageView)

            titleView.text = content.title
            // The elvis operator binds tighter than the comparison, so this is (length ?: 0) > 30.
            // A null title counts as 0, and a 31-character title gets the selected state.
            if (content.title?.length ?: 0 > 30) titleView.isSelected = true
            ratingView.text = content.rating.toString()
            itemView.setOnClickListener {
                // adapterPosition is read when the click happens, not when the row is bound, so it
                // follows any later moves of the row.
                onMovieClickListener.onMovieClick(content, adapterPosition)
            }
        }

        fun bind(lastWatchedContent: LastWatchedContent, position: Int) {
            // For this type the thumbnail itself is the string passed to Glide, not the url field
            // of an image object.
            val poster = "" + lastWatchedContent.thumbnail
            Glide.with(itemView).load(poster).into(posterImageView)

            titleView.text = lastWatchedContent.title
            if (lastWatchedContent.title?.length ?: 0 > 30) titleView.isSelected = true
            ratingView.text = lastWatchedContent.rating.toString()
            itemView.setOnClickListener {
                onMovieClickListener.onMovieClick(lastWatchedContent, adapterPosition)
            }
        }
    }
}
