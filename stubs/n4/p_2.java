// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package n4;

import app.dispatch.l1_2;

public final class p_2 {
    public static final p_2 B = new p_2();
    public final l1_2 c = new l1_2();
}
