package com.sollano.at100hd.domain.pojo

import androidx.annotation.Keep

@Keep
data class AppUpdate(
    val version: Int?,
    val force: Boolean?,
    val apk: Apk?
)

/** The update's file: its address and its extension (like ".apk") */
@Keep
data class Apk(
    val url: String?,
    val ext: String?
)
