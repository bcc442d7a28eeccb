package activity.savedstate;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.d0_2;

import m2.b_2;

/**
 * Supplies the Bundle to save. The constructor used fixes kind, and target is cast to match it.
 */
public final class SavedStateSupplier implements b_2.b_3 {

   // 0 saves the activity's state, 1 the d0_2 target's.
   public final int kind;
   public final Object target;


   public SavedStateSupplier(ComponentActivity activity) {
      this.kind = 0;
      this.target = activity;
   }

   public SavedStateSupplier(d0_2 source) {
      this.kind = 1;
      this.target = source;
   }

   @Override
   public final Bundle a() {
      Bundle state;
      switch(this.kind) {
      case 0:
         state = ComponentActivity.G((ComponentActivity)this.target);
         break;
      // Any kind other than 0 treats target as d0_2.
      default:
         state = d0_2.a((d0_2)this.target);
      }

      return state;
   }
}
