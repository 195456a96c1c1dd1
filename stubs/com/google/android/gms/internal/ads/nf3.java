// Stand-in for an internal Google Mobile Ads callback type that ll1 implements (not served by Maven Central).
package com.google.android.gms.internal.ads;

public interface nf3 {
    void a(Throwable error);

    void b(Object value);
}
