// Stand-in for DivKit's Div, the union of all div kinds (not served here); the app's tooltip code
// only passes one on.
package app.dispatch4;

public class Div {
}
