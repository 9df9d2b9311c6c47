// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package u5;

public class h5_2 {
    public Object a;
}
