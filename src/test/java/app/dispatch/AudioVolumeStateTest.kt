/*
 * Checks AudioVolumeState in two ways. The system ratio is the music stream's volume over its
 * maximum. The volume setter keeps any value, while getVolume() turns a negative one into 1.
 */
package app.dispatch

import android.media.AudioManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioVolumeStateTest {
    @Test
    fun musicStreamRatio() {
        val app = RuntimeEnvironment.getApplication()
        val audio = app.getSystemService(AudioManager::class.java)
        shadowOf(audio).setStreamMaxVolume(15)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0)
        audio.setStreamVolume(AudioManager.STREAM_RING, 15, 0)
        // 6 of 15 gives 0.4; the ring stream at its maximum does not count.
        assertEquals(0.4f, AudioVolumeState.getSystemVolumeRatio(app), 1e-6f)
        shadowOf(audio).setStreamMaxVolume(0)
        // A maximum of 0 gives 0 instead of dividing by zero.
        assertEquals(0f, AudioVolumeState.getSystemVolumeRatio(app), 0f)
    }

    @Test
    fun negativeVolumeReadsAsOne() {
        val state = AudioVolumeState()
        state.volume = 0.3f
        assertEquals(0.3f, state.volume, 0f)
        state.volume = -0.5f
        assertEquals(1f, state.getVolume(), 0f)
        // Read directly, the stored value is still -0.5.
        assertEquals(-0.5f, state.volume, 0f)
    }
}
