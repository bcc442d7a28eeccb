/*
 * Dismisses the dialog held in b, if one is set, then clears b so a later run does nothing.
 */
package ad.view2;

public class DialogDismisser implements Runnable {

    @Override
    public void run() {
        final com.adcolony.sdk.s0_2 s = com.adcolony.sdk.k_2.e().n();
        if (s.b != null) {
            s.b.dismiss();
            s.b = null;
        }
    }
}
