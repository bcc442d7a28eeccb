/*
 * Injects the application through the component held by ServiceComponentManager, once, on the
 * first onCreate and before the superclass onCreate runs. getValue exposes that same component.
 */
package app.di2;

import app.base.ApplicationBase;
import app.hilt.inject.ServiceComponentBuilder;
import app.hilt.inject.ServiceComponentManager;
import app.provider2.ValueProvider;

import id.co.cyvaren.BaseApplication;

public abstract class InjectingApplication extends ApplicationBase implements ValueProvider {
   public boolean injected = false;
   public final ServiceComponentManager component;

   public InjectingApplication() {
      this.component = new ServiceComponentManager(new ServiceComponentBuilder(this) {
      });
   }

   private final void injectService() {
      // The flag is set before the injection call. The subclass must be a BaseApplication and the
      // component an ApplicationInjector, or the casts throw ClassCastException.
      this.injected = true;
      ((ApplicationInjector) this.component.getValue()).injectApplication((BaseApplication) this);
   }

   @Override
   public void onCreate() {
      if (!this.injected) {
         this.injectService();
      }

      super.onCreate();
   }

   @Override
   public final Object getValue() {
      return this.component.getValue();
   }
}
