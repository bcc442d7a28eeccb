/*
 * Supplies a Bundle to a SavedStateRegistry from one of two sources, chosen by the constructor
 * used. The activity constructor sets kind 0 and the SavedStateHandle constructor sets kind 1.
 * saveState switches on kind and casts target to match.
 */
package activity.savedstate;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandle;

import androidx.savedstate.SavedStateRegistry;

public final class SavedStateSupplier implements SavedStateRegistry.SavedStateProvider {

   // 0 saves the activity's state, 1 the d0_2 target's.
   public final int kind;
   public final Object target;


   public SavedStateSupplier(ComponentActivity activity) {
      this.kind = 0;
      this.target = activity;
   }

   public SavedStateSupplier(SavedStateHandle source) {
      this.kind = 1;
      this.target = source;
   }

   @Override
   public final Bundle saveState() {
      Bundle state;
      switch(this.kind) {
      case 0:
         state = ComponentActivity.G((ComponentActivity)this.target);
         break;
      // Any kind other than 0 lands here and returns the bundle from the handle's own provider.
      default:
         state = ((SavedStateHandle)this.target).savedStateProvider().saveState();
      }

      return state;
   }
}
