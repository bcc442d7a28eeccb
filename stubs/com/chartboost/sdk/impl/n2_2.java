// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name n2_2;
// the tree's files name only the class, whose simple name ad/bridge/LogTags takes as its log tag.
package com.chartboost.sdk.impl;

public class n2_2 {
}
