// Stand-in for the AdColony SDK's ad view (not served here) under its minified name a1_2: the container holding
// its module (c) and the container whose flag j says whether that module is released with it (d).
package com.adcolony.sdk;

public class a1_2 {

    public m_2 c;
    public m_2 d;
}
