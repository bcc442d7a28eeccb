// Stand-in for the AppLovin SDK's core instance, known by its minified name o_2 (AppLovin SDK, not served here).
package com.applovin.impl.sdk;

public class o_2 {
}
