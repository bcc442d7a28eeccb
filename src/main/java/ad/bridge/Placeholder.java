package ad.bridge;

/**
 * Has no members and is used only as a type.
 */
public class Placeholder {
}
