// Stand-in for a library internal known only by its minified name ab.e_2; the app names only its a_2 type.
package ab;

public final class e_2 {

    private e_2() {
    }

    public interface a_2 {
    }
}
