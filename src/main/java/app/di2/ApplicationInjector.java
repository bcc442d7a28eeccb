/*
 * Declares one callback that receives the BaseApplication to inject into.
 */
package app.di2;

import id.co.cyvaren.BaseApplication;

public interface ApplicationInjector {
  void injectApplication(BaseApplication app);
}
