/*
 * Runs a shared chat room backed by the "chats" node in Firebase Realtime Database. onViewCreated
 * wires the send button and builds a FirebaseListAdapter over that node. onStart and onStop start
 * and stop its listening, and onViewCreated always runs before onStart, so the adapter exists by
 * then. Sending pushes a new ChatMessage under the signed-in user's display name. The options menu
 * offers sign-out, which swaps in the login fragment once it completes.
 */
package com.bravazo.sadapmilenial;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.database.FirebaseListAdapter;
import com.firebase.ui.database.FirebaseListOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.bravazo.sadapmilenial.Model.ChatMessage;

public class Fragment_Chat extends Fragment {

    /**
     * Created in displayChatMessages, and only listens to the database between onStart and onStop.
     */
    private FirebaseListAdapter<ChatMessage> adapter;
    private MenuItem menu;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The button and the input field are looked up in the activity's layout, not in this
        // fragment's view.
        FloatingActionButton fab = getActivity().findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText input = getActivity().findViewById(R.id.input);
                // push() creates a new child key for each message, sent under the signed-in user's
                // name. Signed out, as after Back from the login screen, nothing is sent.
                if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                    Toast.makeText(getContext(), "Please sign in to send messages.", Toast.LENGTH_LONG).show();
                    return;
                }
                FirebaseDatabase.getInstance().getReference().child("chats").push().setValue(new ChatMessage(input.getText().toString(), FirebaseAuth.getInstance().getCurrentUser().getDisplayName()));
                // The field is cleared right after setValue is called, without waiting for the
                // write to finish.
                input.setText("");
            }
        });
        displayChatMessages();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called, which adds the log-out item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.log_out, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_log_out) {
            // Sign-out runs asynchronously. The login fragment replaces this one only when it
            // completes, and it is added to the back stack, so Back returns to the chat.
            AuthUI.getInstance().signOut(getActivity()).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    Toast.makeText(getContext(), "You have been signed out.", Toast.LENGTH_LONG).show();
                    Fragment fragment = new LoginFragment();
                    getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, LoginFragment.class.getSimpleName()).addToBackStack(null).commit();
                }
            });
        }
        return true;
    }

    private void displayChatMessages() {
        ListView listOfMessages = getActivity().findViewById(R.id.list_of_messages);
        // The query covers every child of "chats", so the list shows the whole history in the
        // database's key order.
        DatabaseReference query = FirebaseDatabase.getInstance().getReference().child("chats");
        FirebaseListOptions<ChatMessage> options = new FirebaseListOptions.Builder<ChatMessage>()
                .setQuery(query, ChatMessage.class)
                .setLayout(R.layout.message)
                .build();
        // Rows use R.layout.message, which holds message_text, message_user and message_time.
        adapter = new FirebaseListAdapter<ChatMessage>(options) {
            @Override
            protected void populateView(View v, ChatMessage model, int position) {
                TextView messageText, messageUser, messageTime;
                messageText = v.findViewById(R.id.message_text);
                messageUser = v.findViewById(R.id.message_user);
                messageTime = v.findViewById(R.id.message_time);
                messageText.setText(model.getMessageText());
                messageUser.setText(model.getMessageUser());
                // The time is shown as day-month-year followed by hours, minutes and seconds in
                // parentheses.
                messageTime.setText(DateFormat.format("dd-MM-yyyy (HH:mm:ss)", model.getMessageTime()));
            }
        };
        listOfMessages.setAdapter(adapter);
    }
}
