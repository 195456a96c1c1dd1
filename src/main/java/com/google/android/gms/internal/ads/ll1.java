/*
 * Success callback that casts the result to bm0 and calls c1 with the stored string and wz value,
 * while the failure callback does nothing.
 */
package com.google.android.gms.internal.ads;

final class ll1 implements nf3 {
    final String a;
    final wz b;

    ll1(tl1 owner, String key, wz payload) {
        this.a = key;
        this.b = payload;
    }

    @Override
    public final void a(final Throwable e) {

    }

    @Override
    public final void b(final Object v) {
        ((bm0) v).c1(a, b);
    }
}
