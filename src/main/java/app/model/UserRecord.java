/*
 * Plain record of one user with seven string fields, built either empty or with every field at
 * once.
 */
package app.model;

/**
 * A user's record under Users/<uid>.
 */
public class UserRecord {
    public String id;
    public String username;
    public String emailId, timestamp;
    public String imageUrl;
    public String bio;
    public String status;

    /**
     * Firebase Realtime Database's class mapping needs this no-argument constructor to build a
     * record from a snapshot.
     */
    public UserRecord() {
    }

    public UserRecord(String id, String username, String emailId, String timestamp, String imageUrl, String bio, String status) {
        this.id = id;
        this.username = username;
        this.emailId = emailId;
        this.timestamp = timestamp;
        this.imageUrl = imageUrl;
        this.bio = bio;
        this.status = status;
    }
}
