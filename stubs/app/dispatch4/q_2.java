// Stand-in for the DivKit template class q_2; only its type is used here.
package app.dispatch4;

public final class q_2 {
}
