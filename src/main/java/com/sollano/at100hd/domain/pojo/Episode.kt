/*
 * Carries one episode parsed from JSON, with capitalized keys mapped to its fields.
 */
package com.sollano.at100hd.domain.pojo

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so an episode can be put in a Bundle or Intent.
 */
@Keep
@Parcelize
data class Episode(
    val id: Int?,
    @SerializedName("Title") val title: String?,
    @SerializedName("Video") val video: Video?,
    @SerializedName("URL") val url: String?
): Parcelable
