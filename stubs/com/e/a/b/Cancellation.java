package com.e.a.b;

/**
 * Stand-in for the uploader's cancellation signal, asked while the file is sent.
 */
public interface Cancellation {
    boolean isCancelled();
}
