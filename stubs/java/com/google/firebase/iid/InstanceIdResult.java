// Stand-in for Firebase's com.google.firebase.iid.InstanceIdResult (Firebase does not run here):
// the token that FirebaseInstanceId.getInstanceId() delivers.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
