// Stand-in for the pull-to-refresh base's Mode (obfuscated name h): the side a pull comes from.
package com.b.a.a;

public enum h {
    PULL_FROM_START,
    PULL_FROM_END
}
