// Stand-in for a shared helper that the minifier outlined under the name androidx.recyclerview.widget.o_2
// (not in the served recyclerview library): a(...) ends a data class's toString, as ad/bridge/AppRequest
// and DeviceInfo call it, by appending the last field's value and the closing character.
package androidx.recyclerview.widget;

public final class o_2 {

    private o_2() {
    }

    public static String a(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
