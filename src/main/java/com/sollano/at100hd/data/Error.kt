/*
 * Error details with nullable status code, name and message, all defaulting to null.
 */
package com.sollano.at100hd.data

data class Error(
    var status: Int? = null,
    var name: String? = null,
    var message: String? = null
)
