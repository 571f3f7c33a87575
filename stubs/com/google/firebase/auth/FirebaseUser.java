/*
 * Stand-in for Firebase Authentication's FirebaseUser (see FirebaseAuth): the SDK is not served as a usable
 * package here. Its provider data is "firebase" (uid: the user's) plus the provider it signed in with (uid: the
 * provider's account, which here is named by the token the provider issued); profile updates are kept.
 */
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser {

    private final String uid;
    private final List<UserInfo> providerData = new ArrayList<>();
    private String displayName;
    private Uri photoUrl;

    FirebaseUser(String uid, AuthCredential credential) {
        this.uid = uid;
        providerData.add(profile("firebase", uid));
        if (credential != null) {
            providerData.add(profile(credential.provider, credential.token));
        }
    }

    private static UserInfo profile(String providerId, String uid) {
        return new UserInfo() {
            public String getProviderId() {
                return providerId;
            }

            public String getUid() {
                return uid;
            }
        };
    }

    public String getUid() {
        return uid;
    }

    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.displayName != null) {
            displayName = request.displayName;
        }
        if (request.photoUri != null) {
            photoUrl = request.photoUri;
        }
        return Tasks.forResult(null);
    }
}
