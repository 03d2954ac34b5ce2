package app.model;

import com.google.firebase.database.PropertyName;

/**
 * A user's record under Users/<uid>: key is the id, name the username, value the image URL,
 * type the bio and extra the status.
 */
public class NoteRecord {
    @PropertyName("id")
    public String key;
    @PropertyName("username")
    public String name;
    public String emailId, timestamp;
    @PropertyName("imageUrl")
    public String value;
    @PropertyName("bio")
    public String type;
    @PropertyName("status")
    public String extra;

    public NoteRecord() {
    }

    public NoteRecord(String key, String name, String emailId, String timestamp, String value, String type, String extra) {
        this.key = key;
        this.name = name;
        this.emailId = emailId;
        this.timestamp = timestamp;
        this.value = value;
        this.type = type;
        this.extra = extra;
    }
}
