/*
 * Declares a generic Paginator type with no members or behavior.
 */
package com.sollano.at100hd

class Paginator<T>
