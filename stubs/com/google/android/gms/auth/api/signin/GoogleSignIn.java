/*
 * Stand-in for Google Sign-In (GoogleSignIn): play-services-auth is not served as a usable package here and the
 * sign-in service can't be reached. The sign-in screen is not rebuilt: whoever plays it (a run or a test) hands
 * back a result Intent with the extras "id", "displayName" and, optionally, "idToken" (the id when missing); no
 * Intent, or one without "id", is a cancelled sign-in. The account signed in last is kept until sign-out.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private static final int SIGN_IN_CANCELLED = 12501;
    private static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String id = data.getStringExtra("id");
        String idToken = data.getStringExtra("idToken");
        lastSignedInAccount = new GoogleSignInAccount(id, data.getStringExtra("displayName"), idToken != null ? idToken : id);
        return Tasks.forResult(lastSignedInAccount);
    }

    static synchronized void signOut() {
        lastSignedInAccount = null;
    }
}
