// Stand-in for DivKit's typeface provider (com.yandex.div, not served here) under the name font.TypefaceProvider;
// app/ui/TypefaceHolder only holds one and calls none of its members.
package font;

public interface TypefaceProvider {
}
