/*
 * Tests DispatchTask in three uses. It copies stored settings from shared preferences into an
 * f1_2, and it marks the buffered pings of one query id in a database. It also passes a bundle
 * built by an install-referrer function to the task's holder and then unbinds the service
 * connection.
 */
package app.dispatch

import android.content.ComponentName
import android.content.ServiceConnection
import android.database.DatabaseUtils
import android.os.Bundle
import android.os.IBinder
import android.database.sqlite.SQLiteDatabase
import com.google.android.gms.internal.ads.s40
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import u5.e5_2
import u5.p3_2
import u5.q3_2

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    @Test
    fun loadsAdmobSettings() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("admob", 0)
        prefs.edit().putBoolean("use_https", true).putString("content_url_hashes", "h").putInt("version_code", 7)
            .putString("app_settings_json", "{}").putLong("app_settings_last_update_ms", 5).putStringSet("never_pool_slots", setOf("s")).commit()
        // j has no stored entry, so the preset value has to survive the load.
        val settings = f1_2().apply { j = "kept" }
        DispatchTask(settings, app).run()
        assertSame(prefs, settings.f)
        assertTrue(settings.h)
        // Without a native_advanced_settings entry, r is an empty JSON object.
        assertEquals(listOf("h", "kept", 7, "{}", 5L, setOf("s"), 0), listOf(settings.i, settings.j, settings.p, settings.l.e, settings.l.f, settings.q, settings.r.length()))
        prefs.edit().putString("native_advanced_settings", "{\"k\":1}").commit()
        DispatchTask(settings, app).run()
        val loaded = settings.r
        assertEquals(1, loaded.getInt("k"))
        prefs.edit().putString("native_advanced_settings", "{").commit()
        DispatchTask(settings, app).run()
        // Malformed JSON leaves the object loaded before in place, as the same instance.
        assertSame(loaded, settings.r)
    }

    @Test
    fun marksBufferedPingsByQueryId() {
        // A null path gives an in-memory database, so nothing persists between tests.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE offline_buffered_pings (gws_query_id TEXT, event_state INTEGER)")
        // An id holding an apostrophe must still match only its own row.
        listOf("it's", "other").forEach { db.execSQL("INSERT INTO offline_buffered_pings VALUES (?, 0)", arrayOf(it)) }
        DispatchTask(db, "it's", s40()).run()
        val state = { id: String -> DatabaseUtils.longForQuery(db, "SELECT event_state FROM offline_buffered_pings WHERE gws_query_id = ?", arrayOf(id)) }
        assertEquals(listOf(1L, 0L), listOf(state("it's"), state("other")))
    }

    @Test
    fun handsOnTheInstallReferrerAndUnbinds() {
        val app = RuntimeEnvironment.getApplication()
        val host = object : e5_2.X() {
            // Only b() is reached on this path; the other members would throw if they were called.
            override fun b() = e5_2.Y {}
            override fun z() = TODO()
            override fun r() = TODO()
            override fun t() = TODO()
            override fun A() = TODO()
        }.apply { a = app }
        val task = p3_2().apply { a = "com.example"; b = q3_2().apply { a = host } }
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        // The function copies the given bundle's package_name into referrer, so the stored bundle
        // shows what was passed in.
        DispatchTask(task, { Bundle().apply { putString("referrer", it.getString("package_name")) } }, connection).run()
        assertEquals("com.example", task.b.c.getString("referrer"))
        // The connection is unbound exactly once.
        assertEquals(listOf(connection), shadowOf(app).unboundServiceConnections)
    }
}
