/*
 * Shows one conversation's messages as rows of a single TextView each, reading straight from the
 * list it was given. Each row is marked as the user's own or the partner's by comparing its sender
 * with ownId.
 */
package app.chats.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.List;

import app.model.ChatMessage;

/**
 * Rows of one conversation: the user's own messages on the right, the partner's on the left.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
    public final List<ChatMessage> messages;
    public final String ownId;

    public MessageAdapter(List<ChatMessage> messages, String ownId) {
        this.messages = messages;
        this.ownId = ownId;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root view must be a TextView, since it is cast and held directly.
        return new Holder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.message_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChatMessage chat = messages.get(position);
        // sender must not be null here, because equals is called on it.
        boolean own = chat.sender.equals(ownId);
        holder.text.setText(chat.message);
        // Gravity and colour are set in both branches because recycled holders keep the previous
        // row's settings.
        holder.text.setGravity(own ? Gravity.END : Gravity.START);
        holder.text.setBackgroundColor(own ? 0xFFDCF8C6 : 0xFFFFFFFF);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
