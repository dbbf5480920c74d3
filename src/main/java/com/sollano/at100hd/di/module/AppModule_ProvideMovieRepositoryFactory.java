/*
 * Assembles the Repository for Dagger from an Api, a Dao and a MixpanelAPI. get fetches each from
 * its provider and hands them, with module, to the module's provideMovieRepository. It binds the
 * same Repository type that Repository_Factory builds by calling the constructor directly.
 */
package com.sollano.at100hd.di.module;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.sollano.at100hd.data.local.Dao;
import com.sollano.at100hd.data.remote.Api;
import com.sollano.at100hd.domain.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideMovieRepositoryFactory implements Factory<Repository> {
  public AppModule module;

  public Provider<Api> apiProvider;

  public Provider<Dao> daoProvider;

  public Provider<MixpanelAPI> mixpanelAPIProvider;

  @Override
  public Repository get() {
    // The providers are asked in argument order: first the api, then the dao, then the Mixpanel
    // instance.
    return provideMovieRepository(module, apiProvider.get(), daoProvider.get(), mixpanelAPIProvider.get());
  }

  public static Repository provideMovieRepository(AppModule instance, Api api, Dao dao,
      MixpanelAPI mixpanelAPI) {
    return Preconditions.checkNotNullFromProvides(instance.provideMovieRepository(api, dao, mixpanelAPI));
  }
}
