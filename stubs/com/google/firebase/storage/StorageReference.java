/*
 * Stand-in for Cloud Storage for Firebase's StorageReference (see FirebaseStorage): the SDK is not served as a
 * usable package here. An object is a file in the bucket folder; a missing one fails each read.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                joined.append(joined.length() > 0 ? "/" : "").append(segment);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    /**
     * The whole copy runs as one job posted to the main looper, so this file I/O blocks the main
     * thread, where the real SDK transfers in the background.
     */
    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(() -> {
            Files.copy(existing().toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new FileDownloadTask.TaskSnapshot(destinationFile.length());
        });
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        try {
            File file = existing();
            if (file.length() > maxDownloadSizeBytes) {
                throw new IOException("Object " + path + " is larger than " + maxDownloadSizeBytes + " bytes");
            }
            return Tasks.forResult(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The Uri's path is opened as a plain local file, so a content Uri fails here, where the real
     * SDK reads it through a ContentResolver.
     */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(() -> {
            try (InputStream in = new FileInputStream(uri.getPath())) {
                return new UploadTask.TaskSnapshot(Files.copy(in, target().toPath(), StandardCopyOption.REPLACE_EXISTING));
            }
        });
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(() -> {
            Files.write(target().toPath(), bytes);
            return new UploadTask.TaskSnapshot(bytes.length);
        });
    }

    /**
     * The result is a file Uri of the local copy, not the https download URL that the real SDK
     * returns.
     */
    public Task<Uri> getDownloadUrl() {
        try {
            return Tasks.forResult(Uri.fromFile(existing()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<StorageMetadata> getMetadata() {
        try {
            existing();
            Properties custom = new Properties();
            File metadata = new File(storage.root, path + ".metadata");
            if (metadata.isFile()) {
                try (InputStream in = new FileInputStream(metadata)) {
                    custom.load(in);
                }
            }
            return Tasks.forResult(new StorageMetadata(custom));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    private File existing() throws FileNotFoundException {
        File file = new File(storage.root, path);
        if (!file.isFile()) {
            throw new FileNotFoundException("Object does not exist at location: " + path);
        }
        return file;
    }

    private File target() {
        File file = new File(storage.root, path);
        file.getParentFile().mkdirs();
        return file;
    }
}
