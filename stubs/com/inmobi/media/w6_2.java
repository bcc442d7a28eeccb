// Stand-in for the InMobi SDK internal class w6_2 (a click's parameters); the app's merged ActionClickListener (case 0) passes it through.
package com.inmobi.media;

public final class w6_2 {
}
