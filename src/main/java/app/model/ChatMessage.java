package app.model;

/**
 * One message under Chats: who sent it, to whom, and its text.
 */
public class ChatMessage {
    /**
     * Field names must match the stored keys: sender, receiver and message.
     */
    public String sender, receiver, message;
}
