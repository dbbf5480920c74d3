package com.sollano.at100hd

import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Open connection on supported URL and get [InputStream] to read from resource
 */
suspend fun URL.openUrlStream() = withContext(Dispatchers.IO) { this@openUrlStream.openStream() }
