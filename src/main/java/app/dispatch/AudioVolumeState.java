/*
 * Holds a volume level and a mute flag, both read under the instance lock, and reads the device's
 * current stream volume from the system audio service as a fraction of that stream's maximum.
 */
package app.dispatch;

import android.content.Context;
import android.media.AudioManager;

public final class AudioVolumeState {
    public float volume = 1.0f;
    public boolean muted = false;

    /**
     * Returns 0 when the audio service is unavailable or the stream maximum is 0, which also keeps
     * the division from running on a zero divisor; for example, volume 5 of a maximum of 15 gives
     * about 0.333.
     */
    public static float getSystemVolumeRatio(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        if (audioManager == null) {
            return 0.0f;
        }
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        int streamVolume = audioManager.getStreamVolume(3);
        if (streamMaxVolume == 0) {
            return 0.0f;
        }
        return ((float) streamVolume) / ((float) streamMaxVolume);
    }

    public final synchronized boolean isMuted() {
        return this.muted;
    }

    /**
     * A negative stored volume is reported as full volume 1.0, so -0.5 reads back as 1.0 while 0.3
     * reads back unchanged.
     */
    public final float getVolume() {
        float value;
        synchronized (this) {
            boolean valid;
            synchronized (this) {
                value = this.volume;
                valid = value >= 0.0f;
            }
            try {
                if (!valid) {
                    value = 1.0f;
                }
            } catch (Throwable t) {
                throw new IllegalMonitorStateException();
            }
        }
        return value;
    }
}
