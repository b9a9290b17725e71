package com.garrilix.common.bean;

/** One task of the red rain task list. */
public class Renwu {
    public String id;
    public String renWuId;
    public String renWuName;
    public Integer finishNums;
    public Integer renWuNum;
    public String status;
    public String img_url;
    public Boolean isShowGuide;

    public String getRenWuName() { return renWuName; }
    public void setRenWuName(String renWuName) { this.renWuName = renWuName; }

    public Integer getFinishNums() { return finishNums; }
    public void setFinishNums(Integer finishNums) { this.finishNums = finishNums; }

    public Integer getRenWuNum() { return renWuNum; }
    public void setRenWuNum(Integer renWuNum) { this.renWuNum = renWuNum; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public String getImg_url() { return img_url; }
    public void setImg_url(String img_url) { this.img_url = img_url; }

    public Boolean getIsShowGuide() { return isShowGuide; }
    public void setIsShowGuide(Boolean isShowGuide) { this.isShowGuide = isShowGuide; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getRenWuId() { return renWuId; }
    public void setRenWuId(String renWuId) { this.renWuId = renWuId; }
}
