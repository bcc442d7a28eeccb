/*
 * Collects what a view model component needs: a saved-state handle set through the builder, plus
 * the module and retained dependencies from the constructor. build() passes all three to a new
 * ViewModelComponent, and the setters return this so calls can chain.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

import app.hilt.components.ComponentFactory;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class AppSubcomponent implements ComponentFactory {
   public SavedStateHandle handle;
   public final AppModule appModule;
   public final RetainedComponentImpl dependencies;

   public AppSubcomponent(AppModule appModule, RetainedComponentImpl dependencies, AccessMarker marker) {
      this.appModule = appModule;
      this.dependencies = dependencies;
   }

   @Override
   public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.handle = handle;
      return this;
   }

   @Override
   public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // The lifecycle is accepted but not stored.
      return this;
   }

   @Override
   public dagger.hilt.android.components.ViewModelComponent build() {
      // Uses the last handle set, or passes null if savedStateHandle was never called.
      return new ViewModelComponent(appModule, dependencies, handle, null);
   }
}
