/*
 * Stand-in for the options object that TypedHolder kind 19 keeps beside its key list, under the minified
 * package yj; the tree holds no class of that role and callers only hold it.
 */
package yj;

public class Options {
}
