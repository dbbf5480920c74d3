/*
 * Shows at most one featured category as a single row that holds a horizontal, indicator-paged
 * list of movies or shows. The outer adapter has one item once featureContents stores a category.
 * Each bind of that row builds a fresh inner MovieAdapter. It fills that adapter with either the
 * category's movies or its shows, chosen by the content type fixed at construction.
 */
package com.sollano.at100hd

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollano.at100hd.databinding.ItemFeaturedCategoryBinding
import com.sollano.at100hd.domain.pojo.ContentCategory
import com.sollano.at100hd.util.ContentType
import com.sollano.at100hd.view.ui.home.adapter.MovieInteractionListener

class FeaturedContentAdapter(
        private val contentType: ContentType,
        private val listener: MovieInteractionListener
) : RecyclerView.Adapter<FeaturedContentAdapter.FeaturedListViewHolder>() {

	/**
	 * Stays null until featureContents is called, and while null the adapter has no rows and
	 * nothing is bound.
	 */
	var featuredMovieCategory: ContentCategory? = null
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedListViewHolder {
		val binding = ItemFeaturedCategoryBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
		)
		return FeaturedListViewHolder(binding)
	}
	
	override fun getItemCount(): Int {
		// The whole category is one row, so the count is one or zero.
		if (featuredMovieCategory != null) {
			return 1
		}
		
		return 0
	}
	
	override fun onBindViewHolder(holder: FeaturedListViewHolder, position: Int) {
		// Position is ignored because getItemCount never reports more than one row.
		holder.bind(featuredMovieCategory, contentType, listener)
	}
	
	/**
	 * Add [movieCategory] to feature categories to display them as horizontal list
	 *
	 */
	fun featureContents(movieCategory: ContentCategory) {
		this.featuredMovieCategory = movieCategory
		// A full refresh covers the row count changing from zero to one as well as a replaced
		// category.
		notifyDataSetChanged()
	}
	
	/**
	 * Holder for horizontal RecyclerView
	 *
	 * @param binding [ItemFeaturedCategoryBinding]
	 */
	class FeaturedListViewHolder(val binding: ItemFeaturedCategoryBinding) :
			RecyclerView.ViewHolder(binding.root) {
		
		fun bind(
				contentCategory: ContentCategory?,
				contentType: ContentType,
				listener: MovieInteractionListener
		) {
			
			// A new inner adapter on each bind keeps a recycled holder from showing a previous
			// category's items.
			val movieAdapter = MovieAdapter(listener, true)
			
			binding.recyclerMovies.apply {
				layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
				adapter = movieAdapter
			}
			
			// Any content type other than MOVIE reads the category's shows, and a null category or
			// null list skips setMovies.
			if (contentType == ContentType.MOVIE) {
				contentCategory?.movies?.let {
					movieAdapter.setMovies(it)
				}
			} else {
				contentCategory?.shows?.let {
					movieAdapter.setMovies(it)
				}
			}
			
			binding.indicator.attachToRecyclerView(binding.recyclerMovies)
		}
	}
	
	companion object {
		/**
		 * [DiffUtil.ItemCallback] comparing [ContentCategory] items by id and by contents
		 *
		 */
		val diffUtilCallback = object : DiffUtil.ItemCallback<ContentCategory>() {
			// Categories with the same id count as the same item even when their contents differ.
			override fun areItemsTheSame(oldItem: ContentCategory, newItem: ContentCategory): Boolean {
				return oldItem.id == newItem.id
			}
			
			override fun areContentsTheSame(oldItem: ContentCategory, newItem: ContentCategory): Boolean {
				return oldItem == newItem
			}
		}
	}
}
