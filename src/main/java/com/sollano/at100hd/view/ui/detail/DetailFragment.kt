/*
 * Fills a detail screen from one of four parcelable navigation arguments, then has DetailViewModel
 * load the full Content for that id and type and redraws the screen when it arrives. retrieveData
 * is the entry point: it picks the argument, draws a quick preview with one of the show methods,
 * registers the observers and then calls loadMovieDetail. The bookmark state is kept in
 * movieIsFavorite, which the isBookmarked observer writes and the bookmark button's click listener
 * reads. For series, the season and episode dropdowns feed selectSeason and selectEpisode.
 * playMovie reads those choices back to pick the stream and to build the analytics properties it
 * sends after each play attempt.
 */
package com.sollano.at100hd.view.ui.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.sollano.at100hd.MainViewModel
import com.sollano.at100hd.R
import com.sollano.at100hd.databinding.FragmentDetailBinding
import com.sollano.at100hd.domain.pojo.Bookmark
import com.sollano.at100hd.domain.pojo.Content
import com.sollano.at100hd.domain.pojo.LastWatchedContent
import com.sollano.at100hd.domain.pojo.SearchItem
import com.sollano.at100hd.util.ContentType
import com.sollano.at100hd.view.customview.OverlapLoadingView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DetailFragment : Hilt_DetailFragment() {

    private var _binding: FragmentDetailBinding? = null
    /**
     * Throws while _binding is null, which is before onCreateView and after onDestroyView, so use
     * it only between those two calls.
     */
    val binding get() = _binding!!

    /**
     * activityViewModels shares this instance with the host activity, so the visibility flags set
     * here change the activity's top bar and navigation; viewModels scopes detailViewModel to this
     * fragment alone.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    val detailViewModel: DetailViewModel by viewModels()

    private var snackbar: Snackbar? = null
    /**
     * Holds the latest isBookmarked result; the bookmark click passes its negation, so each tap
     * asks for the opposite of the state last observed.
     */
    private var movieIsFavorite: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retrieveData()
    }

    /**
     * Arguments are tested in a fixed order: content, searchItem, bookmark, lastWatchedContent.
     * The first key whose value has the matching type wins, and if none matches,
     * IllegalStateException is thrown. The as? checks re-read the same key that the is test has
     * just matched.
     */
    fun retrieveData() {
        var contentId: Int
        var type: ContentType?

        requireArguments().let {
            if (it.getParcelable<Parcelable>("content") is Content) {
                val content = it.getParcelable<Parcelable>("content") as? Content
                    ?: throw IllegalArgumentException()
                showContentData(content)
                contentId = content.id
                type = content.type
            } else if (it.getParcelable<Parcelable>("searchItem") is SearchItem) {
                val searchItem = it.getParcelable<Parcelable>("searchItem") as? SearchItem
                    ?: throw IllegalArgumentException()
                showSearchItemData(searchItem)
                contentId = searchItem.id
                type = searchItem.type
            } else if (it.getParcelable<Parcelable>("bookmark") is Bookmark) {
                val bookmarkItem = it.getParcelable<Parcelable>("bookmark") as? Bookmark
                    ?: throw IllegalArgumentException()
                showBookmarkData(bookmarkItem)
                contentId = bookmarkItem.contentId
                type = bookmarkItem.type
            } else if (it.getParcelable<Parcelable>("lastWatchedContent") is LastWatchedContent) {
                val lastWatchedItem = it.getParcelable<Parcelable>("lastWatchedContent") as? LastWatchedContent
                    ?: throw IllegalArgumentException()
                showLastWatchedContentData(lastWatchedItem)
                contentId = lastWatchedItem.contentId
                type = lastWatchedItem.type
            } else {
                throw IllegalStateException()
            }
        }

        // Every argument type exposes a nullable type field; throwing here keeps a null type from
        // reaching loadMovieDetail.
        if (type == null) {
            throw IllegalStateException()
        }

        obsState()
        obsData(contentId)
        detailViewModel.loadMovieDetail(type, contentId)
        mainViewModel.setTopBarVisibility(false)
        mainViewModel.setNavigationVisibility(false)

        // Popping returns to the previous destination; nothing in this class shows the top bar or
        // navigation again.
        binding.backBtn.setOnClickListener { findNavController().popBackStack() }

    }

    fun obsState() {
        // Only a true value acts here; the DONE or ERROR overlay state is set by obsData when the
        // detail result arrives, so a false emission leaves the overlay as it is.
        detailViewModel.getProgresState().observe(viewLifecycleOwner) {
            if (it)
                binding.loadingView.loadingStateType(OverlapLoadingView.STATETYPE.LOADING)
        }
    }

    fun obsData(id: Int) {
        // A result whose data is null shows the error overlay; a non-null result goes through
        // showContentData again, replacing the preview and its click listeners with the loaded
        // content.
        detailViewModel.getMovieDetail().observe(viewLifecycleOwner) {
            val data: Content? = it.data
            if (data != null) {
                showContentData(data)
                binding.loadingView.loadingStateType(OverlapLoadingView.STATETYPE.DONE)
                binding.contentDescription.visibility = View.VISIBLE
            } else {
                binding.loadingView.loadingStateType(OverlapLoadingView.STATETYPE.ERROR)
            }
        }

        // Any non-empty list counts as bookmarked; an empty list shows the outline icon.
        detailViewModel.isBookmarked(id).observe(viewLifecycleOwner) {
            changeFavoriteIcon(it.isNotEmpty())
        }
    }

    fun changeFavoriteIcon(isFavorite: Boolean) {
        movieIsFavorite = isFavorite
        if (isFavorite) {
            binding.ivFavorite.setImageResource(R.drawable.baseline_bookmark_24)
        } else {
            binding.ivFavorite.setImageResource(R.drawable.baseline_bookmark_border_24)
        }
    }

    /**
     * Called from retrieveData with a passed-in Content and again from the obsData observer with
     * the loaded one, so every listener it sets is rebound to the latest content.
     */
    fun showContentData(content: Content) {

        val isSeries = content.type == ContentType.SERIES

        binding.seasonsSpinner.isVisible = isSeries
        binding.episodesSpinner.isVisible = isSeries

        binding.ivFavorite.setOnClickListener {
            detailViewModel.toggleBookmark(content, !movieIsFavorite)
        }

        // A null cover becomes the text "null" in the template, which Glide cannot load, so the
        // logo error drawable is shown instead.
        Glide.with(this)
            .load("${content.cover?.url}")
            .error(R.drawable.logo)
            .into(binding.ivBackdrop)

        Glide.with(this)
            .load("${content.thumbnail?.url}")
            .error(R.drawable.small_placeholder)
            .into(binding.ivPoster)

        binding.tvMovieTitleValue.text = content.title
        binding.tvDescriptionValue.text = content.description
        binding.tvVoteAverage.text = content.rating?.toString()

        // Joins the language names with a middle dot, skipping it after the last entry; for
        // example, languages English and Spanish give "English·Spanish", and a null or empty list
        // leaves the text empty.
        var languageStr = ""

        content.languages?.forEachIndexed { index, languageItem ->
            languageStr += "${languageItem.language}"
            if (index < content.languages.size - 1) {
                languageStr += "\u00b7"
            }
        }

        binding.textLanguage.text = languageStr

        // Season labels fill the dropdown, and the first one is written into the field with
        // filtering off; no item click fires, so the view model's season is set separately below.
        content.seasons?.apply {
            map { it.season }.let { seasons ->

                val adapter =
                    ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, seasons)
                binding.seasonsDropdown.setAdapter(adapter)

                if (seasons.isNotEmpty()) binding.seasonsDropdown.setText(adapter.getItem(0), false)
                binding.seasonsDropdown.setOnItemClickListener { _, _, position, _ ->
                    detailViewModel.selectSeason(position)
                }
            }
        }

        // The episode adapter starts empty; for each selectedSeason change it is handed to
        // SeasonEpisodesUpdater together with this fragment.
        val episodeAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, ArrayList<String>())
        binding.episodesDropdown.setAdapter(episodeAdapter)

        // The position indexes the adapter's current list, and setText with false writes the
        // chosen title without filtering the dropdown.
        binding.episodesDropdown.setOnItemClickListener { _, _, position, _ ->
            val item = episodeAdapter.getItem(position)
            detailViewModel.selectEpisode(position)
            binding.episodesDropdown.setText(item, false)
        }

        detailViewModel.selectedSeason.observe(
            viewLifecycleOwner,
            TypedFunctionObserver(SeasonEpisodesUpdater(episodeAdapter, this))
        )

        // Only series request season index 0; for movies both spinners were hidden above and no
        // season is selected.
        if (content.type == ContentType.SERIES) {
            detailViewModel.selectSeason(0)
        }

        detailViewModel.selectedEpisode.observe(
            viewLifecycleOwner,
            TypedFunctionObserver(IgnoreEpisode)
        )

        binding.playBtn.setOnClickListener {
            // Movies prefer content.url and fall back to the video url; series use the selected
            // episode's url or its video url. If neither yields a url, the click returns without
            // playing.
            val url: String? = if (content.type == ContentType.MOVIE) {
                content.url ?: content.video?.url
            } else {
                val episode = detailViewModel.selectedEpisode.value
                episode?.url ?: episode?.video?.url
            }

            playMovie(content.title, url ?: return@setOnClickListener, content)
        }
    }

    fun showSearchItemData(searchItem: SearchItem) {
        mainViewModel.setTopBarVisibility(false)
        mainViewModel.setNavigationVisibility(false)

        binding.tvMovieTitleValue.text = searchItem.title
        binding.tvVoteAverage.text = searchItem.rating?.toString()
    }

    fun showBookmarkData(bookmark: Bookmark) {
        mainViewModel.setTopBarVisibility(false)
        mainViewModel.setNavigationVisibility(false)

        Glide.with(this)
            .load("${bookmark.cover}")
            .error(R.drawable.logo)
            .into(binding.ivBackdrop)

        Glide.with(this)
            .load("${bookmark.thumbnail}")
            .error(R.drawable.small_placeholder)
            .into(binding.ivPoster)

        binding.tvMovieTitleValue.text = bookmark.title
        binding.tvVoteAverage.text = bookmark.rating?.toString()

        binding.playBtn.setOnClickListener {
            playMovie(bookmark.title, "${bookmark.url}")
        }
    }

    fun showLastWatchedContentData(lastWatchedContent: LastWatchedContent) {
        mainViewModel.setTopBarVisibility(false)
        mainViewModel.setNavigationVisibility(false)

        Glide.with(this)
            .load("${lastWatchedContent.cover}")
            .error(R.drawable.logo)
            .into(binding.ivBackdrop)

        Glide.with(this)
            .load("${lastWatchedContent.thumbnail}")
            .error(R.drawable.small_placeholder)
            .into(binding.ivPoster)

        binding.tvMovieTitleValue.text = lastWatchedContent.title
        binding.tvVoteAverage.text = lastWatchedContent.rating?.toString()

        binding.playBtn.setOnClickListener {
            playMovie(lastWatchedContent.title, "${lastWatchedContent.url}")
        }
    }

    /**
     * Builds analytics properties, records the content as last watched only when a Content is
     * passed (the bookmark and last-watched paths pass none), then opens the configured player by
     * explicit class.
     */
    fun playMovie(title: String?, url: String, content: Content? = null) {
        val props = mutableMapOf<String, String>()

       if (content?.type == ContentType.SERIES){
           props["Type"] = "Series"
           props["Title"] = title ?: ""

           val season = detailViewModel.selectedSeason.value
           props["Season"] = season?.season ?: ""

           val episode = detailViewModel.selectedEpisode.value
           props["Episode"] = episode?.title ?: ""
       } else {
           props["Type"] = "Movie"
           props["Title"] = title ?: ""
       }

        content?.apply {
            detailViewModel.addToLastWatched(this)
        }

        try {
            val intent = Intent().apply {
                // An explicit class means no chooser is shown; if that activity is not installed,
                // startActivity throws, and the catch below shows the download dialog.
                setClassName(detailViewModel.playerPackage, detailViewModel.playerClass)
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
                putExtra("title", title)
            }

            startActivity(intent)
            // Reached only when startActivity returned without throwing.
            props["Player Status"] = "Installed"
        } catch (e: Exception) {
            props["Player Status"] = "Not Installed"
            // Player app is missing: offer to open its store page
            val builder =
                MaterialAlertDialogBuilder(requireContext()).setMessage(getString(R.string.lorem))
            // Tries the Play Store app first by fixing the package; if that app is missing, the
            // same link is opened by any app that handles it.
            builder.setPositiveButton("Download") { dialog, _ ->
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse("https://play.google.com/store/apps/details?id=simple.insta.downloader")
                    intent.setPackage("com.android.vending")
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=simple.insta.downloader"
                            )
                        )
                    )
                }
                dialog.dismiss()
            }
            builder.show()
        }
        // Runs after either branch, so every attempt reports Type, Title and Player Status, plus
        // Season and Episode for series; the dialog is not modal to this code, so this runs before
        // the user answers it.
        detailViewModel.sendPlayAnalytics(props)
    }

    /**
     * The snackbar is dismissed while its view still exists; _binding is cleared after super, so
     * binding throws from here on.
     */
    override fun onDestroyView() {
        snackbar?.apply {
            if (isShown)
                dismiss()
        }
        super.onDestroyView()
        _binding = null
    }

}
