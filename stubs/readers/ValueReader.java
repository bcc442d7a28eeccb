// Stand-in for the DivKit field reader (key, JSON, environment) -> value.
package readers;

public interface ValueReader<K, J, E, R> {
    R read(K key, J json, E env);
}
