/*
 * Creates view models by exact class: create looks the requested class up in a fixed map of
 * providers and returns what that provider yields. Every entry shares the same repository
 * provider, and only DetailViewModel's entry also gets the randomizer. The map is built once in
 * the constructor, but no repository is fetched until a model is created.
 */
package com.sollano.at100hd.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sollano.at100hd.MainViewModel
import com.sollano.at100hd.domain.repository.Repository
import com.sollano.at100hd.util.Randomizer
import com.sollano.at100hd.view.ui.bookmark.BookmarkViewModel
import com.sollano.at100hd.view.ui.bookmark.BookmarkViewModel_Factory
import com.sollano.at100hd.view.ui.categories.CategoryListViewModel
import com.sollano.at100hd.view.ui.categories.CategoryListViewModel_Factory
import com.sollano.at100hd.view.ui.category.CategoryViewModel
import com.sollano.at100hd.view.ui.category.CategoryViewModel_Factory
import com.sollano.at100hd.view.ui.child.ChildViewModel
import com.sollano.at100hd.view.ui.child.ChildViewModel_Factory
import com.sollano.at100hd.view.ui.detail.DetailViewModel
import com.sollano.at100hd.view.ui.detail.DetailViewModel_Factory
import com.sollano.at100hd.view.ui.home.HomeViewModel
import com.sollano.at100hd.view.ui.home.HomeViewModel_Factory
import com.sollano.at100hd.view.ui.popular.PopularViewModel
import com.sollano.at100hd.view.ui.popular.PopularViewModel_Factory
import com.sollano.at100hd.view.ui.search.SearchViewModel
import com.sollano.at100hd.view.ui.search.SearchViewModel_Factory
import com.sollano.at100hd.view.ui.series.SeriesViewModel
import com.sollano.at100hd.view.ui.series.SeriesViewModel_Factory
import javax.inject.Provider

/**
 * The app's view-model factory: each view model is built through its own *_Factory class.
 */
class ViewModelFactory(
    repository: Provider<Repository>,
    randomizer: Provider<Randomizer>
) : ViewModelProvider.Factory {

    /**
     * Adding a view model means adding its entry here; a class missing from the map makes create
     * throw.
     */
    private val factories: Map<Class<out ViewModel>, Provider<out ViewModel>> = mapOf(
        MainViewModel::class.java to Provider { MainViewModel(repository.get()) },
        HomeViewModel::class.java to HomeViewModel_Factory().apply { repositoryProvider = repository },
        SeriesViewModel::class.java to SeriesViewModel_Factory().apply { repositoryProvider = repository },
        CategoryListViewModel::class.java to CategoryListViewModel_Factory().apply { repositoryProvider = repository },
        CategoryViewModel::class.java to CategoryViewModel_Factory().apply { repositoryProvider = repository },
        PopularViewModel::class.java to PopularViewModel_Factory().apply { repositoryProvider = repository },
        BookmarkViewModel::class.java to BookmarkViewModel_Factory().apply { repositoryProvider = repository },
        SearchViewModel::class.java to SearchViewModel_Factory().apply { repositoryProvider = repository },
        ChildViewModel::class.java to ChildViewModel_Factory().apply { repositoryProvider = repository },
        DetailViewModel::class.java to DetailViewModel_Factory().apply {
            repositoryProvider = repository; randomizerProvider = randomizer
        }
    )

    /**
     * The unchecked cast relies on each map key's provider yielding an instance of that key's
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (factories[modelClass] ?: throw IllegalArgumentException("Unknown view model $modelClass"))
            .get() as T
}
