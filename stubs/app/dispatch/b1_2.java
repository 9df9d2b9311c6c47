// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package app.dispatch;

public final class b1_2 {
    public static void a() {}

    public static void d(int level) {}
}
