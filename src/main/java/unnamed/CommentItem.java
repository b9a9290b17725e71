package unnamed;

/** A comment the server created: its id, text and time, with ret, msg and req_id. */
public class CommentItem extends BaseResponse<Object> {
    private String commentIdStr;
    private String commentText;
    private long createTime;
    private Long userId;

    public String getCommentId() { return commentIdStr; }
    public void setCommentIdStr(String commentIdStr) { this.commentIdStr = commentIdStr; }
    public String getText() { return commentText; }
    public void setCommentText(String commentText) { this.commentText = commentText; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    /** The author of the comment, when the answer names one. */
    public Long getUserId() { return userId; }
}
