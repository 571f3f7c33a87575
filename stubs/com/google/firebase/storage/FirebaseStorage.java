/*
 * Stand-in for Cloud Storage for Firebase (FirebaseStorage), where the game keeps packs, pack images, the store
 * file and uploads: the Firebase SDK is not served as a usable package here and its service can't be reached.
 * The bucket is the folder "storage" inside the folder that the system property firebase.dir names (a new
 * temporary folder when it is not set): the object "packs/1.zip" is the file storage/packs/1.zip, and its custom
 * metadata, if any, is the properties file storage/packs/1.zip.metadata (for example "version=3").
 */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            String dir = System.getProperty("firebase.dir");
            try {
                instance = new FirebaseStorage(dir != null
                        ? new File(dir, "storage") : Files.createTempDirectory("firebase-storage").toFile());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        if (!"gs".equals(uri.getScheme())) {
            throw new IllegalArgumentException("Not a gs:// storage location: " + fullUrl);
        }
        return getReference().child(uri.getPath() == null ? "" : uri.getPath());
    }

    public void setMaxOperationRetryTimeMillis(long maxTransferRetryMillis) {
        // Nothing is retried: the bucket is a local folder
    }
}
