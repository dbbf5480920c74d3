/*
 * Registers SearchViewModel with Hilt's view model support: KeyModule adds the class's qualified
 * name to the key set in the activity-retained component, and BindsModule is installed in the view
 * model component but declares no bindings.
 */
package com.sollano.at100hd.view.ui.search;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = SearchViewModel.class
)
public final class SearchViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Hilt compares this key with the requested view model's class name, so it must match that
      // class exactly.
      return "com.sollano.at100hd.view.ui.search.SearchViewModel";
    }
  }
}
