/*
 * Shows content categories in a two-column paged grid with pull-to-refresh, and opens a category
 * screen when an item is tapped. Once the view exists, it sets up the UI. It then observes the
 * list view model's pagination state to drive the refresh spinner, and its paged data to feed the
 * adapter. Scroll direction is reported to the activity-scoped MainViewModel, which hides the top
 * bar and navigation on scroll down and shows them on scroll up. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.sollano.at100hd.view.ui.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.MainViewModel
import com.sollano.at100hd.R
import com.sollano.at100hd.databinding.FragmentCategoryListBinding
import com.sollano.at100hd.domain.pojo.ContentCategory
import com.sollano.at100hd.util.ContentType
import com.sollano.at100hd.view.ui.categories.adapter.CategoryInteractionListener
import com.sollano.at100hd.view.ui.categories.adapter.CategoryPagedListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoryListFragment : Hilt_CategoryListFragment(), SwipeRefreshLayout.OnRefreshListener, CategoryInteractionListener {

    lateinit var movieCategoryAdapter: CategoryPagedListAdapter
    private var _binding: FragmentCategoryListBinding? = null
    /**
     * This throws if read outside the view lifecycle, because _binding is set to null in
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity so that visibility changes reach the shared top bar and navigation;
     * the list view model below is scoped to this fragment.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val categoryListViewModel by viewModels<CategoryListViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCategoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI must run first because it creates movieCategoryAdapter, which the data observer
        // and the span lookup both use.
        initUI()
        obsStates()
        obsData()
    }

    private fun initUI() {
        binding.emptyView.onRetryClick {
            onRefresh()
        }
        binding.swipe.setOnRefreshListener(this)
        // Movie is preselected; onCategoryClick reads this filter to choose the content type.
        binding.filterGroup.check(R.id.filter_movie)
        movieCategoryAdapter = CategoryPagedListAdapter(this)
        binding.categoryList.layoutManager = gridLayoutManager()
        binding.categoryList.adapter = movieCategoryAdapter

        // The bars show when scrollY does not grow. Going from 300 to 250 gives true and shows
        // them; going from 250 to 300 gives false and hides them. Equal values count as shown.
        binding.categoryList.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            mainViewModel.setTopBarVisibility(oldScrollY >= scrollY)
            mainViewModel.setNavigationVisibility(oldScrollY >= scrollY)
        }
    }

    private fun obsStates() {
        // Tied to viewLifecycleOwner so that updates stop once the view is destroyed and the
        // binding is cleared.
        categoryListViewModel.paginationState.observe(viewLifecycleOwner) {
            updateUIPaginationState(it)
        }
    }

    private fun obsData() {
        categoryListViewModel.categoryListPagedLiveData.observe(viewLifecycleOwner) {
            movieCategoryAdapter.submitList(it)
        }
    }

    private fun gridLayoutManager(): RecyclerView.LayoutManager {
        val mLayoutManager = GridLayoutManager(activity, 2)
        // The loading row spans the full grid width
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Rows with the loading view type take both columns and all other rows take one,
                // so items sit two per row.
                return if (movieCategoryAdapter.getItemViewType(position) == R.layout.loading_view_layout)
                    mLayoutManager.spanCount else 1
            }
        }
        return mLayoutManager
    }

    override fun onClickRetry() {
        // Retries only the failed request, whereas onRefresh reloads the whole list.
        categoryListViewModel.refreshFailedRequest()
    }

    override fun onCategoryClick(contentCategory: ContentCategory?, pos: Int) {
        // If the movie filter is not checked, the type is SERIES.
        val type = if (binding.filterMovie.isChecked) ContentType.MOVIE else ContentType.SERIES
        // Passed under the keys "type" and "category"; contentCategory may be null here.
        val bundle = bundleOf(Pair("type", type), Pair("category", contentCategory))
        findNavController().navigate(R.id.navigation_category, bundle)
    }

    private fun updateUIPaginationState(paginationState: PaginationState?) {
        // Only LOADING turns the spinner on. EMPTY, ERROR and DONE turn it off, and null leaves it
        // unchanged.
        when (paginationState) {
            PaginationState.LOADING -> {
                binding.swipe.isRefreshing = true
            }

            PaginationState.EMPTY -> {
                binding.swipe.isRefreshing = false
                if (movieCategoryAdapter.currentList == null ||
                    movieCategoryAdapter.currentList!!.isEmpty()
                ) {
                }
            }

            PaginationState.ERROR -> {
                binding.swipe.isRefreshing = false
                if (movieCategoryAdapter.currentList == null ||
                    movieCategoryAdapter.currentList!!.isEmpty()
                ) {
                }
            }

            PaginationState.DONE -> {
                binding.swipe.isRefreshing = false
            }

            else -> {}
        }
    }

    override fun onRefresh() {
        // Called both by the swipe gesture and by the empty view's retry button.
        categoryListViewModel.refreshAllList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment, which can outlive its view, does not hold on to
        // the view hierarchy.
        _binding = null
    }
}
