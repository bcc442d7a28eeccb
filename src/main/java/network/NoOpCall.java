/*
 * A Cancellable whose cancel method has an empty body.
 */
package network;

import image.Cancellable;

public class NoOpCall implements Cancellable {
  @Override public void cancel() {
  }
}
