/*
 * Supplies the PopularViewModel key to Dagger: get defers to the static provide, which returns
 * KeyModule's value after a null check.
 */
package com.sollano.at100hd.view.ui.popular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopularViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(PopularViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The factory holds no state, so this single instance, created when InstanceHolder is first
     * used, can serve every caller.
     */
    public static final PopularViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PopularViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
