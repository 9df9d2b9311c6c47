/*
 * Tests DispatchHolder through its several constructors. They cover a suppressed list kept per
 * Throwable, two entry lists with a snapshot, a registry that routes requests to handlers by id,
 * and the forwarding of events, callbacks and errors to listeners. Handler and Adapter record what
 * reaches them, so each check compares the recorded values.
 */
package app.dispatch

import android.os.Bundle
import com.google.android.gms.internal.ads.dy
import com.google.android.gms.internal.ads.ix
import com.google.android.gms.internal.ads.ty1
import com.google.android.gms.internal.ads.ux
import com.google.android.gms.internal.ads.zzhz
import com.google.android.gms.internal.measurement.zzbl
import i4.a_2
import m.i_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import q5.l_2
import q5.m_2
import q5.s_2

@RunWith(RobolectricTestRunner::class)
class DispatchHolderTest {
    private val log = mutableListOf<Any?>()

    /**
     * Adds each given code, wrapped in zzbl, to the inherited a. It answers a() with its own out
     * object and records the id, g and children it was given.
     */
    private class Handler(vararg codes: Int) : s_2() {
        val out = object : l_2 {}
        var got: Any? = null

        init {
            codes.forEach { a.add(zzbl(it)) }
        }

        override fun a(id: String, g: i_2, children: MutableList<Any?>): l_2 = out.also { got = listOf(id, g, children) }
    }

    /**
     * Inner, so every callback can append to the test's log; the order in the log is the order in
     * which the holder called them.
     */
    private inner class Adapter : ix, dy {
        override fun f() { log += "f" }
        override fun L2(e: Any?) { log += e }
        override fun N3(c: Int, m: String?) { log += m }
        override fun d0(c: Int) { log += c }
        override fun q(m: String?) { log += m }
        override fun E(w: l5.b_2?) { log += "E" }
        override fun w(e: Any?) { log.add(listOf("w", e)) }
    }

    @Test
    fun suppressedListPerThrowable() {
        val holder = DispatchHolder(16)
        val t = Throwable()
        // Asking without create returns null and makes nothing. After one creating call, both
        // forms return that same list, and another Throwable gets its own list.
        assertNull(holder.getSuppressedList(t, false))
        val list = holder.getSuppressedList(t, true)
        assertSame(list, holder.getSuppressedList(t, true))
        assertSame(list, holder.getSuppressedList(t, false))
        assertNotSame(list, holder.getSuppressedList(Throwable(), true))
    }

    @Test
    fun entryListsAndSnapshot() {
        val e = ty1()
        // Adds go to the first or the second list, and each call returns the holder so the calls
        // chain.
        val holder = DispatchHolder(1, 2).addFirstEntry(e).addSecondEntry(e).addSecondEntry(e)
        val snapshot = holder.createSnapshot()
        assertEquals(listOf(e), snapshot.a)
        assertEquals(listOf(e, e), snapshot.b)
        holder.addFirstEntry(e)
        // The snapshot shares the first list, so an add made after it still shows.
        assertEquals(2, snapshot.a.size)
        // With 0 as the first argument, adding a first entry throws.
        assertThrows(UnsupportedOperationException::class.java) { DispatchHolder(0, 1).addFirstEntry(e) }
    }

    @Test
    fun handlerRegistryAndDispatch() {
        val holder = DispatchHolder(20)
        val first = Handler(1, 2)
        val later = Handler(2)
        holder.registerHandler(first)
        holder.registerHandler(later)
        val g = i_2()
        val kids = arrayListOf<Any>("k")
        val plain = object : l_2 {}
        // A request that is not an m_2 comes back unchanged.
        assertSame(plain, holder.dispatchRequest(g, plain))
        assertSame(first.out, holder.dispatchRequest(g, m_2("1", kids)))
        assertEquals(listOf("1", g, kids), first.got)
        // Both handlers take id 2 and the one registered later answers; an id that no handler took
        // gives null.
        assertSame(later.out, holder.dispatchRequest(g, m_2("2", kids)))
        assertNull(holder.dispatchRequest(g, m_2("3", kids)))
    }

    @Test
    fun eventAndErrorForwarding() {
        val params = Bundle()
        // The lambda gets "am", the event name and the very same Bundle.
        DispatchHolder("ev", params).d { k, n, p -> log.add(listOf(k, n, p)) }
        // The callback is invoked once, with null.
        DispatchHolder("url", i0_2 { log.add(listOf("callback", it)) }).c(zzhz())
        assertEquals(listOf(listOf("am", "ev", params), listOf("callback", null)), log)
        log.clear()
        val error = a_2(3, "no fill", "d")
        val adapter = Adapter()
        // With p set, the holder passes the adapter the error's a() value, its message and its
        // code. A holder of two adapters reaches only w, and b(null) returns null and logs a fixed
        // message.
        DispatchHolder(ux().apply { p = Any() }, adapter).h(error)
        DispatchHolder(adapter, adapter).h(error)
        assertNull(DispatchHolder(adapter, adapter).b(null))
        assertEquals(listOf(error.a(), "no fill", 3, listOf("w", error.a()), "Adapter returned null."), log)
    }
}
