/*
 * Hosts the user list tab and the search box above it. onCreateView inflates the layout, gets a
 * ChatViewModel scoped to this fragment, prepares the RecyclerView and the users list, attaches a
 * SearchTextWatcher and then calls loadUsers. loadUsers asks the view model to fetch users,
 * remembers the signed-in user's id from userData, refills users with fixed records and binds a
 * new adapter whose taps pick between chat, ad and AdsDialog. The public fields are shared with
 * SearchTextWatcher, UserListObserver and UserClickHandler, which read or replace them directly,
 * so onCreateView must run before any of those classes are used.
 */
package app.chats.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ChatViewModel;
import app.model.UserRecord;
import app.chats.adapter.UserListAdapter;
import app.ui.widgets.AdManager;
import app.ui.widgets.SessionManager;

import com.google.firebase.database.DataSnapshot;
import com.melrivel.livechat.randomvideocall.streamvideo.R;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.chat.view.ui.MessageActivity;
import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import java.util.ArrayList;

public class UserListFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * One list instance is cleared and refilled by both loadUsers and UserListObserver; each new
     * adapter is built over it.
     */
    public ArrayList<UserRecord> users;
    public UserListAdapter adapter ;
    public ChatViewModel viewModel;
    /**
     * Set by the one-argument constructor and overwritten in onAttach, so after attach it always
     * holds the host.
     */
    public Context context;
    public EditText searchEditText;
    /**
     * Filled asynchronously from userData; null until that snapshot arrives or when it holds no
     * user. UserListObserver leaves out the record with this id.
     */
    public String currentUserId;

    public UserListFragment(Context context) {
        this.context = context;
    }

    /** The system recreates the tab through this one; the context is then the host it attaches to. */
    public UserListFragment() {
    }

    @Override
    public void onAttach(Context host) {
        super.onAttach(host);
        // Needed because the no-argument constructor leaves context null, and the list layout and
        // adapters read it.
        context = host;
    }

    @SuppressLint("FragmentLiveDataObserve")
    public final void loadUsers() {
        viewModel.fetchUsers();


        // A new observer is registered on each call; it is tied to the view lifecycle, so it is
        // removed when the view is destroyed.
        viewModel.userData.observe(getViewLifecycleOwner(), dataSnapshot -> {
            UserRecord user = ((DataSnapshot) dataSnapshot).getValue(
                    UserRecord.class);
            // A snapshot that maps to no record leaves currentUserId null.
            currentUserId = user == null ? null : user.id ;

        });
        // Cleared first so that repeated calls do not append the fixed records again.
        users.clear();

        // Fifteen fixed records follow, added in the order written, each with an empty first
        // argument, "xxx" and "online"; the list shows them in this order.
        users.add(new UserRecord("", "","","","http://images.example/honey/1.jpg","xxx","online"));
        users.add(new UserRecord("", "Mei Suzuki\ud83d\udc2f\u2b50","","","http://images.example/honey/2.jpg","xxx","online"));
        users.add(new UserRecord("", "","","","http://images.example/honey/3.jpg","xxx","online"));
        users.add(new UserRecord("", "Nana\ud83e\udd96\ud83d\udda44\u4f4d\u611f\u8b1d\ud83d\udc97\ud83d\udc97","","","http://images.example/honey/4.jpg","xxx","online"));
        users.add(new UserRecord("", "","","","http://images.example/honey/5.jpg","xxx","online"));
        users.add(new UserRecord("", "","","","http://images.example/honey/7.jpg","xxx","online"));
        users.add(new UserRecord("", "","","","http://images.example/honey/6.jpg","xxx","online"));
        users.add(new UserRecord("", "","","","http://images.example/honey/8.jpg","xxx","online"));
        users.add(new UserRecord("", "\u2600Rika Ono\u2600\ufe0f","","","http://images.example/honey/9.jpg","xxx","online"));
        users.add(new UserRecord("", "","","","http://images.example/honey/10.jpg","xxx","online"));
        users.add(new UserRecord("", "","","","http://images.example/honey/11.jpg","xxx","online"));

        users.add(new UserRecord("", "Alex","","","http://images.example/honey/13.jpg","xxx","online"));
        users.add(new UserRecord("", "","","","http://images.example/honey/12.jpg","xxx","online"));
        users.add(new UserRecord("", "","","","http://images.example/honey/14.jpg","xxx","online"));
        users.add(new UserRecord("", "Saki\ud83d\udc0c\ud83d\udc3e6/14\uff5e\u5973\u5e1d","","","http://images.example/honey/15.jpg","xxx","online"));


        // A fresh adapter is built on every load; its click logic follows the same branches as
        // UserClickHandler but uses this fragment's context directly.
        adapter = new UserListAdapter(users, context, Boolean.FALSE, new UserListAdapter.UserClickCallback() {
            @Override
            public void onUserClick(int type, String key) {
                if(SessionManager.getInstance().getShowAds().equals("")){
                    if(!AdManager.getInstance().loaded&&SessionManager.getInstance().getBuyInapp().equals("")){
                        AdManager adManager = AdManager.getInstance();
                        // Throws if the fragment is not attached to an activity, so the ad is not
                        // requested then.
                        requireActivity();
                        adManager.show(new AdManager.AdLoadedCallback() {
                            @Override
                            public void onLoaded() {
                                if(type==0){
                                    Intent intent = new Intent(context, MessageActivity.class);
                                    intent.putExtra("userid", key);
                                    context.startActivity(intent);
                                }else{
                                    if(SessionManager.getInstance().getBuyInapp().equals("")){
                                        context.startActivity(new Intent(context,AdsDialog.class));
                                    }else{
                                        Intent intent = new Intent(context, MessageActivity.class);
                                        intent.putExtra("userid", key);
                                        context.startActivity(intent);
                                    }
                                }
                                // Marks that the ad path ran, so the next tap goes through the
                                // branch that clears this flag.
                                SessionManager.getInstance().setShowAds("1");
                            }
                        });
                    }else{
                        if(type==0){
                            Intent intent = new Intent(context, MessageActivity.class);
                            intent.putExtra("userid", key);
                            context.startActivity(intent);
                        }else{
                            if(SessionManager.getInstance().getBuyInapp().equals("")){
                                context.startActivity(new Intent(context,AdsDialog.class));
                            }else{
                                Intent intent = new Intent(context, MessageActivity.class);
                                intent.putExtra("userid", key);
                                context.startActivity(intent);
                            }
                        }

                    }
                }else{
                    // Resetting the flag sends the next tap back through the ad check.
                    SessionManager.getInstance().clearShowAds();
                    if(type==0){
                        Intent intent = new Intent(context, MessageActivity.class);
                        intent.putExtra("userid", key);
                        context.startActivity(intent);
                    }else{
                        if(SessionManager.getInstance().getBuyInapp().equals("")){
                            context.startActivity(new Intent(context,AdsDialog.class));
                        }else{
                            Intent intent = new Intent(context, MessageActivity.class);
                            intent.putExtra("userid", key);
                            context.startActivity(intent);
                        }
                    }
                }


            }
        });
        // Replaces any adapter that search results bound through UserListObserver.
        recyclerView.setAdapter(adapter);


    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.fragment_user,container,false);
        // Scoped to this fragment, so the view model is kept across configuration changes of this
        // fragment and shared with the watcher and observer through the public field.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(ChatViewModel.class);

        recyclerView = view.findViewById(R.id.user_list_recycle_view);
        // Uses the context field, which onAttach has already set because attach happens before
        // view creation.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration divider = new DividerItemDecoration(
                recyclerView.getContext(),
                LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(divider);
        // Created before the watcher is added and before loadUsers, which calls users.clear().
        users = new ArrayList<>();
        searchEditText = view.findViewById(R.id.et_search);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        // Called last, because it needs the adapter target, the list and the view model created
        // above.
        loadUsers();
        return view;
    }
}
