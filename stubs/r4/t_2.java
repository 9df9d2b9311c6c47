// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package r4;

public class t_2 {}
