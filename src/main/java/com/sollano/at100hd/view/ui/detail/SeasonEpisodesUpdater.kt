package com.sollano.at100hd.view.ui.detail

import android.widget.ArrayAdapter
import com.sollano.at100hd.domain.pojo.Season

/**
 * Refreshes the [episodesAdapter] with the episode titles of the selected season (or clears it
 * when there is none), shows the first episode title in the dropdown and selects the first
 * episode in the view model.
 */
internal class SeasonEpisodesUpdater(
    private val episodesAdapter: ArrayAdapter<String>,
    private val fragment: DetailFragment
) : (Season?) -> Unit {
    override fun invoke(season: Season?) {
        val seasonEpisodes = season?.episodes?.map { it.title }
        with(episodesAdapter) {
            clear()
            if (seasonEpisodes != null) {
                addAll(seasonEpisodes)
            }
            notifyDataSetChanged()
        }

        // Select first episode text
        val firstEpisode = seasonEpisodes?.firstOrNull() ?: ""
        fragment.binding.episodesDropdown.setText(firstEpisode, false)

        // Update ViewModel
        fragment.detailViewModel.selectEpisode(0)
    }
}
