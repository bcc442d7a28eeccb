// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name j_2;
// the renderer configuration that ad/bridge/RendererFactory and NativeViewSupplier only pass on.
package com.chartboost.sdk.impl;

public class j_2 {
}
