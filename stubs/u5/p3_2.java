// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package u5;

public class p3_2 {
    public String a;
    public q3_2 b;
}
