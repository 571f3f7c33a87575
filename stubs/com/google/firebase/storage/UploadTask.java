/*
 * Stand-in for Cloud Storage for Firebase's UploadTask (see FirebaseStorage and StorageTask): the SDK is not
 * served as a usable package here.
 */
package com.google.firebase.storage;

import java.util.concurrent.Callable;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    public static class TaskSnapshot extends StorageTask.SnapshotBase {
        TaskSnapshot(long bytes) {
            super(bytes);
        }
    }

    UploadTask(Callable<TaskSnapshot> transfer) {
        super(transfer);
    }
}
