/*
 * Checks DeferredRunnable over two kinds of target, counting what each run call passes on to them.
 */
package app.dispatch

import com.google.android.gms.internal.ads.ie
import com.google.android.gms.internal.ads.je
import com.google.android.gms.internal.ads.k22
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DeferredRunnableTest {
    @Test
    fun notifiesPresenterOncePerArm() {
        val seen = mutableListOf<Boolean>()
        val presenter = ie().apply {
            u.add(je { throw IllegalStateException() })
            u.add(je { seen += it })
        }
        val run = DeferredRunnable(presenter)
        // With s set but t not, a run reaches no listener.
        presenter.s = true
        run.run()
        assertEquals(emptyList<Boolean>(), seen)
        presenter.t = true
        // Once t is set, the first run notifies the second listener with false even though the
        // first listener throws. The next run notifies nobody, and s ends up cleared.
        run.run()
        run.run()
        assertEquals(listOf(false), seen)
        assertFalse(presenter.s)
    }

    @Test
    fun workerRunningFlag() {
        val codes = mutableListOf<Int>()
        var runs = 0
        val worker = object : k22() {
            override fun run() {
                assertTrue(z)
                if (++runs == 2) throw IllegalStateException()
            }
        }
        worker.u = k22.a { code, _, _ -> codes += code }
        val run = DeferredRunnable(worker)
        // While z is set, a run skips the worker; the worker itself checks that z is set while it
        // runs.
        worker.z = true
        run.run()
        assertEquals(0, runs)
        worker.z = false
        run.run()
        run.run()
        assertEquals(2, runs)
        // Only the second run's exception is reported, once, with code 2023, and z is clear
        // afterwards.
        assertEquals(listOf(2023), codes)
        assertFalse(worker.z)
    }
}
