/*
 * Supplies an Api to Dagger. get pulls a Retrofit from retrofitProvider and hands it, with module,
 * to the static provideApi, which calls the module's own provideApi.
 */
package com.sollano.at100hd.di.module;

import com.sollano.at100hd.data.remote.Api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideApiFactory implements Factory<Api> {
  public AppModule module;

  public Provider<Retrofit> retrofitProvider;

  @Override
  public Api get() {
    return provideApi(module, retrofitProvider.get());
  }

  public static Api provideApi(AppModule instance, Retrofit retrofit) {
    // A null result from the module is rejected here with an exception instead of being handed on
    // to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideApi(retrofit));
  }
}
