/*
 * Builds SeriesViewModel instances for Dagger: get takes a Repository from repositoryProvider and
 * passes it to newInstance, which calls the constructor directly.
 */
package com.sollano.at100hd.view.ui.series;

import com.sollano.at100hd.domain.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeriesViewModel_Factory implements Factory<SeriesViewModel> {
  public Provider<Repository> repositoryProvider;

  @Override
  public SeriesViewModel get() {
    // The provider is asked on every call, so each get returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static SeriesViewModel newInstance(Repository repository) {
    return new SeriesViewModel(repository);
  }
}
