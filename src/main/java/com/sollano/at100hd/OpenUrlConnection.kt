package com.sollano.at100hd

import java.net.URL

/**
 * Open a connection to this [URL]
 *
 */
suspend fun URL.openUrlConnection() = this.openConnection()
