/*
 * Supplies a Dao to Dagger. get takes a Database from databaseProvider and passes it, with module,
 * to the static provideDao, which delegates to the module.
 */
package com.sollano.at100hd.di.module;

import com.sollano.at100hd.data.local.Dao;
import com.sollano.at100hd.data.local.Database;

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
public final class AppModule_ProvideDaoFactory implements Factory<Dao> {
  // get reads both fields, so each must be assigned before the first call or that call fails on
  // null.
  public AppModule module;

  public Provider<Database> databaseProvider;

  @Override
  public Dao get() {
    return provideDao(module, databaseProvider.get());
  }

  public static Dao provideDao(AppModule instance, Database database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDao(database));
  }
}
