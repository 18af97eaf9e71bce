// Stand-in for FirebaseUI Auth's sign-in screen (not served): the user types a display name and is
// signed in with it.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class SignInActivity extends Activity {

    static final String ACTION = "com.firebase.ui.auth.SIGN_IN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText name = new EditText(this);
        name.setId(android.R.id.edit);
        name.setHint("Nama");
        Button masuk = new Button(this);
        masuk.setId(android.R.id.button1);
        masuk.setText("Masuk");
        masuk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any typed name, even an empty one, becomes the signed-in user with no provider
                // or password check, unlike FirebaseUI, which signs in through an identity
                // provider.
                FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(name.getText().toString()));
                setResult(RESULT_OK);
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(name);
        layout.addView(masuk);
        setContentView(layout);
    }
}
