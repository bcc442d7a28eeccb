package app.hilt.inject;

/**
 * What ServiceComponentManager is given to build the application component from.
 */
public interface FragmentComponentBase {
}
