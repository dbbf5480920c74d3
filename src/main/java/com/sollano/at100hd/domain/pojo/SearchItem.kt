/*
 * One search match read from JSON, with title and rating under capitalized keys; type is mutable,
 * so it can be set after parsing.
 */
package com.sollano.at100hd.domain.pojo

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.sollano.at100hd.util.ContentType
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SearchItem(
    val id: Int,
    @SerializedName("Title") val title: String?,
    @SerializedName("Rating") val rating: Float?,
    var type: ContentType?
) : Parcelable
