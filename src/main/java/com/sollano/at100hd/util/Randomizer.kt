package com.sollano.at100hd.util

/**
 * Stand-in for the app's string decoder. The strings handed to [decryptIt] (the external
 * player's package and class) are hidden by the code on purpose; this stand-in decodes nothing
 * and hands each one back as it was given.
 */
class Randomizer {
    fun decryptIt(value: String): String = value
}
