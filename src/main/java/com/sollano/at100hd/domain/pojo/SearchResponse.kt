package com.sollano.at100hd.domain.pojo

import androidx.annotation.Keep
import com.sollano.at100hd.data.Meta

@Keep
data class SearchResponse(
    val movies: SearchResult?,
    val shows: SearchResult?
)

/** One page of search matches of one kind (movies or shows) */
@Keep
data class SearchResult(
    val data: List<SearchItem>?,
    val meta: Meta?
)
