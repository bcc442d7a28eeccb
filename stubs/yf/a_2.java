/*
 * Stand-in for Play Core's OnCompleteListener (com.google.android.play:core, tasks) under its
 * minified name yf.a_2: c(task) is onComplete(task).
 */
package yf;

public interface a_2<ResultT> {

    void c(i_2<ResultT> task);
}
