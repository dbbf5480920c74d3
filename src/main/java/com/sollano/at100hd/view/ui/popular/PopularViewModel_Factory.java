/*
 * Builds PopularViewModel instances for Dagger: get takes a Repository from repositoryProvider and
 * passes it to newInstance, which calls the constructor directly.
 */
package com.sollano.at100hd.view.ui.popular;

import com.sollano.at100hd.domain.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopularViewModel_Factory implements Factory<PopularViewModel> {
  public Provider<Repository> repositoryProvider;

  @Override
  public PopularViewModel get() {
    // The provider is asked on every call, so each get returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static PopularViewModel newInstance(Repository repository) {
    return new PopularViewModel(repository);
  }
}
