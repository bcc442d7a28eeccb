// Stand-in for a library internal known only by its minified name eo.a_2 (not served here): the
// node factory base class whose a() the app's factory singletons override to make a fresh node.
package eo;

public abstract class a_2 {

    public abstract do_.d_2 a();
}
