// Stand-in for a DivKit image-loading type (not served here) under the name network.FormatterFactory,
// which network/CallFactory's create(...) takes; callers only pass it on.
package network;

public class FormatterFactory {
}
