/*
 * Declares a class with an empty companion object.
 */
package com.sollano.at100hd.util

class Constants {
    companion object
}
