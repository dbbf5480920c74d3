/*
 * Creates DetailViewModel objects: get reads a Repository and a Randomizer from their providers
 * and passes both to newInstance, which calls the two-argument constructor.
 */
package com.sollano.at100hd.view.ui.detail;

import com.sollano.at100hd.domain.repository.Repository;
import com.sollano.at100hd.util.Randomizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  public Provider<Repository> repositoryProvider;

  public Provider<Randomizer> randomizerProvider;

  @Override
  public DetailViewModel get() {
    // On each call, repositoryProvider is read before randomizerProvider, and both fields must
    // already be assigned.
    return newInstance(repositoryProvider.get(), randomizerProvider.get());
  }

  public static DetailViewModel newInstance(Repository repository, Randomizer randomizer) {
    return new DetailViewModel(repository, randomizer);
  }
}
