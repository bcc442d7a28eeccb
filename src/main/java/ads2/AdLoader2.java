/*
 * Abstract AdComponent whose subclasses load with a context, a Listener and separate internal and
 * user parameter maps, and free resources in release.
 */
package ads2;

import android.content.Context;

import java.util.Map;

import app.settings.AdComponent;

public abstract class AdLoader2 extends AdComponent {

  public interface Listener {
  }

  public abstract void load(Context context, Listener listener, Map<String, Object> internalParams, Map<String, String> userParams);

  public abstract void release();
}
