/*
 * Creates ChildViewModel objects: get reads a Repository from repositoryProvider and passes it to
 * newInstance, which calls the view model's constructor.
 */
package com.sollano.at100hd.view.ui.child;

import com.sollano.at100hd.domain.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChildViewModel_Factory implements Factory<ChildViewModel> {
  public Provider<Repository> repositoryProvider;

  @Override
  public ChildViewModel get() {
    // repositoryProvider must be assigned first, because a null provider here fails with an
    // exception.
    return newInstance(repositoryProvider.get());
  }

  public static ChildViewModel newInstance(Repository repository) {
    return new ChildViewModel(repository);
  }
}
