// Stand-in for a DivKit internal (DivKit is not served); the app only passes it through.
package ot;

public final class b_2 {
}
