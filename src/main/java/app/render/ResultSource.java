/*
 * Result-source marker interface holding an empty nested Observer type.
 */
package app.render;

public interface ResultSource<T> {

    public interface Observer<T> {
    }
}
