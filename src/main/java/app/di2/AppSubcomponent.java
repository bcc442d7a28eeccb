package app.di2;

import androidx.lifecycle.SavedStateHandle;

import app.hilt.components.ComponentFactory;

/**
 * Holds the module and retained component it was built from; the marker is dropped.
 */
public final class AppSubcomponent implements ComponentFactory {
   /**
    * Not set by the constructor, so it stays null until assigned.
    */
   public SavedStateHandle handle;
   public final AppModule appModule;
   public final RetainedComponentImpl dependencies;

   public AppSubcomponent(AppModule appModule, RetainedComponentImpl dependencies, AccessMarker marker) {
      this.appModule = appModule;
      this.dependencies = dependencies;
   }
}
