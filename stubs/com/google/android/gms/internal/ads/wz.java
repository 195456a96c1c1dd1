// Stand-in for an internal Google Mobile Ads type that ll1 names (not served by Maven Central).
package com.google.android.gms.internal.ads;

public class wz {
}
