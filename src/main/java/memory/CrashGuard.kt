/*
 * The set is synchronized, so threads can check and block concurrently; handle logs first, and
 * blocking a class twice changes nothing.
 */
package memory

import android.util.Log
import java.util.Collections

/**
 * Remembers the classes that crashed, so their work is skipped from then on.
 */
object CrashGuard {
    private val blocked = Collections.synchronizedSet(HashSet<Class<*>>())

    fun isBlocked(cls: Class<*>) = cls in blocked

    fun handle(t: Throwable, cls: Class<*>) {
        Log.e("CrashGuard", "blocking ${cls.name}", t)
        blocked.add(cls)
    }
}
