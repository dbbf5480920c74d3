/*
 * Response envelope with an optional T payload, error and meta, all defaulting to null.
 */
package com.sollano.at100hd.data

data class ApiResponse<T>(
    var data: T? = null,
    var error: Error? = null,
    var meta: Meta? = null,
)
