/*
 * Builds HomeViewModel objects: get takes a Repository from repositoryProvider and hands it to
 * newInstance, which invokes the constructor.
 */
package com.sollano.at100hd.view.ui.home;

import com.sollano.at100hd.domain.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  public Provider<Repository> repositoryProvider;

  @Override
  public HomeViewModel get() {
    // repositoryProvider has to be set beforehand, because it is read here with no null check.
    return newInstance(repositoryProvider.get());
  }

  public static HomeViewModel newInstance(Repository repository) {
    return new HomeViewModel(repository);
  }
}
