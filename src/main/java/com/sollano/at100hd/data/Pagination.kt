/*
 * Holds page, page size, page count and total, each nullable and defaulting to null.
 */
package com.sollano.at100hd.data

data class Pagination(
    var page: Int? = null,
    var pageSize: Int? = null,
    var pageCount: Int? = null,
    var total: Int? = null
)
