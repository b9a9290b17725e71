/*
 * Loads the "me" page list for HomeMePresenter and turns the reply into typed row objects.
 * loadData stores a request code and sends uid and lang with this object as the callback.
 * onSuccess serializes the reply back to JSON, parses it with parseList, keeps the result in the
 * items field and hands it to showTaskList with the code. parseList also copies the user's picture
 * and nickname into UidManager. loadUserData is a separate request whose success only calls the
 * presenter's onFinish.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeImageAdTask;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeMeCompany;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeWifi;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.home.presenter.HomeMePresenter;
import com.garrilix.walk.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.Logger;
import unnamed.UidManager;

public class MeModel implements NetworkClient.ResponseCallback {

    private NetworkClient network;
    private HomeMePresenter presenter;
    /**
     * Holds the rows from the latest successful reply; each onSuccess replaces it, possibly with
     * null.
     */
    private List<Object> items;
    /**
     * Set by loadData and passed back with showTaskList and showMessage; loadUserData neither sets
     * nor reads it.
     */
    private int requestCode;

    public MeModel(HomeMePresenter presenter) {
        this.presenter = presenter;
        network = new NetworkClient();
    }

    public static List<Object> parseList(String json) {
        // Returns null for empty input or a missing or empty list field. Because the list exists
        // before parsing, an exception returns the rows gathered so far, for example an empty list
        // when the outer JSON is malformed.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<Object> items = null;
        try {
            items = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(json);
            String data = jsonObject.optString("list", "");
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            Gson gson = new Gson();
            // Each array element must be a JSON object; any other element throws and ends the
            // parse with the rows added up to that point.
            JsonArray jsonArray = new JsonParser().parse(data).getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject jsonElement = jsonArray.get(i).getAsJsonObject();
                if (jsonElement == null || jsonElement.isJsonNull()) {
                    continue;
                }
                // Elements with no type, or with a type not handled below, are skipped.
                if (jsonElement.get("type") != null) {
                    int type = jsonElement.get("type").getAsInt();
                    Logger.log("MeModel","type = "+type);
                    switch (type) {
                        case 10:
                            HomeBannerInfo homeBannerInfo = gson.fromJson(jsonElement, HomeBannerInfo.class);
                            if (homeBannerInfo != null) {
                                items.add(homeBannerInfo);
                            }
                            break;
                        case 2:
                            HomeMeUserInfo homeMeUserInfo = gson.fromJson(jsonElement, HomeMeUserInfo.class);
                            if (homeMeUserInfo != null) {
                                items.add(homeMeUserInfo);
                                // The user row is added even without data; the head picture and
                                // nickname go to UidManager only when data exists.
                                if (homeMeUserInfo.getData() != null) {
                                    UidManager.getInstance().setUserPic(homeMeUserInfo.getData().getUserhead());
                                    UidManager.getInstance().setUserName(homeMeUserInfo.getData().getNickname());
                                }
                            }
                            break;
                        case 3:
                            HomeImageTask homeImageTask = gson.fromJson(jsonElement, HomeImageTask.class);
                            if (homeImageTask != null) {
                                // Image task rows here are given position 1 before being added.
                                homeImageTask.setPosition(1);
                                items.add(homeImageTask);
                            }
                            break;
                        case 4:
                            HomeTask homeTask = gson.fromJson(jsonElement, HomeTask.class);
                            // Task rows are flattened into their list entries. The last server
                            // entry gets its divider hidden even if it is then skipped because its
                            // app is installed.
                            if (homeTask != null && homeTask.getData() != null && homeTask.getData().getList() != null && !homeTask.getData().getList().isEmpty()) {
                                // Only change the last item be hidden.
                                int size = homeTask.getData().getList().size();
                                HomeTask.DataBean.ListBean last = homeTask.getData().getList().get(size - 1);
                                if (last != null) {
                                    last.setHideDivider(true);
                                }

                                if (homeTask.getData() != null && homeTask.getData().getList() != null) {
                                    for (int index = 0; index < homeTask.getData().getList().size(); index++) {
                                        HomeTask.DataBean.ListBean listBean = homeTask.getData().getList().get(index);
                                        if (listBean != null){
                                            String apkPackageName = listBean.getApkPackagename();
                                            // An entry is kept when it has no package name or its
                                            // app is not installed.
                                            if (TextUtils.isEmpty(apkPackageName) || !AppUtils.isAppInstalled(AppContext.instance, apkPackageName)) {
                                                // Flags are only ever set to true here, and they
                                                // follow the server position: if entry 0 is skipped
                                                // because its app is installed, no added entry is
                                                // marked first.
                                                if (index == 0) {
                                                    listBean.setFirst(true);
                                                }
                                                if (index == homeTask.getData().getList().size() - 1) {
                                                    listBean.setLast(true);
                                                }
                                                items.add(listBean);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        case 5:
                            HomeMeFeatures homeMeFeatures = gson.fromJson(jsonElement, HomeMeFeatures.class);
                            // Feature rows are flattened too, with no install check. Every
                            // non-null entry is added, the first is flagged first and the last has
                            // its divider hidden. A null inner list throws here and ends the
                            // parse.
                            if (homeMeFeatures != null && homeMeFeatures.getData() != null && !homeMeFeatures.getData()
                                    .getList()
                                    .isEmpty()) {
                                // Only change the last item be hidden.
                                int size = homeMeFeatures.getData().getList().size();
                                HomeMeFeatures.DataBean.ListBean last = homeMeFeatures.getData().getList().get(size - 1);
                                if (last != null) {
                                    last.setHideDivider(true);
                                }

                                if (homeMeFeatures.getData() != null && homeMeFeatures.getData().getList() != null) {
                                    for (int index = 0; index < homeMeFeatures.getData().getList().size(); index++) {
                                        HomeMeFeatures.DataBean.ListBean listBean = homeMeFeatures.getData()
                                                .getList()
                                                .get(index);
                                        if (listBean != null){
                                            // Feature entries get only the first flag, never a
                                            // last flag.
                                            if (index == 0) {
                                                listBean.setFirst(true);
                                            }
                                            items.add(listBean);
                                        }
                                    }
                                }
                            }
                            break;
                        case 6:
                            HomeMeDivider homeMeDivider = gson.fromJson(jsonElement, HomeMeDivider.class);
                            if (homeMeDivider != null) {
                                items.add(homeMeDivider);
                            }
                            break;
                        case 7:
                            HomeMeCompany homeMeCompany = gson.fromJson(jsonElement, HomeMeCompany.class);
                            if (homeMeCompany != null) {
                                items.add(homeMeCompany);
                            }
                            break;
                        case 12:
                            // A new HomeWifi is added for type 12 whatever the element holds.
                            items.add(new HomeWifi());
                            break;
                        case 14:
                            HomeImageAdTask adTask = gson.fromJson(jsonElement, HomeImageAdTask.class);
                            if (adTask != null) {
                                items.add(adTask);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (null != presenter) {
            // A failure is only forwarded as a message with the stored request code; items is left
            // as it was.
            presenter.showMessage(errMsg, requestCode);
        }
    }

    @Override
    public void onSuccess(Object data, int status, String result) {
        if (data == null) {
            return;
        }
        // The reply is serialized back to a JSON string because parseList reads a string; a null
        // result from it is still passed to the presenter.
        String json = new Gson().toJson(data);
        items = parseList(json);
        if (null != presenter) {
            presenter.showTaskList(items, requestCode);
        }
    }

    public void onCreate(Bundle bundle) {
    }

    public void onDestroy() {

    }

    public void cancel() {
        if (null != network) {
            // Cancels on the same NetworkClient that both loadData and loadUserData use.
            network.cancelRequests();
        }
    }

    public void loadUserData() {
        if (null != network) {
            // The user info request takes the uid stored in UidManager and has its own callback,
            // so its reply never touches items or requestCode.
            network.fetchUserInfo(UidManager.getInstance().getUid(), new NetworkClient.ResponseCallback() {
                @Override
                public void onSuccess(Object data, int status, String result) {
                    // Success only signals the presenter through onFinish and ignores the returned
                    // data; failures are dropped with no notice.
                    presenter.onFinish();
                }

                @Override
                public void onFailed(boolean serverError, int errCode, String errMsg) {

                }
            });
        }
    }

    public void loadData(String uid, String lang, int code) {
        this.requestCode = code;
        if (network != null) {
            // Any earlier load still pending reports with this newer code, since requestCode is a
            // single field.
            network.fetchMeList(uid, lang, this);
        }
    }
}
