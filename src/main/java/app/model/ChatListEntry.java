package app.model;

/**
 * One entry under ChatList/<uid>: the id of the other user of a chat.
 */
public class ChatListEntry {
    /**
     * A public field named id, so the database mapper fills it by name.
     */
    public String id;
}
