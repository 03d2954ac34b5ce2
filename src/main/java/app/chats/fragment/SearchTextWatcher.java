package app.chats.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import app.ChatViewModel;
import app.auth.ReloadResultForwarder;
import app.auth.UploadStorageHolder;
import c.d.d.r.t.p0;

public class SearchTextWatcher implements TextWatcher {

    public final UserListFragment fragment;

    public SearchTextWatcher(UserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        UserListFragment frag = this.fragment;
        String query = s.toString().toLowerCase();

        if (query.isEmpty() || query.equals("")) {
            frag.loadUsers();
            return;
        }

        ChatViewModel vm = frag.viewModel;
        UploadStorageHolder holder = vm.holder;
        MutableLiveData liveData = c.b.b.a.a_2
                .w(holder);

        /// Search For User
        c.d.d.r.m firestoreQuery = holder.storage
                .d("Users")
                .e("search")
                .f(query)
                .c(query + "");

        /// Attach Listener to Firebase And Update LiveData
        ReloadResultForwarder executor =
                new ReloadResultForwarder(holder, liveData);
        firestoreQuery.a(new p0(
                firestoreQuery.a, executor, firestoreQuery.d()));

        vm.searchResults = liveData;
        frag.viewModel.searchResults.observe(frag, new UserListObserver(frag));
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (fragment.searchEditText.getText().toString().startsWith(" ")) {
            fragment.searchEditText.setText("");
        }
    }
}
