/*
 * Declares a Hilt entry point in the fragment component, whose one method injects the dependencies
 * of a ChildFragment instance.
 */
package com.sollano.at100hd.view.ui.child;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChildFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChildFragment_GeneratedInjector {
  void injectChildFragment(ChildFragment childFragment);
}
