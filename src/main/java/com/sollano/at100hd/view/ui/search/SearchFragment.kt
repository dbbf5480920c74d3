/*
 * Runs a search screen: a query submitted in the search view goes to SearchViewModel, whose paged
 * results fill the list and whose pagination state drives the swipe spinner and the empty view.
 * onViewCreated sets up the UI before observing, so the adapter exists when the first page list
 * arrives. Tapping a result opens the detail screen with that item, and pulling down or tapping
 * retry reloads the current search.
 */
package com.sollano.at100hd.view.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.infinitumcode.mymovieapp.domain.pagination.PaginationState
import com.sollano.at100hd.MainViewModel
import com.sollano.at100hd.R
import com.sollano.at100hd.databinding.FragmentFindBinding
import com.sollano.at100hd.domain.pojo.SearchItem
import com.sollano.at100hd.view.customview.EmptyView
import com.sollano.at100hd.view.ui.search.adapter.SearchInteractionListener
import com.sollano.at100hd.view.ui.search.adapter.SearchPagedListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(), SearchInteractionListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentFindBinding? = null
    /**
     * Throws if read outside the view's lifetime, such as after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the host activity, so hiding the top bar and navigation here affects the whole
     * window.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val searchViewModel: SearchViewModel by viewModels()

    /**
     * Created in initUI, which runs before obsData submits lists to it.
     */
    private lateinit var searchAdapter: SearchPagedListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFindBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        obsData()
        obsStates()
    }

    private fun initUI() {
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.emptyView.emptyStateType(EmptyView.STATETYPE.NOERROR)
        // Retry runs the same reload as a pull to refresh.
        binding.emptyView.onRetryClick {
            onRefresh()
        }
        mainViewModel.setTopBarVisibility(false)
        mainViewModel.setNavigationVisibility(false)

        binding.swipe.setOnRefreshListener(this)
        searchAdapter = SearchPagedListAdapter(this)
        binding.searchList.layoutManager = LinearLayoutManager(requireContext())
        binding.searchList.adapter = searchAdapter

        // Only a submitted query starts a search; text changes are ignored.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchViewModel.updateQuery(query ?: "")
                // false lets the SearchView hide the keyboard
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })
    }

    private fun obsStates() {
        // Tied to the view's lifecycle, so no update arrives once the binding is cleared.
        searchViewModel.paginationState.observe(viewLifecycleOwner) {
            updateUIPaginationState(it)
        }
    }

    private fun obsData() {
        searchViewModel.searchPagedLiveData.observe(viewLifecycleOwner) {
            // Each new PagedList, as after a new query or a refresh, replaces the one shown,
            // diffed row by row.
            searchAdapter.submitList(it)
        }
    }

    private fun updateUIPaginationState(paginationState: PaginationState?) {
        when (paginationState) {
            PaginationState.LOADING -> {
                binding.swipe.isRefreshing = true
                binding.emptyView.emptyStateType(EmptyView.STATETYPE.NOERROR)
            }
            PaginationState.EMPTY -> {
                binding.swipe.isRefreshing = false
                // An empty answer keeps the rows already shown; the empty message appears only
                // when the list has no items.
                if (searchAdapter.currentList.isNullOrEmpty()) {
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
        // Does nothing while the factory has no data source yet.
        searchViewModel.refresh()
    }

    override fun onSearchItemClick(item: SearchItem, position: Int) {
        // Passes the tapped item under the key "searchItem"; SearchItem is Parcelable, so it fits
        // in a Bundle.
        val bundle = bundleOf("searchItem" to item)
        findNavController().navigate(R.id.detail_fragment, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not hold the destroyed views.
        _binding = null
    }
}
