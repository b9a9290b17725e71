package com.garrilix.common.network;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.HomeFloatBean;
import com.garrilix.common.bean.NineLotteryBean;
import com.garrilix.common.bean.NineLotteryResultBean;
import com.garrilix.common.bean.RedHomeInfoBean;
import com.garrilix.common.bean.RedSignInfoBean;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.bean.WallpaperListModel;
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean;
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.bean.qcjb.TakeLivesBean;
import com.garrilix.common.bean.qcjb.WechatAuthBean;
import com.garrilix.common.bean.qcjb.WithdrawResultBean;
import com.garrilix.common.bean.qcjb.YIDunAuthBean;
import com.garrilix.common.bean.qcjb.YiDunVerifyBean;
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.model.walk.ToolWalkUserModel;

import java.lang.reflect.Type;

import unnamed.ApiRequester;
import unnamed.UidManager;

/**
 * Requests of the view models, each bound to one path of the app's server and parsed into the
 * bean its caller expects. The factories ({@link #create}, {@link #of}, {@link #get}, …) take the
 * owner (a view model); {@link #requester} hands out an {@link ApiRequester}.
 */
public class RequestManager {

    protected final Object owner;
    protected final NetworkClient client = new NetworkClient();

    protected RequestManager(Object owner) {
        this.owner = owner;
    }

    public static RequestManager create(Object owner) {
        return new RequestManager(owner);
    }

    /** The answer-game requests (its lottery differs from the nine-box one). */
    public static AnswerRequests of(Object owner) {
        return new AnswerRequests(owner);
    }

    public static RequestManager get(Object owner) {
        return new RequestManager(owner);
    }

    public static RequestManager api(Object owner) {
        return new RequestManager(owner);
    }

    public static RequestManager request(Object owner) {
        return new RequestManager(owner);
    }

    public static RequestManager with(Object owner) {
        return new RequestManager(owner);
    }

    public static RequestManager getInstance(Object owner) {
        return new RequestManager(owner);
    }

    public static ApiRequester requester(Object owner) {
        return new ApiRequester();
    }

    protected <T> void post(String path, Type type, ApiRequester.ResultCallback<T> cb, String... fields) {
        client.postAs(path, type, new NetworkClient.ResponseCallback<T>() {
            @Override
            public void onFailed(boolean serverError, int errCode, String errMsg) {
                if (cb != null) cb.onFailed(serverError, errCode, errMsg);
            }

            @Override
            public void onSuccess(T result, int code, String msg) {
                if (cb != null) cb.onSuccess(result, code, msg);
            }
        }, fields);
    }

    // ---------------------------------------------------------------- withdraw

    public void postWithdraw(String withdrawId, String money, String prepay, String type, String txType,
                             ApiRequester.ResultCallback<UserWithdrawResultBean> cb) {
        post("Withdraw/apply", UserWithdrawResultBean.class, cb, "withdraw_id", withdrawId, "money", money,
                "prepay", prepay, "type", type, "tx_type", txType);
    }

    public void postTaskWithdraw(String taskId, String money, String prepay, String type, String txType,
                                 ApiRequester.ResultCallback<WithdrawResult> cb) {
        post("Withdraw/taskApply", WithdrawResult.class, cb, "task_id", taskId, "money", money,
                "prepay", prepay, "type", type, "tx_type", txType);
    }

    public void postNineLotteryWithdraw(String withdrawId, String money, String prepay, String type, String txType,
                                        ApiRequester.ResultCallback<UserWithdrawResultBean> cb) {
        post("Withdraw/lotteryApply", UserWithdrawResultBean.class, cb, "withdraw_id", withdrawId, "money", money,
                "prepay", prepay, "type", type, "tx_type", txType);
    }

    // ---------------------------------------------------------------- verification, accounts

    public void verifyYiDunCaptcha(String uid, String validate, String captchaId,
                                   ApiRequester.ResultCallback<YiDunVerifyBean.Result> cb) {
        post("Yidun/verify", YiDunVerifyBean.Result.class, cb, "uid", uid, "validate", validate, "captcha_id", captchaId);
    }

    public void yiDunPhoneAuth(String uid, String token, String accessToken,
                               ApiRequester.ResultCallback<YIDunAuthBean.Result> cb) {
        post("Yidun/oneclick", YIDunAuthBean.Result.class, cb, "uid", uid, "token", token, "accessToken", accessToken);
    }

    public void reportYiDunVerifyError(ApiRequester.ResultCallback<YiDunVerifyErrorBean.Result> cb) {
        post("Yidun/errRecord", YiDunVerifyErrorBean.Result.class, cb);
    }

    /** Destroys the account; the server sends no payload. */
    public <T> void request(ApiRequester.ResultCallback<T> cb) {
        post("Users/clearUser", null, cb);
    }

    // ---------------------------------------------------------------- tool "me", update, wallpapers

    public void getNewVersion(String versionCode, String channel, ApiRequester.ResultCallback<UpdateInfoBean> cb) {
        post("/Index/appUpdate", UpdateInfoBean.class, cb, "versionCode", versionCode, "channel", channel);
    }

    public void getMine(ApiRequester.ResultCallback<ToolWalkUserModel.Result> cb) {
        post("ChongdianTool/xkcdMy", ToolWalkUserModel.Result.class, cb);
    }

    public void requestWallpaperList(String page, ApiRequester.ResultCallback<WallpaperListModel.Result> cb) {
        post("ChongdianTool/jxcdbz", WallpaperListModel.Result.class, cb, "page", page);
    }

    // ---------------------------------------------------------------- red packets, float dialog

    public void executeHome(ApiRequester.ResultCallback<RedHomeInfoBean> cb) {
        post("HongbaoRain/home", RedHomeInfoBean.class, cb);
    }

    public void executeTask(ApiRequester.ResultCallback<Object> cb) {
        post("HongbaoRain/addTimes", Object.class, cb);
    }

    public void executeVideoProgress(ApiRequester.ResultCallback<Object> cb) {
        post("Float/videoProgress", Object.class, cb);
    }

    public void executeTaskData(ApiRequester.ResultCallback<HomeFloatBean> cb) {
        post("Float/taskData", HomeFloatBean.class, cb);
    }

    public void request(String payType, ApiRequester.ResultCallback<RedSignInfoBean> cb) {
        post("HongbaoRain/signInfo", RedSignInfoBean.class, cb, "pay_type", payType);
    }

    /** 手气红包 reward. */
    public void enqueue(ApiRequester.ResultCallback<GoldBean> cb) {
        post("Hongbao/shouqi", GoldBean.class, cb);
    }

    // ---------------------------------------------------------------- quiz, lotteries

    public void finishDailyTask(ApiRequester.ResultCallback<DailyTaskResultBean.Result> cb) {
        post("Task/finishDailyTask", DailyTaskResultBean.Result.class, cb);
    }

    public void nineLottery(String isCg, String type, ApiRequester.ResultCallback<NineLotteryBean> cb) {
        post("Lottery/nine", NineLotteryBean.class, cb, "is_cg", isCg, "type", type);
    }

    public void addLotteryTimes(ApiRequester.ResultCallback<Object> cb) {
        post("Lottery/addTimes", Object.class, cb);
    }

    /** The nine-box draw. */
    public void lotteryResult(ApiRequester.ResultCallback<NineLotteryResultBean> cb) {
        post("Lottery/nineDraw", NineLotteryResultBean.class, cb);
    }

    /** The answer game's requests (wallet, sign-up, lives, its lottery). */
    public static class AnswerRequests {
        private final RequestManager base;

        AnswerRequests(Object owner) {
            base = new RequestManager(owner);
        }

        private <T> void post(String path, Type type, ApiRequester.ResultCallback<T> cb, String... fields) {
            base.post(path, type, cb, fields);
        }

        public void yiDunPhoneAuth(String token, String accessToken, ApiRequester.ResultCallback<YIDunAuthBean.Result> cb) {
            base.yiDunPhoneAuth(UidManager.getInstance().getUid(), token, accessToken, cb);
        }

        public void withdrawResult(String prepay, String withdrawId, String payType,
                                   ApiRequester.ResultCallback<WithdrawResultBean.Result> cb) {
            post("Withdraw/cycgtx", WithdrawResultBean.Result.class, cb, "prepay", prepay, "withdraw_id", withdrawId,
                    "pay_type", payType);
        }

        public void getWithdrawData(ApiRequester.ResultCallback<AnswerWithdrawBean.Result> cb) {
            post("Withdraw/cgtxym", AnswerWithdrawBean.Result.class, cb);
        }

        public void yiDunVerify(String uid, String validate, String captchaId,
                                ApiRequester.ResultCallback<YiDunVerifyBean.Result> cb) {
            base.verifyYiDunCaptcha(uid, validate, captchaId, cb);
        }

        public void reportYiDunError(ApiRequester.ResultCallback<YiDunVerifyErrorBean.Result> cb) {
            base.reportYiDunVerifyError(cb);
        }

        public void wechatAuth(String nickName, String openid, String province, String avatarUrl, String city,
                               String gender, String unionid, ApiRequester.ResultCallback<WechatAuthBean> cb) {
            post("Users/bindwx", WechatAuthBean.class, cb, "nickName", nickName, "openid", openid, "province", province,
                    "avatarUrl", avatarUrl, "city", city, "gender", gender, "unionid", unionid);
        }

        public void getSignupActivity(ApiRequester.ResultCallback<SignupActivityBean.Result> cb) {
            post("chuangguan/baoming", SignupActivityBean.Result.class, cb);
        }

        public void takeLives(ApiRequester.ResultCallback<TakeLivesBean.Result> cb) {
            post("getuserlive", TakeLivesBean.Result.class, cb);
        }

        public void load(ApiRequester.ResultCallback<AnswerLotteryPageBean> cb) {
            post("Lottery/answerPage", AnswerLotteryPageBean.class, cb);
        }

        public void lotteryResultGet(String jpStr, String extra, ApiRequester.ResultCallback<AnswerLotteryResultBean> cb) {
            post("Lottery/answerResultGet", AnswerLotteryResultBean.class, cb, "jp_str", jpStr, "extra", extra);
        }

        public void lotteryResult(ApiRequester.ResultCallback<AnswerLotteryResultBean> cb) {
            post("Lottery/answerDraw", AnswerLotteryResultBean.class, cb);
        }
    }
}
