/*
 * Checks how InstanceIdStore derives a sender id from an AppHolder's options, and an app instance
 * id from a public key stored in shared preferences.
 */
package app.instanceid

import appcore.AppHolder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InstanceIdStoreTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun holder(appId: String, sender: String? = null) = AppHolder(app, AppHolder.Options(appId, sender))

    @Test
    fun senderIdFromOptions() {
        assertEquals("77", InstanceIdStore(holder("1:123:android:a", "77")).senderId)
        // With no sender given, the second colon-separated part of the app id is used; an id
        // without colons is taken whole.
        assertEquals("123", InstanceIdStore(holder("1:123:android:a")).senderId)
        assertEquals("9", InstanceIdStore(holder("2:9:web:b")).senderId)
        assertEquals("plain", InstanceIdStore(holder("plain")).senderId)
        // An empty last part or an empty second part yields null.
        assertNull(InstanceIdStore(holder("1:123:a:")).senderId)
        assertNull(InstanceIdStore(holder("1::a:b")).senderId)
        val deleted = holder("plain").apply { delete() }
        // A deleted holder makes the constructor throw.
        assertThrows(IllegalStateException::class.java) { InstanceIdStore(deleted) }
    }

    @Test
    fun appInstanceIdFromStoredPublicKey() {
        val store = InstanceIdStore(holder("plain"))
        assertNull(store.appInstanceId)
        val prefs = app.getSharedPreferences("com.google.android.gms.appid", 0)
        prefs.edit().putString("|S||P|", "AAAA").commit()
        // A stored value that is not a usable key still gives null.
        assertNull(store.appInstanceId)
        val key = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair().public.encoded
        prefs.edit().putString("|S||P|", Base64.getUrlEncoder().encodeToString(key)).commit()
        val hash = MessageDigest.getInstance("SHA1").digest(key)
        // The expected id is the key's SHA-1 with the first byte's top four bits set to 0111, so
        // 0xA5 becomes 0x75. It is then cut to 8 bytes and written as URL-safe Base64 without
        // padding, which gives 11 characters.
        hash[0] = (0x70 or (hash[0].toInt() and 15)).toByte()
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(hash.copyOf(8)), store.appInstanceId)
    }
}
