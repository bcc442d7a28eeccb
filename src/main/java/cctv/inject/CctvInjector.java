/*
 * Single-method target that receives a CctvActivity to inject.
 */
package cctv.inject;

import id.co.cyvaren.presentation.cctv.CctvActivity;

public interface CctvInjector {
   void injectActivity(CctvActivity activity);
}
