/*
 * Immutable holder that bundles a data source, an Android Context and a Uri in final fields; it
 * has no behaviour beyond implementing cp.
 */
package app.dispatch;

public final class ContextUriSource implements com.google.android.gms.internal.ads.cp {
    public final com.google.android.gms.internal.ads.dp dataSource;
    public final android.content.Context context;
    public final android.net.Uri uri;

    public ContextUriSource(com.google.android.gms.internal.ads.dp source, android.content.Context context, android.net.Uri uri) {
        this.dataSource = source;
        this.context = context;
        this.uri = uri;
    }
}
