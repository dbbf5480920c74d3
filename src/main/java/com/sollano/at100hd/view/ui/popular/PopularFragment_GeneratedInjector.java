/*
 * Declares the entry point Hilt's fragment component implements; calling injectPopularFragment
 * fills the given PopularFragment's injected members from that component's bindings.
 */
package com.sollano.at100hd.view.ui.popular;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PopularFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PopularFragment_GeneratedInjector {
  void injectPopularFragment(PopularFragment popularFragment);
}
