/*
 * Yields SharedPreferences for Dagger. get fetches a Context from contextProvider and passes it,
 * with module, to the module's providePreference, whose result must not be null.
 */
package com.sollano.at100hd.di.module;

import android.content.Context;
import android.content.SharedPreferences;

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
public final class AppModule_ProvidePreferenceFactory implements Factory<SharedPreferences> {
  public AppModule module;

  public Provider<Context> contextProvider;

  @Override
  public SharedPreferences get() {
    return providePreference(module, contextProvider.get());
  }

  // Being static, it can be called directly with a module and a Context, with no factory instance
  // or providers set.
  public static SharedPreferences providePreference(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreference(context));
  }
}
