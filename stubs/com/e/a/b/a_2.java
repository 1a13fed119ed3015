/*
 * Stand-in for the uploader's configuration, built by c_2: the timeouts in seconds.
 */
package com.e.a.b;

public class a_2 {
    final int connectTimeout;
    final int responseTimeout;

    a_2(int connectTimeout, int responseTimeout) {
        this.connectTimeout = connectTimeout;
        this.responseTimeout = responseTimeout;
    }
}
