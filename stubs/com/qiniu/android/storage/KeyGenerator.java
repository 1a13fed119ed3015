/*
 * Stand-in for the Qiniu upload SDK's record-key generator; the app's implementation adds nothing
 * to it.
 */
package com.qiniu.android.storage;

public interface KeyGenerator {
}
