package unnamed;

/** The server's answer to a like (digg) or unlike: whether the action already stood, and the new counts. */
public class DiggResult extends BaseResponse<Object> {
    private String actionExist;
    private int diggCount;
    private int buryCount;

    public void setActionExist(String actionExist) { this.actionExist = actionExist; }
    public void setDiggCount(int diggCount) { this.diggCount = diggCount; }
    public void setBuryCount(int buryCount) { this.buryCount = buryCount; }
}
