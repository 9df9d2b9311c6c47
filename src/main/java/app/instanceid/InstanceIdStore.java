/*
 * Derives identifiers for the app from its options and a shared preferences file. The constructor
 * checks the app holder, opens the preferences and resolves the sender ID once. getAppInstanceId
 * later reads a stored Base64 public key while holding a lock on those preferences, hashes the
 * key's encoding and returns a short Base64 string. It returns null whenever the key is absent or
 * cannot be parsed.
 */
package app.instanceid;

import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import appcore.AppHolder;

/**
 * Reads the sender ID and the stored instance ID key from the app ID preferences.
 */
public class InstanceIdStore {

    public static final String[] scopes = new String[] {"*", "FCM", "GCM", ""};
    public final String senderId;

    @GuardedBy("iidPrefs")
    public final SharedPreferences prefs;

    /**
     * checkNotDeleted runs before context and options are read, and mode 0 opens the preferences
     * file as private to the app.
     */
    public InstanceIdStore(@NonNull AppHolder app) {
        app.checkNotDeleted();
        this.prefs = app.context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.senderId = findSenderId(app);
    }

    @Nullable
    public final String getAppInstanceId() {
        synchronized (this.prefs) {
            String pubString = this.prefs.getString("|S||P|", null);
            if (pubString == null) {
                return null;
            } else {
                PublicKey publicKey = null;
                try {
                    byte[] publicBytes = Base64.decode(pubString, Base64.URL_SAFE);
                    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
                    KeyFactory factory = KeyFactory.getInstance("RSA");
                    publicKey = factory.generatePublic(keySpec);
                } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException error) {
                    error.toString();
                }

                if (publicKey == null) {
                    return null;
                } else {
                    byte[] appIdWithoutWeb = publicKey.getEncoded();

                    try {
                        // The ID is the first 8 bytes of the key's SHA-1 hash, with the first byte's high nibble set to 7.
                        byte[] hashedBytes = MessageDigest.getInstance("SHA1").digest(appIdWithoutWeb);
                        // For example, a first hash byte 0xA3 gives 15 & 0xA3 = 3, and 112 + 3 =
                        // 115, stored as 0x73.
                        int byte0 = 112 + (15 & (int)hashedBytes[0]);
                        hashedBytes[0] = (byte)(byte0 & 255);
                        // Flag value 11 combines URL_SAFE, NO_WRAP and NO_PADDING; encoding 8
                        // bytes (64 bits) this way yields an 11-character string.
                        return Base64.encodeToString(hashedBytes, 0, 8, 11);
                    } catch (NoSuchAlgorithmException ignored) {
                        return null;
                    }
                }
            }
        }
    }

    private String findSenderId(@NonNull AppHolder app) {
        app.checkNotDeleted();
        String senderId = app.options.gcmSenderId;
        if (senderId == null) {
            app.checkNotDeleted();
            senderId = app.options.applicationId;
            // An application ID of the form "1:x:y:z" carries the sender ID in its second part.
            if (senderId.startsWith("1:") || (senderId.startsWith("2:"))) {
                final String[] lists = senderId.split(":");
                // split drops trailing empty parts, so "1:x:y:" yields three parts and returns
                // null, as does any other part count besides four.
                if (lists.length != 4) {
                    return null;
                } else {
                    String appId = lists[1];
                    // For "1:123:a:b" the result is "123"; an empty second part, as in "1::a:b",
                    // gives null.
                    return appId.isEmpty() ? null : appId;
                }
            } else {
                // Application IDs that start with neither "1:" nor "2:" are returned unchanged as
                // the sender ID.
                return senderId;
            }
        } else {
            return senderId;
        }
    }
}
