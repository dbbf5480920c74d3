/*
 * Creates a Repository by calling its constructor with an Api, a Dao and a MixpanelAPI taken from
 * the three providers, with no module involved. Unlike provideMovieRepository it makes no null
 * check, since a constructor cannot return null.
 */
package com.sollano.at100hd.domain.repository;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.sollano.at100hd.data.local.Dao;
import com.sollano.at100hd.data.remote.Api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class Repository_Factory implements Factory<Repository> {
  public Provider<Api> apiProvider;

  public Provider<Dao> daoProvider;

  public Provider<MixpanelAPI> mixpanelAPIProvider;

  @Override
  public Repository get() {
    return newInstance(apiProvider.get(), daoProvider.get(), mixpanelAPIProvider.get());
  }

  // Usable without any providers when all three parts are already in hand.
  public static Repository newInstance(Api api, Dao dao, MixpanelAPI mixpanelAPI) {
    return new Repository(api, dao, mixpanelAPI);
  }
}
