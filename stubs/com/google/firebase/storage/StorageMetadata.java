/*
 * Stand-in for Cloud Storage for Firebase's StorageMetadata (see FirebaseStorage): the SDK is not served as a
 * usable package here. The custom metadata read from the object's ".metadata" properties file.
 */
package com.google.firebase.storage;

import java.util.Properties;

public class StorageMetadata {

    private final Properties customMetadata;

    StorageMetadata(Properties customMetadata) {
        this.customMetadata = customMetadata;
    }

    public String getCustomMetadata(String key) {
        return customMetadata.getProperty(key);
    }
}
