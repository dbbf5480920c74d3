/*
 * Produces the MixpanelAPI instance for Dagger by fetching a Context from contextProvider and
 * passing it, with module, to the module's provideMixPanel.
 */
package com.sollano.at100hd.di.module;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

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
public final class AppModule_ProvideMixPanelFactory implements Factory<MixpanelAPI> {
  public AppModule module;

  public Provider<Context> contextProvider;

  @Override
  public MixpanelAPI get() {
    return provideMixPanel(module, contextProvider.get());
  }

  public static MixpanelAPI provideMixPanel(AppModule instance, Context context) {
    // The result is checked for null, so a module method that returns null makes this throw rather
    // than inject nothing.
    return Preconditions.checkNotNullFromProvides(instance.provideMixPanel(context));
  }
}
