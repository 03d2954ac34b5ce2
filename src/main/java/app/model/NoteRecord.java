package app.model;

/**
 * A user's record under Users/<uid>: key is the id, name the username, value the image URL,
 * type the bio and extra the status.
 */
public class NoteRecord {
    public String key, name, emailId, timestamp, value, type, extra;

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
