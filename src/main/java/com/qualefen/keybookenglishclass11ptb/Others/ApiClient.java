package com.qualefen.keybookenglishclass11ptb.Others;

import l.c0;

import o.u;
import o.z.a.h_2;

public class ApiClient {
    /**
     * Built once and reused for the life of the process.
     */
    private static u retrofit = null;
    public static u getClient(String BASE_URL) {
        // Only the first BASE_URL is used. Later calls with a different URL still get the first
        // client.
        if (retrofit==null){
            l.l0.a interceptor = new l.l0.a();
            interceptor.c(l.l0.a.a_2.NONE);
            c0.a httpClient = new c0.a();
            httpClient.a(interceptor);
            httpClient.I(true);
            u.b b = new u.b();
            b.c(BASE_URL);
            b.b(o.a0.a.a.f());
            b.a(h_2.d());
            b.g(httpClient.b());
            retrofit = b.e();
        }
        return retrofit;
    }
}
