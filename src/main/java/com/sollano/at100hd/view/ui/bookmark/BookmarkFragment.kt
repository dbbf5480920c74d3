/*
 * Shows the saved bookmarks in a three-column grid with a loading indicator and an empty state,
 * and opens the detail screen when a bookmark is tapped. onViewCreated first builds the views and
 * adapter, then subscribes to BookmarkViewModel's loading flag and bookmark list; both observers
 * write into the binding and adapter made earlier. The activity-scoped MainViewModel is told to
 * hide the shared top bar and navigation.
 */
package com.sollano.at100hd.view.ui.bookmark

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
import com.sollano.at100hd.MainViewModel
import com.sollano.at100hd.R
import com.sollano.at100hd.databinding.FragmentBookmarkBinding
import com.sollano.at100hd.domain.pojo.Bookmark
import com.sollano.at100hd.view.customview.EmptyView
import com.sollano.at100hd.view.ui.bookmark.adapter.BookmarkListAdapter
import com.sollano.at100hd.view.ui.home.adapter.MovieInteractionListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookmarkFragment : Hilt_BookmarkFragment(),MovieInteractionListener {
    private var _binding: FragmentBookmarkBinding? = null

    private lateinit var bookmarksAdapter: BookmarkListAdapter

    private val mainViewModel: MainViewModel by activityViewModels()
    private val bookmarkViewModel: BookmarkViewModel by viewModels()

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBookmarkBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        // The loading observer is registered before obsData reads movieFavorites, whose getter
        // posts the loading flag as true.
        obsStates()
        obsData()
    }


    private fun obsData(){
        bookmarkViewModel.movieFavorites.observe(viewLifecycleOwner){
            // A null list and an empty list are handled alike: the grid is cleared and the EMPTY
            // state shown.
            if(!it.data.isNullOrEmpty()){
                bookmarksAdapter.submitList(it.data)
                binding.emptyView.emptyStateType(EmptyView.STATETYPE.NOERROR)
            }else{
                bookmarksAdapter.submitList(emptyList())
                binding.emptyView.emptyStateType(EmptyView.STATETYPE.EMPTY)
            }
        }
    }

    private fun obsStates(){

        bookmarkViewModel.loadingState.observe(viewLifecycleOwner){
            if(it){
                binding.favoriteLoading.visibility=View.VISIBLE
            }else{
                binding.favoriteLoading.visibility=View.GONE
            }
        }

    }

    private fun initUI(){

        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        // Starts as NOERROR until the first list arrives and obsData picks EMPTY or NOERROR.
        binding.emptyView.emptyStateType(EmptyView.STATETYPE.NOERROR)

        binding.emptyView.onRetryClick {
        }

        mainViewModel.setTopBarVisibility(false)
        mainViewModel.setNavigationVisibility(false)

        // The adapter must exist before obsData runs, since that observer submits lists to it.
        bookmarksAdapter= BookmarkListAdapter(this)
        binding.favorites.layoutManager= GridLayoutManager(requireActivity(),3)

        binding.favorites.adapter=bookmarksAdapter

    }

    override fun onClickRetry() {
    }

    override fun onMovieClick(item: Any, pos: Int) {

        // Clicked items of any other type are ignored.
        if(item is Bookmark) {
            val bundle = bundleOf("bookmark" to item)
            //navigate
            findNavController().navigate(R.id.detail_fragment, bundle)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // lives on.
        _binding = null
    }

}
