/*
 * Stand-in for Play Core's Task (com.google.android.play:core, tasks) under its minified name
 * yf.i_2: f() is isSuccessful(), e() getResult() and d() getException().
 */
package yf;

public abstract class i_2<ResultT> {

    public abstract boolean f();

    public abstract ResultT e();

    public abstract Exception d();
}
