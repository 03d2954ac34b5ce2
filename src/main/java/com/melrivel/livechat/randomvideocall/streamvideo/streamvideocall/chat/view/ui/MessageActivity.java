/*
 * Chat screen with the user whose id comes in the extra "userid". On create it wires the views,
 * builds the push service, hands the signed-in user to MessageUserObserver, reads all of Chats
 * once for MessageHistoryObserver and listens to the partner's Users record for
 * MessageLoadObserver. sendMessage writes a new message and both ChatList entries, then reads the
 * sender's own record once so MessageTokenObserver can build the push.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.ChatViewModel;
import app.auth.UploadSuccessHandler;
import app.auth.ReloadResultForwarder;
import app.auth.UploadFailureHandler;
import app.auth.FirebaseRepository;
import app.auth.signup.MessageBackClickListener;
import app.auth.signup.MessageHistoryObserver;
import app.auth.signup.MessageLoadObserver;
import app.auth.signup.MessageSentObserver;
import app.auth.signup.MessageTokenObserver;
import app.auth.signup.MessageUserObserver;
import app.chats.fragment.FcmService;
import app.model.ChatMessage;
import app.notification.FcmClient;
import app.util.LiveDataFactory;

/**
 * A chat with the user named by the extra "userid": header, messages of the two of them, sending.
 */
public class MessageActivity extends AppCompatActivity {

    /**
     * userId is the sender id that sendMessage writes, so it must be set before the first send;
     * partnerId is the other user.
     */
    public String userId, partnerId, userName, imageUrl, status;
    public FirebaseUser firebaseUser;
    public View statusIndicator;
    public TextView nameText;
    public ImageView profileImage;
    public EditText messageInput;
    public RecyclerView recyclerView;
    public ChatViewModel chatViewModel;
    public final ArrayList<ChatMessage> messages = new ArrayList<>();
    /**
     * Set to true on every send.
     */
    public boolean shouldNotify;
    public FcmService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // The extra must be present, because it names the Users child listened to below.
        partnerId = getIntent().getStringExtra("userid");
        nameText = findViewById(R.id.tv_message_username);
        profileImage = findViewById(R.id.profile_image_message);
        statusIndicator = findViewById(R.id.status_indicator_message);
        messageInput = findViewById(R.id.et_message);
        recyclerView = findViewById(R.id.recycler_view_message);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest rows at the bottom, in view.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        findViewById(R.id.btn_message_back).setOnClickListener(new MessageBackClickListener(this));
        findViewById(R.id.btn_send_message).setOnClickListener(v -> sendMessage());
        // Retrofit requires this base URL to end with a slash.
        apiService = FcmClient.create(getString(R.string.fcm_base_url));

        chatViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ChatViewModel.class);
        FirebaseRepository repository = chatViewModel.repository;
        MutableLiveData<FirebaseUser> user = LiveDataFactory.create(repository);
        // This is the user the repository saw when it was built; it is not read again here.
        user.setValue(repository.firebaseUser);
        user.observe(this, new MessageUserObserver(this));

        // the messages there were when the chat opened, then the partner's record, which starts the live list
        MutableLiveData history = LiveDataFactory.create(repository);
        // A single-value listener fires once and then detaches, so history gets just one snapshot.
        repository.database.getReference("Chats").addListenerForSingleValueEvent(new ReloadResultForwarder(repository, history));
        history.observe(this, new MessageHistoryObserver(this, partnerId));
        MutableLiveData partner = LiveDataFactory.create(repository);
        // This listener stays attached, so each change to the partner's record fires
        // MessageLoadObserver again.
        repository.database.getReference("Users").child(partnerId).addValueEventListener(new ReloadResultForwarder(repository, partner));
        partner.observe(this, new MessageLoadObserver(this));
    }

    /** Writes the message and both chat-list entries, then looks up the sender's name for the push. */
    public void sendMessage() {
        String message = messageInput.getText().toString();
        // Only the check trims: "  hi " is sent as typed, while "   " sends nothing.
        if (message.trim().isEmpty()) {
            return;
        }
        shouldNotify = true;
        FirebaseRepository repository = chatViewModel.repository;
        DatabaseReference root = repository.database.getReference();
        // The keys match ChatMessage's fields, so the entry reads back as one.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sender", userId);
        map.put("receiver", partnerId);
        map.put("message", message);
        MutableLiveData sent = LiveDataFactory.create(repository);
        // push() makes a new unique child, so each send adds its own message; sent then gets true
        // or false.
        root.child("Chats").push().setValue(map)
                .addOnSuccessListener(new UploadSuccessHandler(repository, sent))
                .addOnFailureListener(new UploadFailureHandler(repository, sent));
        sent.observe(this, new MessageSentObserver(this));
        // Both directions are written, so each user's ChatList names the other; sending again
        // rewrites the same id.
        root.child("ChatList").child(userId).child(partnerId).child("id").setValue(partnerId);
        root.child("ChatList").child(partnerId).child(userId).child("id").setValue(userId);
        // Cleared at once, without waiting for the write.
        messageInput.setText("");

        MutableLiveData sender = LiveDataFactory.create(repository);
        // The sender's own record is read once, and MessageTokenObserver gets it with the message
        // text.
        root.child("Users").child(userId).addListenerForSingleValueEvent(new ReloadResultForwarder(repository, sender));
        sender.observe(this, new MessageTokenObserver(this, message));
    }

    /** Whether this device has a network connection. */
    public boolean isOnline() {
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return network != null && network.isConnected();
    }
}
