package ad.bridge;

/**
 * Declares no fields or methods.
 */
public class Placeholder {}
