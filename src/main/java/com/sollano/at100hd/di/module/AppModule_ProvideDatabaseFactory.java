/*
 * Builds a Database for Dagger from a Context and a Randomizer. get pulls each from its own
 * provider and forwards both, with module, to the module's provideDatabase.
 */
package com.sollano.at100hd.di.module;

import android.content.Context;

import com.sollano.at100hd.data.local.Database;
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
public final class AppModule_ProvideDatabaseFactory implements Factory<Database> {
  public AppModule module;

  public Provider<Context> contextProvider;

  public Provider<Randomizer> randomizerProvider;

  @Override
  public Database get() {
    // Each call to get asks both providers again, so whether the inputs are new objects depends on
    // how those providers are scoped.
    return provideDatabase(module, contextProvider.get(), randomizerProvider.get());
  }

  public static Database provideDatabase(AppModule instance, Context context,
      Randomizer randomizer) {
    // If the module's method returns null, this throws instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context, randomizer));
  }
}
