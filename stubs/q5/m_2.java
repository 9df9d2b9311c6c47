// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package q5;

import java.util.ArrayList;

public class m_2 implements l_2 {
    public final String p;
    public final ArrayList q;

    public m_2(String p, ArrayList q) {
        this.p = p;
        this.q = q;
    }
}
