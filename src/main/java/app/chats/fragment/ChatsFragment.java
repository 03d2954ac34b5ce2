package app.chats.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.l.b.m;
import b.l.b.x0;

import c.d.d.r.t.p0;

import com.google.firebase.iid.FirebaseInstanceId;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import app.ChatRequestViewModel;
import app.ChatViewModel;
import app.auth.SignInResultForwarder;
import app.auth.UploadStorageHolder;
import app.chats.adapter.UserListAdapter;
import app.model.ChatListEntry;
import app.model.NoteRecord;
import app.util.LiveDataFactory;

import java.util.ArrayList;

/**
 * Shows the signed-in user's chats and wires the live data that feeds the list.
 */
public class ChatsFragment extends m {

    public Context context;
    public RecyclerView recyclerView;
    public UserListAdapter userAdapter;
    public ChatViewModel chatViewModel;
    public ChatRequestViewModel requestViewModel;
    public String currentUserId;
    public ArrayList<NoteRecord> chatUsers;
    public ArrayList<ChatListEntry> allUsers;
    public RelativeLayout emptyView;

    /**
     * Keeps the passed context. Constructor arguments are not saved for recreation, so a restored
     * fragment does not get it back.
     */
    public ChatsFragment(Context context) {
        this.context = context;
    }

    @Override
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chats, container, false);
        // Both view models are scoped to this fragment.
        this.chatViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.m0().getApplication())).get(ChatViewModel.class);
        this.requestViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.m0().getApplication())).get(ChatRequestViewModel.class);
        this.emptyView = view.findViewById(R.id.relative_layout_chat_fragment);
        this.recyclerView = view.findViewById(R.id.recycler_view_chat_fragment);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        b.s.c.l_2 divider = new b.s.c.l_2(this.recyclerView.getContext(), LinearLayoutManager.VERTICAL);
        this.recyclerView.g(divider);
        // Created before any observer is attached, since the observers write into these lists.
        this.chatUsers = new ArrayList<>();
        this.allUsers = new ArrayList<>();
        this.chatViewModel.loadCurrentUser();
        x0 viewOwner = this.a0_2;
        // a0_2 is the view lifecycle owner. It must be read inside Q, after the view exists.
        if (viewOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        this.chatViewModel.currentUser.observe(viewOwner, new UserDataObserver(this));

        // chat list of the signed-in user
        UploadStorageHolder repository = this.chatViewModel.repository;
        MutableLiveData chatListData = LiveDataFactory.create(repository);
        // Listens at ChatList/<uid> for the current user; this requires a signed-in Firebase user.
        c.d.d.r.m chatListQuery = repository.database.d("ChatList").i(repository.firebaseUser.U());
        SignInResultForwarder listener = new SignInResultForwarder(repository, chatListData);
        // Registers a live listener; the forwarder posts each snapshot into chatListData.
        chatListQuery.a(new p0(chatListQuery.a, listener, chatListQuery.d()));
        this.chatViewModel.chatList = chatListData;
        x0 chatListOwner = this.a0_2;
        if (chatListOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        this.chatViewModel.chatList.observe(chatListOwner, new ChatUsersObserver(this));
        // Assumes the stored context is an Activity; the token listener is bound to that
        // activity's lifecycle.
        FirebaseInstanceId.a().b().g((Activity) this.context, new TokenSuccessListener(this));
        return view;
    }
}
