/*
 * Provides a Randomizer to Dagger from a Context taken out of contextProvider and leaves
 * construction to the module's provideRandomizer. The Database, OkHttpClient and Retrofit
 * factories each take a Randomizer as input.
 */
package com.sollano.at100hd.di.module;

import android.content.Context;

import com.sollano.at100hd.util.Randomizer;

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
public final class AppModule_ProvideRandomizerFactory implements Factory<Randomizer> {
  public AppModule module;

  public Provider<Context> contextProvider;

  @Override
  public Randomizer get() {
    return provideRandomizer(module, contextProvider.get());
  }

  public static Randomizer provideRandomizer(AppModule instance, Context context) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRandomizer(context));
  }
}
