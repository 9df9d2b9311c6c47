// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package app.dispatch;

public class u_2 {
    public Object a;

    public void d(Object a) {}
}
