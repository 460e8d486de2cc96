// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo (Firebase
// does not run here): what a FirebaseRemoteConfig reports about itself.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
