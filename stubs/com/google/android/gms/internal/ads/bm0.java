// Stand-in for an internal Google Mobile Ads type that ll1 calls (not served by Maven Central).
package com.google.android.gms.internal.ads;

public interface bm0 {
    void c1(String key, wz payload);
}
