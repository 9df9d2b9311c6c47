/*
 * Checks that LifecycleRegisterCoroutine adds one observer to the registry while the lifecycle is
 * alive, and cancels its scope's Job once the lifecycle is destroyed. The suppression lets the
 * test reach internal members of androidx.lifecycle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleRegisterCoroutineTest {
    /**
     * The lambda reads registry when it is invoked, not when it is built, so it may refer to the
     * property declared below.
     */
    private val owner: LifecycleOwner = LifecycleOwner { registry }
    private val registry: LifecycleRegistry = LifecycleRegistry(owner)

    /**
     * Each call uses a new Job, so its isCancelled shows what that one run did.
     */
    private fun run(): Job = Job().also { LifecycleRegisterCoroutine(CoroutineScope(it), LifecycleCoroutineScopeImpl(registry, Job())).run() }

    @Test
    fun registersUnlessDestroyed() {
        assertFalse(run().isCancelled)
        assertEquals(1, registry.observerCount)
        registry.currentState = Lifecycle.State.CREATED
        registry.currentState = Lifecycle.State.DESTROYED
        assertEquals(0, registry.observerCount)
        // Once destroyed, a new run cancels its Job and adds no observer.
        assertTrue(run().isCancelled)
        assertEquals(0, registry.observerCount)
    }
}
