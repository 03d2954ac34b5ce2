/*
 * Shows a bottom sheet with one text field for editing either the username or the bio, as chosen
 * by usernameMode. The mode travels in the fragment arguments and is read back in onCreate.
 * onCreateView sizes the dialog for the keyboard, focuses the input, obtains a ChatViewModel, and
 * wires a SaveProfileListener and a CancelProfileListener, which use this sheet's input, viewModel
 * and mode fields.
 */
package app.chats.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.ChatViewModel;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.Objects;

public class EditProfileSheet extends BottomSheetDialogFragment {

    public ChatViewModel viewModel;
    public EditText textInput;
    public TextView saveButton, cancelButton;
    /**
     * Filled from the trimmed input by SaveProfileListener at save time; only the one matching the
     * mode is set.
     */
    public String newUsername, newBio;
    public Boolean usernameMode;

    /**
     * The context argument is not stored. The mode is kept in the arguments, where the system
     * restores it from when it recreates the sheet through the constructor without arguments.
     */
    public EditProfileSheet(Context context, Boolean usernameMode) {
        this.usernameMode = usernameMode;
        Bundle arguments = new Bundle();
        arguments.putBoolean("usernameMode", usernameMode);
        setArguments(arguments);
    }

    public EditProfileSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the mode here covers both the normal path and recreation; if the key is missing,
        // getBoolean returns false, which selects bio mode.
        this.usernameMode = requireArguments().getBoolean("usernameMode");
        // The style has to be applied in onCreate, before the dialog is built, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_bio_username_update, container, false);
        // Resizing for the soft keyboard keeps the input and buttons visible above it; getDialog
        // is null when the sheet is not shown as a dialog, and requireNonNull then throws.
        Objects.requireNonNull(Objects.requireNonNull(this.getDialog()).getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        view.findViewById(R.id.et_user_input_bottom_sheet_fragment).requestFocus();

        this.viewModel  = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.requireActivity().getApplication())).get(ChatViewModel.class);

        this.textInput = view.findViewById(R.id.et_user_input_bottom_sheet_fragment);
        this.saveButton = view.findViewById(R.id.btn_save_bottom_sheet);
        this.cancelButton = view.findViewById(R.id.btn_cancel_bottom_sheet);

        this.saveButton.setOnClickListener(new SaveProfileListener(this));
        this.cancelButton.setOnClickListener(new CancelProfileListener(this));

        return view;
    }
}
