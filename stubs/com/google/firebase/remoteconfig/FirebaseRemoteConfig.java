// Stand-in for Firebase Remote Config: there is no server here, so a fetch completes having fetched
// nothing and the in-app defaults stand.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
  private final Map<String, Object> defaults = new HashMap<>();

  /**
   * Needs no initialized FirebaseApp, unlike the real one, which then throws.
   */
  public static FirebaseRemoteConfig getInstance() {
    return INSTANCE;
  }

  public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
    this.defaults.putAll(defaults);
    return new Task<>();
  }

  public Task<Boolean> fetchAndActivate() {
    return new Task<>();
  }

  public String getString(String key) {
    Object value = defaults.get(key);
    return value == null ? "" : value.toString();
  }
}
