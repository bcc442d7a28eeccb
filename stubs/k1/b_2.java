// Stand-in for a shared helper that the minifier outlined under the name k1.b_2 (its source is not in
// the tree): a(...) ends a data class's toString, as ad/bridge/AdUnitBannerData and CylaLixModel call it,
// by appending the last field's value and the closing character.
package k1;

public final class b_2 {

    private b_2() {
    }

    public static String a(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
