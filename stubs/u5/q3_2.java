// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package u5;

public class q3_2 {
    public e5_2.X a;
}
