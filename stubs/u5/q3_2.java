// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package u5;

import android.os.Bundle;

public class q3_2 {
    public e5_2.X a;
    /** The install referrer reply last handed on. */
    public Bundle c;

    public void b(Bundle reply) {
        c = reply;
    }
}
