// Stand-in for DivKit's minified gallery binder (not served here); the app's binding provider only
// gets it from a provider and passes it on to the element binder.
package com.yandex.div.core.view2.divs;

public class a_2 {
}
