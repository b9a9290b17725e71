package unnamed;

/** Answer data of a block-user request. */
public class UserBlockInfo {
    private boolean create;
    private String description;
    private boolean block;
    private String userId;

    public boolean isCreate() { return create; }
    public void setCreate(boolean create) { this.create = create; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public boolean isBlock() { return block; }
    public void setBlock(boolean block) { this.block = block; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
