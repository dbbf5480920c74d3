/*
 * Holds one language entry from JSON; only the name is remapped, from key Language, while
 * createdAt, updatedAt and publishedAt stay unparsed strings.
 */
package com.sollano.at100hd.domain.pojo

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Language(
    val id: Int?,
    @SerializedName("Language") val language: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val publishedAt: String?
) : Parcelable
