/*
 * Builds the Retrofit object for Dagger from a Randomizer and an OkHttpClient, each taken from its
 * provider and passed with the NetModule to provideRetrofit. The Api factory consumes the
 * resulting Retrofit, which gives the chain OkHttpClient, then Retrofit, then Api.
 */
package com.sollano.at100hd.di.module;

import com.sollano.at100hd.util.Randomizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public NetModule module;

  public Provider<Randomizer> randomizerProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  @Override
  public Retrofit get() {
    // The Randomizer is fetched before the client.
    return provideRetrofit(module, randomizerProvider.get(), okHttpClientProvider.get());
  }

  public static Retrofit provideRetrofit(NetModule instance, Randomizer randomizer,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(randomizer, okHttpClient));
  }
}
