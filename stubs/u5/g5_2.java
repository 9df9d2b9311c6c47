// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package u5;

import android.app.job.JobParameters;

public interface g5_2 {
    void b(JobParameters p, boolean reschedule);
}
