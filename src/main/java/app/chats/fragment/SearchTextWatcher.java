/*
 * Runs a live Firebase prefix search over the "Users" node each time the search box text changes.
 * Before starting a new search it detaches the previous query's listener and the fragment's
 * observers on the old results, so only one search feeds the list at a time. Empty text hands
 * control back to the fragment's loadUsers instead. Results flow from a ReloadResultForwarder into
 * a new LiveData placed on the view model, and a UserListObserver renders them into the fragment's
 * list.
 */
package app.chats.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import app.ChatViewModel;
import app.auth.ReloadResultForwarder;
import app.auth.FirebaseRepository;
import app.util.LiveDataFactory;

import com.google.firebase.database.Query;

public class SearchTextWatcher implements TextWatcher {

    public final UserListFragment fragment;
    /** The running search, stopped when the text changes again. */
    public Query searchQuery;
    /**
     * Kept with searchQuery because removeEventListener must get the same listener instance that
     * was added.
     */
    public ReloadResultForwarder searchListener;

    public SearchTextWatcher(UserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        UserListFragment frag = this.fragment;
        // Lowercased, so the text is compared with the stored "search" values in lowercase.
        String query = s.toString().toLowerCase();
        if (searchQuery != null) {
            searchQuery.removeEventListener(searchListener);
            // Removes every observer this fragment holds on the old LiveData, so late results from
            // the old search cannot redraw the list.
            frag.viewModel.searchResults.removeObservers(frag);
            searchQuery = null;
        }

        if (query.isEmpty()) {
            frag.loadUsers();
            return;
        }

        // The range below runs from the text to the text plus a very high code point, so "ab"
        // matches values such as "ab" and "abz" but not "ac".
        ChatViewModel vm = frag.viewModel;
        FirebaseRepository holder = vm.repository;
        MutableLiveData liveData = LiveDataFactory
                .create(holder);

        /// Search For User
        Query usersQuery = holder.database
                .getReference("Users")
                .orderByChild("search")
                .startAt(query)
                .endAt(query + "\uf8ff");

        /// Attach Listener to Firebase And Update LiveData
        ReloadResultForwarder listener =
                new ReloadResultForwarder(holder, liveData);
        // A value listener keeps firing on each data change until removed, which is why the query
        // and listener are stored in the fields.
        usersQuery.addValueEventListener(listener);
        searchQuery = usersQuery;
        searchListener = listener;

        // A new LiveData replaces the old one on the view model, so the observer below is attached
        // to this search's results only.
        vm.searchResults = liveData;
        frag.viewModel.searchResults.observe(frag, new UserListObserver(frag));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A leading space clears the box; setText triggers onTextChanged again with empty text,
        // which reloads the full list.
        if (fragment.searchEditText.getText().toString().startsWith(" ")) {
            fragment.searchEditText.setText("");
        }
    }
}
