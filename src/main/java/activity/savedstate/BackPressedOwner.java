/*
 * Lets a lifecycle owner expose the dispatcher for back presses.
 */
package activity.savedstate;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public interface BackPressedOwner extends LifecycleOwner {
   OnBackPressedDispatcher getOnBackPressedDispatcher();
}
