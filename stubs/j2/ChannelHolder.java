/*
 * Stand-in for the class under the minified name j2.ChannelHolder that TypedHolder kind 1 keeps beside
 * its identity set; the tree holds no class of that role and callers only hold it.
 */
package j2;

public class ChannelHolder {
}
