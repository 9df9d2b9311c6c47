// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package q5;

public class u0_2 {}
