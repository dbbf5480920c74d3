package com.sollano.at100hd.view.ui.detail

import com.sollano.at100hd.domain.pojo.Episode

/**
 * Callback which ignores the observed episode.
 */
internal object IgnoreEpisode : (Episode?) -> Unit {
    override fun invoke(episode: Episode?) { }
}
