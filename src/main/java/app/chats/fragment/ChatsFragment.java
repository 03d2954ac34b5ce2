/*
 * Hosts the chats screen. onCreateView inflates the layout, obtains the chat and token view
 * models, and starts three asynchronous flows. The current user's record goes to UserDataObserver,
 * which stores the user id. A live query on the signed-in user's ChatList node goes to
 * ChatUsersObserver, which queries all users and hands them to ChatListObserver to build the list.
 * The instance id request reports its token through TokenSuccessListener. Those observers and
 * listeners read and write this fragment's public fields directly.
 */
package app.chats.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.Query;
import com.google.firebase.iid.FirebaseInstanceId;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import app.TokenViewModel;
import app.ChatViewModel;
import app.auth.SnapshotForwarder;
import app.auth.FirebaseRepository;
import app.chats.adapter.UserListAdapter;
import app.model.ChatListEntry;
import app.model.UserRecord;
import app.util.LiveDataFactory;

import java.util.ArrayList;

public class ChatsFragment extends Fragment {

    /**
     * Also cast to Activity when the token listener is registered, so it must hold an activity by
     * then.
     */
    public Context context;
    public RecyclerView recyclerView;
    public UserListAdapter userAdapter;
    public ChatViewModel chatViewModel;
    public TokenViewModel tokenViewModel;
    public String currentUserId;
    /**
     * chatUsers holds the users shown; allUsers holds the chat-list entries they are matched
     * against.
     */
    public ArrayList<UserRecord> chatUsers;
    public ArrayList<ChatListEntry> allUsers;
    public RelativeLayout emptyView;

    /**
     * Keeps the passed context. Constructor arguments are not saved for recreation, so a restored
     * fragment takes the host it attaches to.
     */
    public ChatsFragment(Context context) {
        this.context = context;
    }

    public ChatsFragment() {
    }

    @Override
    public void onAttach(Context host) {
        super.onAttach(host);
        this.context = host;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chats, container, false);
        // Both view models are scoped to this fragment, so the profile sheets, which ask for
        // ChatViewModel in their own scope, get separate instances.
        this.chatViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.requireActivity().getApplication())).get(ChatViewModel.class);
        this.tokenViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.requireActivity().getApplication())).get(TokenViewModel.class);
        this.emptyView = view.findViewById(R.id.relative_layout_chat_fragment);
        this.recyclerView = view.findViewById(R.id.recycler_view_chat_fragment);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        DividerItemDecoration divider = new DividerItemDecoration(this.recyclerView.getContext(), LinearLayoutManager.VERTICAL);
        this.recyclerView.addItemDecoration(divider);
        // The lists are created before the observers below are registered, because those observers
        // read and write them.
        this.chatUsers = new ArrayList<>();
        this.allUsers = new ArrayList<>();
        this.chatViewModel.loadCurrentUser();
        LifecycleOwner viewOwner = this.getViewLifecycleOwner();
        // The view lifecycle owner must be read inside onCreateView, after the view exists.
        this.chatViewModel.currentUser.observe(viewOwner, new UserDataObserver(this));

        // chat list of the signed-in user
        FirebaseRepository repository = this.chatViewModel.repository;
        MutableLiveData chatListData = LiveDataFactory.create(repository);
        // Listens on ChatList/<uid> of the signed-in user; firebaseUser must be non-null here or
        // getUid throws.
        Query chatListQuery = repository.database.getReference("ChatList").child(repository.firebaseUser.getUid());
        SnapshotForwarder listener = new SnapshotForwarder(repository, chatListData);
        chatListQuery.addValueEventListener(listener);
        this.chatViewModel.chatList = chatListData;
        // Tied to the view lifecycle, so delivery stops when the view is destroyed and a new
        // observer is added each time the view is created again.
        this.chatViewModel.chatList.observe(viewOwner, new ChatUsersObserver(this));
        // The activity-scoped overload removes this success listener when that activity stops.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener((Activity) this.context, new TokenSuccessListener(this));
        return view;
    }
}
