/*
 * Shows a paged list of categories, each row holding its own horizontal list of content. Rows come
 * from the PagedList through getItem, and bind picks movies or shows by the content type the
 * adapter was built with. Taps on single items go to the shared listener.
 */
package com.sollano.at100hd

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollano.at100hd.databinding.ItemMovieCategoryBinding
import com.sollano.at100hd.domain.pojo.ContentCategory
import com.sollano.at100hd.util.ContentType
import com.sollano.at100hd.view.ui.home.adapter.MovieInteractionListener

/**
 * One row per category: its title, a horizontal list of its movies or shows, and a "more" link
 * handed to [onAllClick].
 */
class ContentCategoryAdapter(
        private val contentType: ContentType,
        private val listener: MovieInteractionListener,
        private val onAllClick: (ContentCategory) -> Unit
) : PagedListAdapter<ContentCategory, ContentCategoryAdapter.CategoryViewHolder>(FeaturedContentAdapter.diffUtilCallback) {
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
		val binding = ItemMovieCategoryBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
		)
		return CategoryViewHolder(binding)
	}
	
	override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
		holder.bind(getItem(position), contentType, listener, onAllClick)
	}
	
	/**
	 * Holder for one category row
	 *
	 * @param binding [ItemMovieCategoryBinding]
	 */
	class CategoryViewHolder(val binding: ItemMovieCategoryBinding) :
			RecyclerView.ViewHolder(binding.root) {
		
		/**
		 * A null category (a paging placeholder) leaves the row unbound.
		 */
		fun bind(
				contentCategory: ContentCategory?,
				contentType: ContentType,
				listener: MovieInteractionListener,
				onAllClick: (ContentCategory) -> Unit
		) {
			contentCategory ?: return
			binding.textCategoryTitle.text = contentCategory.title
			binding.textCategoryMore.setOnClickListener { onAllClick(contentCategory) }
			
			// A new inner adapter and layout manager are made on every bind, so a recycled row
			// never keeps the previous category's items.
			val movieAdapter = MovieAdapter(listener, false)
			
			binding.recyclerMovies.apply {
				layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
				adapter = movieAdapter
			}
			
			// MOVIE selects the category's movies; the only other type, SERIES, selects its shows.
			val contents = if (contentType == ContentType.MOVIE) contentCategory.movies else contentCategory.shows
			// A null list skips setMovies, leaving the fresh inner adapter with nothing set.
			contents?.let {
				movieAdapter.setMovies(it)
			}
		}
	}
}
