/*
 * Supplies the OkHttpClient for Dagger. get reads a Randomizer from randomizerProvider and
 * forwards it, with the NetModule, to provideOkHttpClient. The client then reaches the Retrofit
 * factory through its okHttpClientProvider.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  // Must be set before get is called. Unlike the AppModule factories, this one holds a NetModule.
  public NetModule module;

  public Provider<Randomizer> randomizerProvider;

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, randomizerProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(NetModule instance, Randomizer randomizer) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(randomizer));
  }
}
