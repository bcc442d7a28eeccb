package collections2;

import app.provider2.ValueProvider;

@FunctionalInterface
public interface Supplier<T> extends ValueProvider<T> {
  /**
   * Redeclares ValueProvider's getValue as the one abstract method, so lambdas can implement it.
   */
  @Override
  T getValue();
}
