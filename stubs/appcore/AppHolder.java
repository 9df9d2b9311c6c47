// Stand-in for the SDK's app holder (context, options, deletion check); no served package provides it.
package appcore;

import android.content.Context;

public class AppHolder {
    public final Context context;
    public final Options options;
    private boolean deleted;

    public AppHolder(Context context, Options options) {
        this.context = context;
        this.options = options;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("AppHolder was deleted");
        }
    }

    public void delete() {
        deleted = true;
    }

    public static final class Options {
        public final String applicationId, gcmSenderId;

        public Options(String applicationId, String gcmSenderId) {
            this.applicationId = applicationId;
            this.gcmSenderId = gcmSenderId;
        }
    }
}
