package com.sollano.at100hd

import java.io.InputStream
import java.net.URL

/**
 * Open connection on supported URL and get [InputStream] to read from resource
 */
suspend fun URL.openUrlStream() = this.openStream()
