/*
 * Declares a class whose companion object has no members.
 */
package com.sollano.at100hd.util

class QueryHelper {
    companion object {

    }
}
