/*
 * Checks that PreloadCallable turns a JSON array held in the static flag ko.R3.a into an e21. It
 * returns null while the flag holds no complete array.
 */
package app.dispatch

import com.google.android.gms.internal.ads.e21
import com.google.android.gms.internal.ads.ko
import com.google.android.gms.internal.ads.w31
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreloadCallableTest {
    @After
    fun reset() {
        // The flag is static and outlives the test, so it is put back.
        ko.R3.a = ""
    }

    @Test
    fun buildsFromFlagJsonArray() {
        val call = PreloadCallable(w31(RuntimeEnvironment.getApplication()))
        assertNull(call.call())
        ko.R3.a = "[1"
        assertNull(call.call())
        ko.R3.a = "[{\"a\":1}]"
        assertTrue(call.call() is e21)
    }
}
