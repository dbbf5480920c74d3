/*
 * Pairs a required Status with optional data of type T and an optional Throwable.
 */
package com.sollano.at100hd.data

data class Resource<T>(val status: Status, val data: T? = null, val error: Throwable? = null)
