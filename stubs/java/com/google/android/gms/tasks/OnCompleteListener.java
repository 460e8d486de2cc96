// Stand-in for Google Play services' com.google.android.gms.tasks.OnCompleteListener (Play
// services does not run here): called with a task once it has completed, successfully or not.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
