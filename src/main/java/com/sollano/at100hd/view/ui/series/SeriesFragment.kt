/*
 * Builds a series screen as one RecyclerView list: a featured-content adapter followed by paged
 * category rows, joined in a ConcatAdapter. onViewCreated sets up the UI, then observes
 * SeriesViewModel's featured shows, paged category list and pagination state, so adapter contents,
 * the swipe spinner and the empty view all follow that LiveData. Pull-to-refresh and the empty
 * view's retry reload every list through SeriesViewModel. Scroll direction is reported to the
 * activity-scoped MainViewModel to show or hide the top bar and navigation. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.sollano.at100hd.view.ui.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.ContentCategoryAdapter
import com.sollano.at100hd.FeaturedContentAdapter
import com.sollano.at100hd.MainViewModel
import com.sollano.at100hd.R
import com.sollano.at100hd.data.Status
import com.sollano.at100hd.databinding.FragmentHomeBinding
import com.sollano.at100hd.domain.pojo.Content
import com.sollano.at100hd.domain.pojo.LastWatchedContent
import com.sollano.at100hd.util.ContentType
import com.sollano.at100hd.view.customview.EmptyView
import com.sollano.at100hd.view.ui.home.adapter.MovieInteractionListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SeriesFragment : Hilt_SeriesFragment(), SwipeRefreshLayout.OnRefreshListener,
    MovieInteractionListener {
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold a destroyed
     * view hierarchy.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Activity-scoped, so the bar and navigation visibility set here is shared with the hosting
     * activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val seriesViewModel: SeriesViewModel by viewModels()

    private lateinit var featuredContentAdapter: FeaturedContentAdapter
    private lateinit var contentCategoryAdapter: ContentCategoryAdapter



    /**
     * Throws if read before onCreateView or after onDestroyView; observers use viewLifecycleOwner,
     * so they stop before the binding is cleared.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI must run first because the observers set up next write to the lateinit adapters
        // that it creates.
        initUI()
        obsData()
        obsStates()
    }

    //retry the failed request
    override fun onClickRetry() {
        // Only re-sends the request that failed, unlike onRefresh, which reloads every list.
        seriesViewModel.refreshFailedRequest()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onRefresh() {
        // Clears the item animator before the full reload; nothing in this fragment restores it.
        binding.categoryList.setItemAnimator(null)
        seriesViewModel.refreshAllList()
    }

    private fun initUI() {
        binding.emptyView.emptyStateType(EmptyView.STATETYPE.NOERROR)
        // The empty view's retry triggers a full refresh rather than onClickRetry.
        binding.emptyView.onRetryClick(onClickRetry = { onRefresh() })
        binding.swipe.setOnRefreshListener(this)
        binding.categoryList.layoutManager = LinearLayoutManager(requireContext())
        featuredContentAdapter = FeaturedContentAdapter(ContentType.SERIES, this)
        contentCategoryAdapter =
            ContentCategoryAdapter(ContentType.SERIES, this, onAllClick = { movieCategory ->
                val bundle = bundleOf(
                    "type" to ContentType.SERIES,
                    "category" to movieCategory
                )
                findNavController().navigate(R.id.navigation_category, bundle)
            })

        // Featured items come first, so they sit above the category rows in the same scrolling
        // list.
        val concatAdapter = ConcatAdapter(featuredContentAdapter, contentCategoryAdapter)

        binding.categoryList.adapter = concatAdapter
        // Show the top bar and navigation when scrolling up, hide them when scrolling down
        binding.categoryList.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            mainViewModel.setTopBarVisibility(oldScrollY >= scrollY)
            mainViewModel.setNavigationVisibility(oldScrollY >= scrollY)
        }
        // Featured shows are requested here once per view creation; the category list is not
        // requested from this method.
        seriesViewModel.loadFeaturedShows()
    }

    private fun obsData() {
        // Observe and update featured shows
        seriesViewModel.featuredShows.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS && resource.data != null
            ) {
                featuredContentAdapter.featureContents(resource.data)
            }
        }

        // Observe and update category list
        seriesViewModel.categoryPagedLiveData.observe(viewLifecycleOwner) { categoryList ->
            if (categoryList.size>0) {binding.progressView.visibility = View.GONE}
            contentCategoryAdapter.submitList(categoryList)
        }
    }

    private fun obsStates() {
        seriesViewModel.categoryPaginationState.observe(viewLifecycleOwner) { pagingState ->
            updateUIPaginationState(pagingState)
        }
    }


    //open the detail screen for a clicked content item
    override fun onMovieClick(item: Any, pos: Int) {
        // Clicks on LastWatchedContent and on any other type do nothing.
        when (item) {
            is Content -> {
                val bundle = bundleOf("content" to item)
                findNavController().navigate(R.id.detail_fragment, bundle)
            }
            is LastWatchedContent -> {
            }

        }
    }


    /**
     * A null state or any state not listed leaves the spinner and empty view unchanged.
     */
    private fun updateUIPaginationState(pagingState: PaginationState?) {
        when (pagingState) {
            PaginationState.LOADING -> {
                binding.swipe.isRefreshing = true
                binding.emptyView.emptyStateType(EmptyView.STATETYPE.NOERROR)
            }
            PaginationState.EMPTY -> {
                binding.swipe.isRefreshing = false
                // The empty state appears only when no rows are loaded, so an EMPTY result after
                // earlier pages keeps those rows visible.
                if (contentCategoryAdapter.currentList.isNullOrEmpty()) {
                    binding.emptyView.emptyStateType(EmptyView.STATETYPE.EMPTY)
                }
            }
            PaginationState.ERROR -> {
                binding.swipe.isRefreshing = false
                // Unlike EMPTY, an error shows the connection state even when rows are already
                // loaded.
                binding.emptyView.emptyStateType(EmptyView.STATETYPE.CONNECTION)
            }
            PaginationState.DONE -> {
                binding.swipe.isRefreshing = false
                binding.emptyView.emptyStateType(EmptyView.STATETYPE.NOERROR)
            }
            else -> {}
        }
    }
}
