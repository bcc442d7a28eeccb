package network;

import ui.factory.BindView;

import image.Cancellable;

/**
 * A factory interface that creates cancellable calls.
 */
public interface CallFactory {

  /**
   * Called to create a new call with the given parameters.
   *
   * @return a {@link Cancellable} instance for the created call.
   */
  Cancellable create(BindView bindView, String id, FormatterFactory formatterFactory);


  /**
   * Set through a static method when the interface is initialised. The value is always 0.
   */
  static final int DEFAULT_VALUE = createDefaultValue();


  static int createDefaultValue() {
    return 0;
  }
}
