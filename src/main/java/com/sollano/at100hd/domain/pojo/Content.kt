/*
 * Models one content item read from JSON by Gson and passed between Android components as a
 * Parcelable. Capitalized JSON keys map through @SerializedName, while the other fields use their
 * property names as keys.
 */
package com.sollano.at100hd.domain.pojo

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.sollano.at100hd.util.ContentType
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Content(
    val id: Int,
    val rank: Int?,
    @SerializedName("Title") val title: String?,
    @SerializedName("Description") val description: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val publishedAt: String?,
    @SerializedName("Rating") val rating: Float?,
    @SerializedName("Video") val video: Video?,
    @SerializedName("URL") val url: String?,
    @SerializedName("Categories") val categories: List<ContentCategory>?,
    @SerializedName("Thumbnail") val thumbnail: Thumbnail?,
    @SerializedName("Cover") val cover: Cover?,
    @SerializedName("Languages") val languages: List<Language>?,
    @SerializedName("Seasons") val seasons: List<Season>?,
    var type: ContentType?
) : Parcelable
