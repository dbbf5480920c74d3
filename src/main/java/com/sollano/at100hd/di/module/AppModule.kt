/*
 * Declares how the app-wide storage, network API, analytics and repository objects are made. App
 * calls these methods through the per-method factories, and the repository method takes the
 * outputs of the API, DAO and analytics methods.
 */
package com.sollano.at100hd.di.module

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.sollano.at100hd.R
import com.sollano.at100hd.data.local.Dao
import com.sollano.at100hd.data.local.Database
import com.sollano.at100hd.data.remote.Api
import com.sollano.at100hd.domain.repository.Repository
import com.sollano.at100hd.util.Randomizer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Singleton
    fun provideRandomizer(context: Context) = Randomizer()

    @Provides
    @Singleton
    fun providePreference(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideDatabase(context: Context, randomizer: Randomizer): Database =
        Room.databaseBuilder(context, Database::class.java, "at100hd.db").build()

    @Provides
    fun provideDao(database: Database): Dao = database.dao()

    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): Api = retrofit.create(Api::class.java)

    // Token and server are settings (res/values/settings.xml), so events stay on this machine
    @Provides
    @Singleton
    fun provideMixPanel(context: Context): MixpanelAPI =
        MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), false).apply {
            setServerURL(context.getString(R.string.mixpanel_server))
        }

    @Provides
    @Singleton
    fun provideMovieRepository(api: Api, dao: Dao, mixpanelAPI: MixpanelAPI) =
        Repository(api, dao, mixpanelAPI)
}
