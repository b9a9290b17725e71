package unnamed;

/** The signed-in user's content profile: avatar, background picture, name and counts. */
public class UserProfileResponse extends BaseResponse<Object> {
    private String avatar;
    private String bgPic;
    private String name;
    private int totalDiggCount;
    private int totalFollowingCount;

    public String getAvatarUrl() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getCoverUrl() { return bgPic; }
    public void setBgPic(String bgPic) { this.bgPic = bgPic; }
    public String getNickname() { return name; }
    public void setName(String name) { this.name = name; }
    public void setTotalDiggCount(int totalDiggCount) { this.totalDiggCount = totalDiggCount; }
    public void setTotalFollowingCount(int totalFollowingCount) { this.totalFollowingCount = totalFollowingCount; }
}
