/*
 * Tests CharsetStringRequest. The headers and body given to the constructor come back as the same
 * objects, and response bytes are decoded by the charset named in Content-Type. A delivered string
 * goes to the parser before the callback.
 */
package app.dispatch

import com.google.android.gms.internal.ads.hz1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CharsetStringRequestTest {
    private val calls = mutableListOf<String>()

    /**
     * Both the callback and the parser append to calls with a prefix, so the order they run in is
     * visible.
     */
    private fun request(headers: Map<String, String>?, body: ByteArray?) =
        CharsetStringRequest(0, "u", i0_2 { calls += "callback:$it" }, {}, body, headers, { calls += "parser:$it" })

    private fun decode(bytes: ByteArray, headers: Map<String, String>?) = request(null, null).l(hz1(bytes, headers)).a

    @Test
    fun headersAndBody() {
        val headers = mapOf("A" to "b")
        val body = byteArrayOf(1, 2)
        assertSame(headers, request(headers, body).h())
        assertSame(body, request(headers, body).i())
        // Null headers read back as an empty map, while a null body stays null.
        assertEquals(emptyMap<String, String>(), request(null, null).h())
        assertNull(request(null, null).i())
    }

    @Test
    fun decodesByContentTypeCharset() {
        val utf8 = "héllo".toByteArray()
        assertEquals("héllo", decode(utf8, mapOf("Content-Type" to "text/html; charset=UTF-8")))
        assertEquals("hi", decode("hi".toByteArray(Charsets.UTF_16), mapOf("Content-Type" to "text/plain;charset=UTF-16")))
        // Without a charset, the UTF-8 bytes are read one byte per character, so é becomes two
        // characters.
        assertEquals("hÃ©llo", decode(utf8, mapOf("Content-Type" to "text/html")))
        assertEquals("hÃ©llo", decode(utf8, null))
        // The parameter name is matched by case, so Charset= falls back the same way.
        assertEquals("hÃ©llo", decode(utf8, mapOf("Content-Type" to "text/html; Charset=UTF-8")))
        // A quoted name gives the platform default decoding, as String(bytes) does.
        assertEquals(String(utf8), decode(utf8, mapOf("Content-Type" to "text/html; charset=\"UTF-8\"")))
    }

    @Test
    fun deliversToParserThenCallback() {
        request(null, null).m("x")
        assertEquals(listOf("parser:x", "callback:x"), calls)
        // With a null callback the parser still runs, and nothing else is recorded.
        CharsetStringRequest(0, "u", null, {}, null, null, { calls += "parser:$it" }).m("y")
        assertEquals(listOf("parser:x", "callback:x", "parser:y"), calls)
    }
}
