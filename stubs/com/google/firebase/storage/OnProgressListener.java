/*
 * Stand-in for Cloud Storage for Firebase's OnProgressListener (see FirebaseStorage): the SDK is not served as a
 * usable package here.
 */
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
