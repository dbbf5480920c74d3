/*
 * Retrofit turns each suspend method into an HTTP GET. Results come back as Response, so non-2xx
 * statuses arrive without throwing and callers must check isSuccessful, as the paged content
 * source does.
 */
package com.sollano.at100hd.data.remote

import com.sollano.at100hd.data.ApiResponse
import com.sollano.at100hd.domain.pojo.AppUpdate
import com.sollano.at100hd.domain.pojo.Content
import com.sollano.at100hd.domain.pojo.ContentCategory
import com.sollano.at100hd.domain.pojo.SearchResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/** The server's JSON API; paths are relative to the base URL */
interface Api {

    /**
     * Entries of params become query parameters, such as the filter and pagination keys the paged
     * source builds.
     */
    @GET("categories")
    suspend fun getCategories(@QueryMap params: Map<String, String>): Response<ApiResponse<List<ContentCategory>>>

    @GET("featured-movie")
    suspend fun getFeaturedMovies(): Response<ApiResponse<ContentCategory>>

    @GET("featured-show")
    suspend fun getFeaturedShows(): Response<ApiResponse<ContentCategory>>

    @GET("movies")
    suspend fun getMovies(@QueryMap params: Map<String, String>): Response<ApiResponse<List<Content>>>

    @GET("shows")
    suspend fun getShows(@QueryMap params: Map<String, String>): Response<ApiResponse<List<Content>>>

    @GET("movies/{id}")
    suspend fun getMovie(@Path("id") id: Int): Response<ApiResponse<Content>>

    @GET("shows/{id}")
    suspend fun getShow(@Path("id") id: Int): Response<ApiResponse<Content>>

    /**
     * The query text goes into the URL path, which Retrofit percent-encodes; the body is a
     * SearchResponse rather than an ApiResponse wrapper.
     */
    @GET("search/{query}")
    suspend fun search(
        @Path("query") query: String,
        @QueryMap params: Map<String, String>
    ): Response<SearchResponse>

    @GET("app-update")
    suspend fun checkForAppUpdate(): Response<ApiResponse<AppUpdate>>
}
