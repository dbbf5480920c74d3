/*
 * Tells whether a content item is a movie or a series.
 */
package com.sollano.at100hd.util

enum class ContentType {
    MOVIE,
    SERIES
}
