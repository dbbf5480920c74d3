/*
 * Wires the app's singletons at startup: each module factory is given its module and the providers
 * of its inputs, then wrapped in DoubleCheck so it yields one cached instance. Nothing is built
 * until repositoryProvider.get() pulls the chain. That chain runs from the API through Retrofit
 * and the HTTP client, from the DAO through the database, and through the analytics client. The
 * same repository and randomizer providers then feed the view-model factory.
 */
package com.sollano.at100hd

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.sollano.at100hd.di.ViewModelFactory
import com.sollano.at100hd.di.module.AppModule
import com.sollano.at100hd.di.module.AppModule_ProvideApiFactory
import com.sollano.at100hd.di.module.AppModule_ProvideDaoFactory
import com.sollano.at100hd.di.module.AppModule_ProvideDatabaseFactory
import com.sollano.at100hd.di.module.AppModule_ProvideMixPanelFactory
import com.sollano.at100hd.di.module.AppModule_ProvideMovieRepositoryFactory
import com.sollano.at100hd.di.module.AppModule_ProvideRandomizerFactory
import com.sollano.at100hd.di.module.NetModule
import com.sollano.at100hd.di.module.NetModule_ProvideOkHttpClientFactory
import com.sollano.at100hd.di.module.NetModule_ProvideRetrofitFactory
import com.sollano.at100hd.domain.repository.Repository
import dagger.hilt.android.HiltAndroidApp
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Builds the app's object graph once, by hand, through the module factories (no Dagger
 * processor runs), and hands the view models their dependencies through [viewModelFactory].
 */
@HiltAndroidApp
class App : Application() {

    /**
     * Set in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var repository: Repository

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate() {
        super.onCreate()
        val appModule = AppModule()
        // The base URL is read from the string resource api_base_url before any provider runs.
        val netModule = NetModule(getString(R.string.api_base_url))
        // Every context dependency receives the Application itself, so no provider holds an
        // Activity.
        val context = Provider<Context> { this }
        // One cached randomizer is shared by the HTTP client, Retrofit, the database and later
        // DetailViewModel.
        val randomizer = DoubleCheck.provider(AppModule_ProvideRandomizerFactory().apply {
            module = appModule; contextProvider = context
        })
        val okHttpClient = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory().apply {
            module = netModule; randomizerProvider = randomizer
        })
        val retrofit = DoubleCheck.provider(NetModule_ProvideRetrofitFactory().apply {
            module = netModule; randomizerProvider = randomizer; okHttpClientProvider = okHttpClient
        })
        val api = DoubleCheck.provider(AppModule_ProvideApiFactory().apply {
            module = appModule; retrofitProvider = retrofit
        })
        val database = DoubleCheck.provider(AppModule_ProvideDatabaseFactory().apply {
            module = appModule; contextProvider = context; randomizerProvider = randomizer
        })
        val dao = DoubleCheck.provider(AppModule_ProvideDaoFactory().apply {
            module = appModule; databaseProvider = database
        })
        val mixpanel = DoubleCheck.provider(AppModule_ProvideMixPanelFactory().apply {
            module = appModule; contextProvider = context
        })
        val repositoryProvider = DoubleCheck.provider(AppModule_ProvideMovieRepositoryFactory().apply {
            module = appModule; apiProvider = api; daoProvider = dao; mixpanelAPIProvider = mixpanel
        })
        // This first get builds the whole chain; the field and every view model then share this
        // one instance because the provider caches it.
        repository = repositoryProvider.get()
        // Given providers rather than instances, so view models fetch their dependencies only when
        // they are created.
        viewModelFactory = ViewModelFactory(repositoryProvider, randomizer)
    }
}
