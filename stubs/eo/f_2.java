// Stand-in for a library internal known only by its minified name eo.f_2 (not served here): the
// list factory interface the app's list factories implement (one element, or a presized list).
package eo;

import java.util.List;

public interface f_2 {

    do_.g_2 a();

    List<? extends do_.g_2> b(int capacity);
}
