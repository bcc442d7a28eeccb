/*
 * Holds a public ContextHolder field that starts null; construction sets nothing.
 */
package app.di2;

import app.context2.ContextHolder;

public final class AppModuleFactory {
  public ContextHolder contextHolder;

  public AppModuleFactory(NoArgsModule module) {
  }
}
