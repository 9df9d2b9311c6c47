// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package m;

public class i_2 {}
