/*
 * Stand-in for the uploader's cancellation signal, asked while the file is sent.
 */
package com.e.a.b;

public interface Cancellation {
    boolean isCancelled();
}
