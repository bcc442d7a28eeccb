// Stand-in for a DivKit state record (not served here) under its minified name
// com.yandex.div.core.state.a_2, which app/render2/StateBindingCallback takes in a list.
package com.yandex.div.core.state;

public class a_2 {
}
