// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package app.dispatch;

public final class h_2 implements Runnable {
    public h_2(Object h, String m) {}
    public h_2(Object h, String m, Object o) {}

    public void run() {}
}
