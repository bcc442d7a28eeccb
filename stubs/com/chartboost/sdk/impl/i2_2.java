// Stand-in for an internal class of the Chartboost SDK (not served here) under its minified name i2_2;
// the tree's files name only the class, whose simple name ad/bridge/Impression2TagKt takes as its log tag.
// ad/bridge/PreDrawListener keeps in i the job it starts for it on the first draw.
package com.chartboost.sdk.impl;

public class i2_2 {
    public kotlinx.coroutines.Job i;
}
