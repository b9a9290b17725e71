/*
 * Loads the home screen list and turns the server's reply into typed row objects for
 * HomeNetSpeedPresenter. loadHomeList records a request code and sends the request with this
 * object as the callback. onSuccess serializes the reply back to JSON, parses it with
 * parseHomeList, and passes the rows and a countdown value to the presenter with that code. While
 * parsing, the user row also writes user details into KvStore and into the static residueTime that
 * the countdown reads. Failures go to the presenter's onError, and code 11007 also logs the
 * account out.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrilix.common.app.AccountManager;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeWifi;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.presenter.HomeNetSpeedPresenter;
import com.garrilix.walk.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.KvStore;
import unnamed.Logger;

/**
 * 主页刷新
 */
public class HomeNetSpeedModel implements NetworkClient.ResponseCallback {

    private NetworkClient network;
    private HomeNetSpeedPresenter presenter;
    /**
     * Set on each loadHomeList call and echoed to the presenter with every reply; if a second load
     * starts before the first reply returns, both replies carry the newer code.
     */
    private int requestCode;
    /**
     * Static, so all instances share it. parseHomeList sets it only when a type 1 row with data is
     * present; otherwise onSuccess passes the value from an earlier parse, or 0, to
     * startCountdown.
     */
    private static int residueTime = 0;

    public HomeNetSpeedModel(HomeNetSpeedPresenter presenter) {
        this.presenter = presenter;
        network = new NetworkClient();
    }

    public void loadHomeList(String data, int code) {
        this.requestCode = code;
        if (network != null) {
            network.fetchHomeList(data, this);
        }
    }


    /**
     * 解析首页数据
     */
    public static List<Object> parseHomeList(String json) {
        // Empty input, and a missing or empty list field, both give null, which onSuccess passes
        // on to the presenter unchanged.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The list is created before parsing, so an exception caught at the end returns the rows
        // collected so far instead of null; a malformed outer JSON, for example, yields an empty
        // list.
        List<Object> items = null;
        try {
            items = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(json);
            String data = jsonObject.optString("list", "");
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            Gson gson = new Gson();
            // The list field is read as a string and parsed again as a JSON array. Each element
            // must be an object, because getAsJsonObject throws otherwise and that stops the whole
            // parse.
            JsonArray jsonArray = new JsonParser().parse(data).getAsJsonArray();

            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject jsonElement = jsonArray.get(i).getAsJsonObject();

                if (jsonElement == null || jsonElement.isJsonNull()) {
                    continue;
                }
                // Elements with no type field, or with a type the switch does not handle, are
                // skipped, so the output keeps the server order minus those rows.
                if (jsonElement.get("type") != null) {
                    int type = jsonElement.get("type").getAsInt();
                    Logger.log("HomeNetSpeedModel", "type = " + type);
                    switch (type) {
                        case 1:
                            HomeMainUserInfo userInfo = gson.fromJson(jsonElement, HomeMainUserInfo.class);
                            // The user row is kept only if it has data. From that data, the
                            // remaining time goes to residueTime, and the old-user flag, gold and
                            // nickname are stored in KvStore.
                            if (userInfo != null && userInfo.getData() != null) {
                                items.add(userInfo);
                                HomeMainUserDataBean homeMainUserDataBean = userInfo.getData();
                                residueTime = homeMainUserDataBean.getResiduetime();
                                boolean isOldUser = homeMainUserDataBean.isOldUser();
                                KvStore.putBoolean("KEY_IS_OLD_USER", isOldUser);
                                Logger.log("HomeNetSpeedModel", "AdCodeUtils isOldUser = " + isOldUser);
                                KvStore.putString("KEY_USER_GOLD", "" + homeMainUserDataBean.getGold());
                                String nikeName = homeMainUserDataBean.getNickname();
                                KvStore.putString("myname", nikeName);

                                // When DateUtils.isDayLimit(36) is false, the saved step value is
                                // reset to AppContext.defaultXxlStep. In either case the stored
                                // value, read back with that default, becomes the row's step sum,
                                // and today's date is saved beside it.
                                if (!DateUtils.isDayLimit(36)) {
                                    KvStore.putInt("KEY_XXL_STEP", AppContext.defaultXxlStep);
                                }
                                int tempStep = KvStore.getInt("KEY_XXL_STEP", AppContext.defaultXxlStep);
                                KvStore.putString("KEY_XXL_STEP_DATE", DateUtils.getToday());
                                userInfo.setStepSum(tempStep);
                            }
                            break;
                        case 6:
                            HomeMeDivider homeMeDivider = gson.fromJson(jsonElement, HomeMeDivider.class);
                            if (homeMeDivider != null) {
                                items.add(homeMeDivider);
                            }
                            break;
                        case 12:
                            // Type 12 rows take nothing from the element; a new HomeWifi is added
                            // whatever the element holds.
                            items.add(new HomeWifi());
                            break;
                        case 19:
                            HomeToolImageTask homeToolImageTask = gson.fromJson(jsonElement, HomeToolImageTask.class);
                            if (homeToolImageTask != null) {
                                items.add(homeToolImageTask);
                            }
                            break;
                        case 21:
                            HomeSingleImageTask homeSingleImageTask = gson.fromJson(jsonElement, HomeSingleImageTask.class);
                            if (homeSingleImageTask != null) {
                                items.add(homeSingleImageTask);
                            }
                            break;
                        case 3:
                            HomeImageTask homeImageTask = gson.fromJson(jsonElement, HomeImageTask.class);
                            if (homeImageTask != null) {
                                items.add(homeImageTask);
                            }
                            break;
                        case 8:
                            HomeTaskCategoryTitle taskCategoryTitle = gson.fromJson(jsonElement, HomeTaskCategoryTitle.class);
                            if (taskCategoryTitle != null) {
                                items.add(taskCategoryTitle);
                            }
                            break;
                        case 4:
                            HomeTask homeTask = gson.fromJson(jsonElement, HomeTask.class);
                            // Type 4 rows are flattened: their list entries are added one by one
                            // instead of the HomeTask itself. An empty or missing list adds
                            // nothing.
                            if (homeTask != null && homeTask.getData() != null && homeTask.getData().getList() != null && !homeTask.getData().getList().isEmpty()) {
                                // Only change the last item be hidden.
                                int size = homeTask.getData().getList().size();
                                // The divider flag goes on the last entry of the server list even
                                // if that entry is later skipped because its app is installed.
                                HomeTask.DataBean.ListBean last = homeTask.getData().getList().get(size - 1);
                                if (last != null) {
                                    last.setHideDivider(true);
                                }

                                if (homeTask.getData() != null && homeTask.getData().getList() != null) {
                                    for (int index = 0; index < homeTask.getData().getList().size(); index++) {
                                        HomeTask.DataBean.ListBean listBean = homeTask.getData().getList().get(index);
                                        if (listBean != null) {
                                            String apkPackageName = listBean.getApkPackagename();
                                            // Entries whose package name is set and installed on
                                            // the device are left out; entries with no package
                                            // name are kept.
                                            if (TextUtils.isEmpty(apkPackageName) || !AppUtils.isAppInstalled(AppContext.instance, apkPackageName)) {
                                                // First and last flags follow the position in the
                                                // server list, not in the output. With three entries
                                                // where the middle app is installed, entries 0 and 2
                                                // are added and marked first and last, and entry 2
                                                // also hides its divider.
                                                if (index == 0) {
                                                    listBean.setFirst(true);
                                                } else {
                                                    listBean.setFirst(false);
                                                }
                                                if (index == homeTask.getData().getList().size() - 1) {
                                                    listBean.setLast(true);
                                                } else {
                                                    listBean.setLast(false);
                                                }
                                                items.add(listBean);
                                            }
                                        }
                                    }
                                }

                            }
                            break;
                        case 15:
                            VideoTaskInfo videoTaskInfo = gson.fromJson(jsonElement, VideoTaskInfo.class);
                            if (videoTaskInfo != null) {
                                items.add(videoTaskInfo);
                            }
                            break;
                        case 17:
                            ATMTaskInfo atmTaskInfo = gson.fromJson(jsonElement, ATMTaskInfo.class);
                            if (atmTaskInfo != null) {
                                items.add(atmTaskInfo);
                            }
                            break;
                        case 16:
                        // Types 16 and 9 both parse into HomeLotteryTask.
                        case 9:
                            HomeLotteryTask lotteryTask = gson.fromJson(jsonElement, HomeLotteryTask.class);
                            if (lotteryTask != null) {
                                items.add(lotteryTask);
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
        // The presenter hears of every failure, with the stored request code, before the 11007
        // handling below.
        if (null != presenter) {
            presenter.onError(errMsg, requestCode);
        }

        // Code 11007 shows the server message as a toast when there is one, then logs the current
        // account out.
        if (errCode == 11007) {
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.show(errMsg);
            }
            AccountManager.getInstance().logout();
        }
    }

    @Override
    public void onSuccess(Object data, int status, String result) {
        if (data == null) {
            return;
        }
        List<Object> items = null;
        // The reply object is serialized back to JSON because parseHomeList works on a string.
        String json = new Gson().toJson(data);

        items = parseHomeList(json);
        if (null != presenter) {
            // Rows are delivered before the countdown starts. residueTime is read only after
            // parseHomeList has run, so it reflects this reply if the reply had a user row. items
            // may be null here.
            presenter.onSuccess(items, requestCode);
            presenter.startCountdown(residueTime, requestCode);
        }
    }

    public void onCreate(Bundle bundle) {
    }

    public void onDestroy() {
    }

    public void cancel() {
        if (null != network) {
            network.cancelRequests();
        }
    }
}
