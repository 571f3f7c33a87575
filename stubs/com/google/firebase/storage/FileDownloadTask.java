/*
 * Stand-in for Cloud Storage for Firebase's FileDownloadTask (see FirebaseStorage and StorageTask): the SDK is
 * not served as a usable package here.
 */
package com.google.firebase.storage;

import java.util.concurrent.Callable;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    public static class TaskSnapshot extends StorageTask.SnapshotBase {
        TaskSnapshot(long bytes) {
            super(bytes);
        }
    }

    FileDownloadTask(Callable<TaskSnapshot> transfer) {
        super(transfer);
    }
}
