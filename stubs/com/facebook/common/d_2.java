// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package com.facebook.common;

public final class d_2 {
    public static void c(Object o) {}
}
