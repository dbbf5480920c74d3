/*
 * Makes the HTTP client and the Retrofit instance. Retrofit sends its calls through that client,
 * resolves paths against baseUrl and parses JSON bodies with Gson.
 */
package com.sollano.at100hd.di.module

import com.sollano.at100hd.util.Randomizer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

/**
 * @property baseUrl the API's address, the setting api_base_url
 */
@Module
@InstallIn(SingletonComponent::class)
class NetModule(private val baseUrl: String) {

    @Provides
    @Singleton
    fun provideOkHttpClient(randomizer: Randomizer): OkHttpClient = OkHttpClient.Builder().build()

    @Provides
    @Singleton
    fun provideRetrofit(randomizer: Randomizer, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
