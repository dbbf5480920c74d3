/*
 * Loading, empty, failed or done states that a paged content source posts.
 */
package com.infinitumcode.mymovieapp.domain.pagination

enum class PaginationState {
    LOADING,
    EMPTY,
    ERROR,
    DONE
}
