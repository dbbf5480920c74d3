/*
 * Shows a three-column grid of paged content for one content type and category, both read from the
 * fragment arguments in onCreate. Once the view exists, initUI builds the adapter and controls,
 * then two LiveData streams from CategoryViewModel are observed. The pagination state drives the
 * swipe spinner and the empty view. The paged list is handed to the adapter. A swipe or a retry is
 * forwarded to the view model, and tapping a Content item navigates to the detail screen with that
 * item.
 */
package com.sollano.at100hd.view.ui.category

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.MainViewModel
import com.sollano.at100hd.R
import com.sollano.at100hd.databinding.CategoryFragmentBinding
import com.sollano.at100hd.domain.pojo.Content
import com.sollano.at100hd.domain.pojo.ContentCategory
import com.sollano.at100hd.util.ContentType
import com.sollano.at100hd.view.customview.EmptyView
import com.sollano.at100hd.view.ui.home.adapter.MovieInteractionListener
import com.sollano.at100hd.view.ui.home.adapter.MoviePagedListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoryFragment : Hilt_CategoryFragment(), MovieInteractionListener,
    SwipeRefreshLayout.OnRefreshListener {

    private var _binding: CategoryFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity rather than this fragment, so the visibility flags set below
     * outlive this screen.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val categoryViewModel: CategoryViewModel by viewModels()

    private lateinit var pagedAdapter: MoviePagedListAdapter

    private lateinit var contentType: ContentType
    private  lateinit var contentCategory: ContentCategory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments are required: a missing value or a wrong type throws
        // IllegalArgumentException as soon as the fragment is created.
        contentType = requireArguments().get("type") as? ContentType
            ?: throw IllegalArgumentException()
        contentCategory =
            requireArguments().getParcelable<Parcelable>("category") as? ContentCategory
                ?: throw IllegalArgumentException()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = CategoryFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUI must run before obsStates, because the EMPTY branch reads pagedAdapter, and an
        // uninitialized lateinit would throw if a state were delivered right away.
        initUI()
        obsStates()
        obsData()
    }

    private fun obsStates() {
        categoryViewModel.getPaginationState(contentType, contentCategory).observe(viewLifecycleOwner) {
            when (it) {
                PaginationState.LOADING -> {
                    binding.swipe.isRefreshing = true
                    binding.emptyView.emptyStateType(EmptyView.STATETYPE.NOERROR)
                }
                PaginationState.EMPTY -> {
                    binding.swipe.isRefreshing = false
                    // An EMPTY state that arrives while the adapter already holds items leaves
                    // those items visible instead of showing the empty message.
                    if (pagedAdapter.currentList.isNullOrEmpty()) binding.emptyView.emptyStateType(EmptyView.STATETYPE.EMPTY)
                }
                PaginationState.ERROR -> {
                    binding.swipe.isRefreshing = false
                    // Shows the connection state whatever the list currently holds.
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

    private fun initUI() {
        binding.titleView.text = contentCategory.title

        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.emptyView.emptyStateType(EmptyView.STATETYPE.NOERROR)
        // Retrying from the empty view reloads the whole list through onRefresh, not just the
        // failed request.
        binding.emptyView.onRetryClick { onRefresh() }
        // Hides the activity-level top bar and navigation while this screen is shown.
        mainViewModel.setTopBarVisibility(false)
        mainViewModel.setNavigationVisibility(false)

        binding.swipe.setOnRefreshListener(this)
        pagedAdapter = MoviePagedListAdapter(this)
        binding.popularList.layoutManager = gridLayoutManager()
        binding.popularList.adapter = pagedAdapter
    }

    private fun obsData() {

        categoryViewModel.getMoviesPagedLiveData(contentType, contentCategory)
            .observe(viewLifecycleOwner, Observer {
                pagedAdapter.submitList(it)
            })
    }

    private fun gridLayoutManager(): RecyclerView.LayoutManager {
        // Three columns; the span lookup below decides how many each row uses.
        val mLayoutManager = GridLayoutManager(activity, 3)
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The loading row fills the full width. With spanCount 3, a loading item takes 3
                // spans and each content item takes 1.
                return when (pagedAdapter.getItemViewType(position)) {
                    R.layout.loading_view_layout -> mLayoutManager.spanCount
                    else -> 1
                }
            }
        }
        return mLayoutManager
    }

    override fun onClickRetry() {
        // Called from the adapter; it re-runs only the failed query, while onRefresh reloads
        // everything.
        categoryViewModel.refreshFailedRequest()
    }

    override fun onRefresh() {
        categoryViewModel.refreshAllList()
    }

    override fun onMovieClick(item: Any, pos: Int) {
        // Items that are not Content are ignored; a Content item is passed to the detail screen
        // under the "content" key.
        if(item is Content) {
            val bundle = bundleOf("content" to item)
            findNavController().navigate(R.id.detail_fragment, bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held while the
        // fragment itself stays alive.
        _binding = null
    }

}
