/*
 * Stand-in for DivKit's layout patch (not served here) under the name network.Md5Hasher, which
 * TypedHolder kind 21 applies to the divs of a layout; callers only hold it.
 */
package network;

public class Md5Hasher {
}
