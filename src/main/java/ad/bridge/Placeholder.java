package ad.bridge;

/**
 * Has no members and is used only as a type.
 * Declares no fields or methods.
 */
public class Placeholder {}
