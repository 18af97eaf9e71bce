// Stand-in for FirebaseUI Auth (not served): its sign-in flow is SignInActivity, where the user
// types a display name; signOut gives a completed Task.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

public class AuthUI {

    public static AuthUI getInstance() {
        // A new instance per call, unlike FirebaseUI's shared one.
        return new AuthUI();
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    public static class SignInIntentBuilder {
        public Intent build() {
            return new Intent(SignInActivity.ACTION);
        }
    }
}
