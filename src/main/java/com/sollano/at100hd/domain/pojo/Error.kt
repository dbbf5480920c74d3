/*
 * Holds an optional status, name and message, all mutable and defaulting to null.
 */
package com.sollano.at100hd.domain.pojo

data class Error(
    var status: Int? = null,
    var name: String? = null,
    var message: String? = null
)
