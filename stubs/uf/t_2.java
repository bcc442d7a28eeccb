// Stand-in for Play Core's internal provider interface (com.google.android.play:asset-delivery, not served
// here) under its minified name uf.t_2: a() gives the object it provides. ads/controller/ScriptCall
// implements it and builds rf.y_2 from four of them.
package uf;

public interface t_2 {
    Object a();
}
