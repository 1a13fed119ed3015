/*
 * Stand-in for the Qiniu upload SDK's configuration, built by its Builder: the timeouts in
 * seconds.
 */
package com.qiniu.android.storage;

import com.qiniu.android.storage.persistent.FileRecorder;

public class Configuration {
    final int connectTimeout;
    final int responseTimeout;

    Configuration(int connectTimeout, int responseTimeout) {
        this.connectTimeout = connectTimeout;
        this.responseTimeout = responseTimeout;
    }

    /**
     * The configuration builder. The stand-in sends each file whole in one request, so chunk size,
     * upload threshold and the resume recorder change nothing; the timeouts are used.
     */
    public static class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        public Builder() {
        }

        /**
         * Ignored here; the SDK sends files above the put threshold in chunks of this size.
         */
        public Builder chunkSize(int chunkSize) {
            return this;
        }

        public Builder putThreshhold(int putThreshold) {
            return this;
        }

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Builder recorder(FileRecorder recorder) {
            return this;
        }

        public Builder recorder(FileRecorder recorder, KeyGenerator keyGenerator) {
            return this;
        }

        public Configuration build() {
            return new Configuration(connectTimeout, responseTimeout);
        }
    }
}
