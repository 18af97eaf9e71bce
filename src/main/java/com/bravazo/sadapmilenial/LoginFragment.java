/*
 * Shows the sign-in screen, and a click on its root view starts FirebaseUI's sign-in activity. A
 * successful result then replaces this fragment with the chat in fragment_container. RC_SIGN_IN
 * ties the started activity to its result in onActivityResult.
 */
package com.bravazo.sadapmilenial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.auth.AuthUI;

/**
 * Shown to a signed-out user: its button starts the sign-in flow, and a signed-in user gets the
 * chat.
 */
public class LoginFragment extends Fragment {

    /**
     * Any value works as long as the same one is checked on return.
     */
    private static final int RC_SIGN_IN = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login, container, false);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started through the fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder().build(), RC_SIGN_IN);
            }
        });
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed sign-in gives a result other than RESULT_OK and leaves this screen
        // in place.
        if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK) {
            // The transaction is not added to the back stack, so this screen is swapped out rather
            // than kept under the chat.
            getFragmentManager().beginTransaction().replace(R.id.fragment_container, new Fragment_Chat()).commit();
        }
    }
}
