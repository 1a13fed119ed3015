// Stand-in for the pull-to-refresh base's State (obfuscated name p).
package com.b.a.a;

public enum p {
    RESET,
    PULL_TO_REFRESH,
    RELEASE_TO_REFRESH,
    REFRESHING
}
