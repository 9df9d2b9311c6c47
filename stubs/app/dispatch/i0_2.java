// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package app.dispatch;

public interface i0_2 {
    void a(String s);
}
