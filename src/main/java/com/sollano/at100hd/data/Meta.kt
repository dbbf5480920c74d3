/*
 * Response metadata carrying optional pagination details, null by default.
 */
package com.sollano.at100hd.data

data class Meta(
    var pagination: Pagination? = null
)
