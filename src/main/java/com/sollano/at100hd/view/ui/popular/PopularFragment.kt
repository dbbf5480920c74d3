/*
 * Screen showing Content items in a three-column grid backed by MoviePagedListAdapter, with
 * pull-to-refresh and an empty-state view. The binding is created in onCreateView and cleared in
 * onDestroyView, so it is valid only between them. onViewCreated sets up the list first, then
 * calls obsStates and obsData. Tapping a Content item navigates to the detail screen with the item
 * in a bundle.
 */
package com.sollano.at100hd.view.ui.popular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sollano.at100hd.R
import com.sollano.at100hd.databinding.PopularFragmentBinding
import com.sollano.at100hd.domain.pojo.Content
import com.sollano.at100hd.view.customview.EmptyView
import com.sollano.at100hd.view.ui.category.CategoryViewModel
import com.sollano.at100hd.view.ui.home.adapter.MovieInteractionListener
import com.sollano.at100hd.view.ui.home.adapter.MoviePagedListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PopularFragment : Hilt_PopularFragment(), SwipeRefreshLayout.OnRefreshListener,
    MovieInteractionListener {

    var _binding: PopularFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: PopularFragmentBinding
        get() = _binding!!
    /**
     * viewModels() scopes this view model to the fragment, so it outlives configuration changes
     * but not the fragment.
     */
    private val popularViewModel: CategoryViewModel by viewModels()
    private lateinit var pagedAdapter: MoviePagedListAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PopularFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        obsStates()
        obsData()
    }

    private fun obsStates() {
    }

    private fun initUI() {
        binding.emptyView.emptyStateType(EmptyView.STATETYPE.NOERROR)
        // The empty view's retry button takes the same onRefresh path as a swipe.
        binding.emptyView.onRetryClick {
            onRefresh()
        }

        binding.swipe.setOnRefreshListener(this)
        // This must be assigned before the grid lays out, because the span lookup reads
        // pagedAdapter.
        pagedAdapter = MoviePagedListAdapter(this)
        binding.popularList.layoutManager = gridLayoutManager()
        binding.popularList.adapter = pagedAdapter
    }

    private fun obsData() {
    }

    override fun onRefresh() {
    }

    private fun gridLayoutManager(): RecyclerView.LayoutManager {

        val mLayoutManager = GridLayoutManager(activity, 3)
        // The loading footer spans the whole row
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Each movie cell takes 1 of the 3 spans, so three cells fill a row.
            override fun getSpanSize(position: Int): Int {
                return when {
                    pagedAdapter.getItemViewType(
                        position
                    ) == R.layout.loading_view_layout -> mLayoutManager.spanCount
                    else -> 1
                }
            }
        }
        return mLayoutManager
    }

    override fun onClickRetry() {
    }

    override fun onMovieClick(item: Any, pos: Int) {
        // The item arrives as Any, so anything other than Content is ignored; a Content item is
        // put in the bundle under the key "content".
        if(item is Content) {
            val bundle = bundleOf(
                "content" to item
            )
            findNavController().navigate(R.id.detail_fragment,bundle)
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the view hierarchy be freed while the fragment itself
        // lives on.
        _binding = null
    }
}
