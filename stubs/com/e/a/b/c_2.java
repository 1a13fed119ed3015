/*
 * Stand-in for the uploader's configuration builder. The stand-in sends each file whole in one
 * request, so chunk size, upload threshold and the resume recorder change nothing; the timeouts
 * are used.
 */
package com.e.a.b;

public class c_2 {
    private int connectTimeout = 10;
    private int responseTimeout = 60;

    public c_2() {
    }

    public c_2 a(int chunkSize) {
        return this;
    }

    public c_2 b(int putThreshold) {
        return this;
    }

    public c_2 c(int seconds) {
        connectTimeout = seconds;
        return this;
    }

    public c_2 d(int seconds) {
        responseTimeout = seconds;
        return this;
    }

    public c_2 a(com.e.a.b.a.a_2 recorder) {
        return this;
    }

    public c_2 a(com.e.a.b.a.a_2 recorder, h keyGenerator) {
        return this;
    }

    public a_2 a() {
        return new a_2(connectTimeout, responseTimeout);
    }
}
