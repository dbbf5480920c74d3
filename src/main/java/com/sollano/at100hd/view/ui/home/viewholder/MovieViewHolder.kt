/*
 * Fills one movie cell with its title, rating and a poster loaded through Glide, and reports taps
 * to the listener.
 */
package com.sollano.at100hd.view.ui.home.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sollano.at100hd.databinding.MovieViewLayoutBinding
import com.sollano.at100hd.domain.pojo.Content
import com.sollano.at100hd.view.ui.home.adapter.MovieInteractionListener

class MovieViewHolder(val binding: MovieViewLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        contentResult: Content?,
        listener: MovieInteractionListener
    ) {
        contentResult?.let {

            with(binding) {
                movieTitle.text = contentResult.title
                // A missing thumbnail or url becomes the text "null" here, not a null value.
                val url = contentResult.thumbnail?.url.toString()
                averageVotes.text = contentResult.rating.toString()
                Glide.with(itemView).load(url).into(imagePoster)

            }



            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, not when the row is bound.
                listener.onMovieClick(contentResult,adapterPosition)
            }
        }

    }
}
