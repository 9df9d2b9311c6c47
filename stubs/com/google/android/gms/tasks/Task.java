// Stand-in for Google Play services' Task (the served AAR brings in too much): a task that has
// already completed, so listeners are told at once.
package com.google.android.gms.tasks;

public class Task<TResult> {
  public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    listener.onComplete(this);
    return this;
  }
}
