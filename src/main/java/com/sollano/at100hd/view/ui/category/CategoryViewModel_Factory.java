/*
 * Builds CategoryViewModel objects: get pulls a Repository from repositoryProvider and passes it
 * to newInstance, which calls the constructor directly.
 */
package com.sollano.at100hd.view.ui.category;

import com.sollano.at100hd.domain.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  public Provider<Repository> repositoryProvider;

  @Override
  public CategoryViewModel get() {
    // repositoryProvider has to be set before this call, because it is dereferenced without a
    // check.
    return newInstance(repositoryProvider.get());
  }

  public static CategoryViewModel newInstance(Repository repository) {
    return new CategoryViewModel(repository);
  }
}
