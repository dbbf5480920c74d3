/*
 * Builds CategoryListViewModel objects for Dagger: get takes a Repository from repositoryProvider
 * and hands it to newInstance, which calls the view model's constructor.
 */
package com.sollano.at100hd.view.ui.categories;

import com.sollano.at100hd.domain.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryListViewModel_Factory implements Factory<CategoryListViewModel> {
  public Provider<Repository> repositoryProvider;

  @Override
  public CategoryListViewModel get() {
    // repositoryProvider must be assigned before get runs, because it is read here without any
    // null check.
    return newInstance(repositoryProvider.get());
  }

  public static CategoryListViewModel newInstance(Repository repository) {
    return new CategoryListViewModel(repository);
  }
}
