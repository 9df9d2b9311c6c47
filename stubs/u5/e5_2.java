// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package u5;

import android.content.ComponentName;
import android.content.Context;
import com.google.android.gms.measurement.internal.b_2;
import java.util.concurrent.atomic.AtomicReference;

public class e5_2 {
    public X a;
    public w2_2 d_4;

    public void q() {}

    public static void t(e5_2 e, ComponentName n) {}

    public abstract static class X {
        public Context a;
        public abstract Y b();
        public abstract b_2 z();
        public abstract R r();
        public abstract T t();
        public abstract Q A();
    }

    public interface Y {
        void e();
    }

    public abstract static class R {
        public F f;
        public abstract N n();
    }

    public interface N {
        boolean g();
    }

    public interface F {
        void b(String id);
    }

    public static class T {
        public AtomicReference<String> g;
    }

    public interface Q {
        void H(q5.u0_2 r, String id);
    }
}
