/*
 * Stand-in for Firebase Authentication (FirebaseAuth): the Firebase SDK is not served as a usable package here
 * and its service can't be reached. Users live in memory: anonymous sign-in makes a new user, a credential
 * sign-in gives the user of that provider and token (the same credential, the same uid). Auth state listeners
 * are called on the main looper when added and on every sign-in and sign-out.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        main.post(() -> listener.onAuthStateChanged(this));
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn(new FirebaseUser(UUID.randomUUID().toString(), null));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String key = credential.provider + ":" + credential.token;
        String uid = UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
        FirebaseUser user = users.get(uid);
        if (user == null) {
            user = new FirebaseUser(uid, credential);
            users.put(uid, user);
        }
        return signIn(user);
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(new AuthResult() {});
    }

    private void notifyListeners() {
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            main.post(() -> listener.onAuthStateChanged(this));
        }
    }
}
