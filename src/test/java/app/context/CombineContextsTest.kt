/*
 * Checks that CombineContexts.instance, given a context and one element, replaces any element with
 * the same key. It also checks that a dispatcher, the continuation interceptor, stays at the end
 * of the fold order.
 */
package app.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CombineContextsTest {
    /**
     * Lists the elements in fold order, left to right.
     */
    private fun order(c: CoroutineContext) = c.fold(listOf<CoroutineContext.Element>()) { list, e -> list + e }

    @Test
    fun addsElementKeepingInterceptorOutermost() {
        val add = CombineContexts.instance
        val name = CoroutineName("new")
        val job = Job()
        val interceptor = Dispatchers.Unconfined
        // Replacing the only element yields the new element itself, not a combined context.
        assertSame(name, add(CoroutineName("old"), name))
        assertEquals(listOf(job, name), order(add(job + CoroutineName("old"), name)))
        // The new name goes before the interceptor, which stays last.
        assertEquals(listOf(name, interceptor), order(add(interceptor + CoroutineName("old"), name)))
        assertEquals(listOf(job, name, interceptor), order(add(interceptor + job, name)))
    }
}
