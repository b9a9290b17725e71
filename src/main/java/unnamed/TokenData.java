package unnamed;

/** A login token, its lifetime in seconds, the user it belongs to and the user type. */
public class TokenData {
    private String token;
    private long expiresIn;
    private String uid;
    private int userType;

    public String getToken() { return token; }
    public long getExpiresIn() { return expiresIn; }
    public String getUid() { return uid; }
    public int getUserType() { return userType; }
}
