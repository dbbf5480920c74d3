package com.sollano.at100hd

import java.net.URLConnection

/**
 * Extension function to connect to a URL connection
 * in suspend function
 */
suspend fun URLConnection.connectUrlConnection() = this.connect()
