// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package i4;

public class a_2 {
    public final int a;
    public final String b, c;

    public a_2(int a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public Object a() {
        return this;
    }
}
