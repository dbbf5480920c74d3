package com.sollano.at100hd.view.ui.categories.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.sollano.at100hd.databinding.CategoryViewLayoutBinding
import com.sollano.at100hd.domain.pojo.ContentCategory
import com.sollano.at100hd.view.ui.categories.adapter.CategoryInteractionListener

/**
 * [RecyclerView.ViewHolder] implementation that manages the display of a content category
 *
 * @property binding view holder binding that provides access to all the methods of the interface
 * of the UI of the view holder
 */
class CategoryViewHolder(val binding: CategoryViewLayoutBinding): RecyclerView.ViewHolder(binding.root){

    fun bind(contentCategory: ContentCategory?, listener: CategoryInteractionListener){
        // A null category clears the text rather than keeping the previous row's title.
        binding.category.text = contentCategory?.title
        itemView.setOnClickListener {
            // The position is read at click time, so it is current, and it is -1 if the row has
            // left the adapter.
            listener.onCategoryClick(contentCategory, adapterPosition)
        }
    }

}
