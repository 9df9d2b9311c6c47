// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package q5;

import android.os.Bundle;

public interface j0_2 {
    Bundle e0(Bundle b);
}
