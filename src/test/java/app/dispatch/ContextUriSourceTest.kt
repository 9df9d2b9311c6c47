package app.dispatch

import android.net.Uri
import com.google.android.gms.internal.ads.dp
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContextUriSourceTest {
    @Test
    fun holdsSourceContextAndUri() {
        val source = dp()
        val app = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("content://media/1")
        val held = ContextUriSource(source, app, uri)
        assertSame(source, held.dataSource)
        assertSame(app, held.context)
        assertSame(uri, held.uri)
    }
}
