package activity.savedstate;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.p_2;

/**
 * Extends p_2 and also exposes the dispatcher for back presses.
 */
public interface BackPressedOwner extends p_2 {
   OnBackPressedDispatcher getOnBackPressedDispatcher();
}
