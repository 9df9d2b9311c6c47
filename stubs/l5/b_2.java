// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package l5;

public final class b_2 {
    public b_2(Object o) {}
}
