package inject;

/**
 * Supplies instances of T; the generated component code stores one per binding and calls get() to
 * build or fetch the value.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
