/*
 * Builds the home screen from one RecyclerView whose ConcatAdapter stacks featured movies,
 * last-watched items and paged movie categories. onViewCreated sets up views and adapters first,
 * then observes HomeViewModel LiveData, so the adapters exist before any data arrives. Category
 * pagination state drives the swipe-refresh spinner and the EmptyView, while refresh and retry
 * requests go back to the view model. Scroll direction is reported to the activity-scoped
 * MainViewModel to show or hide the top bar and navigation. Item clicks open the detail screen
 * with a bundle key chosen by the item's type.
 */
package com.sollano.at100hd.view.ui.home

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
import com.sollano.at100hd.LastViewedContentAdapter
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
class HomeFragment : Hilt_HomeFragment(), SwipeRefreshLayout.OnRefreshListener, MovieInteractionListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep views after
     * they are destroyed.
     */
    private var _binding: FragmentHomeBinding? = null

    /**
     * Throws if read outside the view lifecycle, that is, before onCreateView or after
     * onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the same instance is shared with the activity rather than
     * created per fragment.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    val homeViewModel: HomeViewModel by viewModels()

    private lateinit var lastViewedContentAdapter: LastViewedContentAdapter

    private lateinit var featuredContentAdapter: FeaturedContentAdapter

    private lateinit var contentCategoryAdapter: ContentCategoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before obsData, because its observers use the lateinit adapters created here
        // and would otherwise throw UninitializedPropertyAccessException.
        initUI()
        obsData()
        obsStates()
    }

    fun initUI() {
        binding.emptyView.emptyStateType(EmptyView.STATETYPE.NOERROR)
        binding.emptyView.onRetryClick {
            onRefresh()
        }
        binding.swipe.setOnRefreshListener(this)
        binding.categoryList.layoutManager = LinearLayoutManager(requireContext())
        this.featuredContentAdapter = FeaturedContentAdapter(ContentType.MOVIE, this)
        this.lastViewedContentAdapter = LastViewedContentAdapter(this)
        this.contentCategoryAdapter =
            ContentCategoryAdapter(ContentType.MOVIE, this) { movieCategory ->
                val args = bundleOf("type" to ContentType.MOVIE, "category" to movieCategory)
                findNavController().navigate(
                    R.id.navigation_category,
                    args
                )
            }
        // The argument order fixes the section order on screen: featured first, then last viewed,
        // then categories.
        val concatAdapter =
            ConcatAdapter(this.featuredContentAdapter, this.lastViewedContentAdapter, this.contentCategoryAdapter)
        binding.categoryList.adapter = concatAdapter

        // Bars stay visible while scrolling up and hide while scrolling down
        binding.categoryList.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            mainViewModel.setTopBarVisibility(oldScrollY >= scrollY)
            // Scrolling from 300 to 200 gives true and shows both bars, from 200 to 300 gives
            // false and hides them, and an unchanged position counts as visible.
            mainViewModel.setNavigationVisibility(oldScrollY >= scrollY)
        }
        // The result reaches the screen through the featuredMovies observer registered in obsData.
        homeViewModel.loadFeaturedMovies()
    }

    fun obsData() {
        homeViewModel.featuredMovies.observe(viewLifecycleOwner) {
            // Only successful results with data are shown, so loading or error emissions leave the
            // previous items in place.
            if (it.status == Status.SUCCESS && it.data != null) {
                featuredContentAdapter.featureContents(it.data)
            }
        }

        homeViewModel.getLastWatchedList().observe(viewLifecycleOwner) {
            // Null or empty lists are skipped, so the adapter keeps whatever it last showed.
            if (!it.data.isNullOrEmpty()) {
                lastViewedContentAdapter.lastWatchedMovies(it.data)
            }
        }
        homeViewModel.categoryPagedLiveData.observe(viewLifecycleOwner) {
            // The progress view hides once any category is present, while an empty list still gets
            // submitted and leaves the progress view showing.
            if (it.size > 0) {
                binding.progressView.visibility = View.GONE
            }
            contentCategoryAdapter.submitList(it)
        }

    }

    fun obsStates() {
        homeViewModel.categoriesPaginationState.observe(viewLifecycleOwner) {
            updateUIPaginationState(it)
        }
    }

    /**
     * Retries only the failed request, whereas onRefresh reloads every list.
     */
    override fun onClickRetry() {
        homeViewModel.refreshFailedRequest()
    }

    /**
     * Both item types open the same destination under different argument keys, and any other type
     * is ignored.
     */
    override fun onMovieClick(item: Any,pos:Int) {
        if (item is Content) {
            val args = bundleOf("content" to item)
            findNavController().navigate(
                R.id.detail_fragment,
                args
            )

        } else if (item is LastWatchedContent) {
            val args = bundleOf("lastWatchedContent" to item)
            findNavController().navigate(
                R.id.detail_fragment,
                args
            )
        }
    }

    /**
     * A null state falls to the else branch and changes nothing.
     */
    fun updateUIPaginationState(paginationState: PaginationState?) {
        when (paginationState) {
            PaginationState.LOADING -> {
                binding.swipe.isRefreshing = true
                binding.emptyView.emptyStateType(EmptyView.STATETYPE.NOERROR)
            }
            PaginationState.EMPTY -> {
                binding.swipe.isRefreshing = false
                val currentList = contentCategoryAdapter.currentList
                // The empty state appears only when no categories are loaded, so categories
                // already shown are not covered.
                if (currentList.isNullOrEmpty()) {
                    binding.emptyView.emptyStateType(EmptyView.STATETYPE.EMPTY)
                }
            }
            PaginationState.ERROR -> {
                binding.swipe.isRefreshing = false
                binding.emptyView.emptyStateType(EmptyView.STATETYPE.CONNECTION)
            }
            PaginationState.DONE -> {
                binding.swipe.isRefreshing = false
                binding.emptyView.emptyStateType(EmptyView.STATETYPE.NOERROR)
            }
            else -> {}
        }
    }

    override fun onRefresh() {
        // From here on, list changes are applied without item animations.
        binding.categoryList.itemAnimator = null
        homeViewModel.refreshAllList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
