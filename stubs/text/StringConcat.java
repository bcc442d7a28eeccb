// Stand-in for R8's outlined string-concatenation helper that the shrunk app placed under text.StringConcat (part of
// no served library): concat(builder, middle, end) appends both strings to the builder and gives the whole text.
package text;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
