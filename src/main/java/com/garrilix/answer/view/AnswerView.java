package com.garrilix.answer.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.utils.ToastUtils;

import unnamed.AnswerIdiomPresenter;
import unnamed.RedPacketCallback;

/**
 * 答题视图: the idiom with its blank, a button for each character to pick, the lives left. A pick
 * is sent to the presenter; its result opens the result view over this one.
 */
public class AnswerView implements View.OnClickListener {

    private final Activity activity;
    private final AnswerIdiomPresenter presenter;
    private final RedPacketCallback callback;

    private View rootView;
    private TextView livesText;
    private TextView numText;
    private TextView idiomText;
    private TextView tipText;
    private LinearLayout optionsLayout;

    private QuestionIdiomBean questionBean;
    private boolean enabled = true;

    public AnswerView(Activity activity, AnswerIdiomPresenter presenter, RedPacketCallback callback) {
        this.activity = activity;
        this.presenter = presenter;
        this.callback = callback;
    }

    public View getView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(activity).inflate(R.layout.view_answer, null);
            livesText = rootView.findViewById(R.id.answerLivesTv);
            numText = rootView.findViewById(R.id.answerNumTv);
            idiomText = rootView.findViewById(R.id.answerIdiomTv);
            tipText = rootView.findViewById(R.id.answerTipTv);
            optionsLayout = rootView.findViewById(R.id.answerOptionsLay);
        }
        return rootView;
    }

    public void showQuestion(QuestionIdiomBean data) {
        if (data == null || data.getQuestions() == null) {
            return;
        }
        questionBean = data;
        refreshView();
    }

    /** Draws the question held now. */
    public void refreshView() {
        if (questionBean == null || getView() == null) {
            return;
        }
        QuestionsBean questions = questionBean.getQuestions();
        numText.setText("第" + questions.getQuestion_num() + "题");
        idiomText.setText(questions.idiom);
        tipText.setText("");
        optionsLayout.removeAllViews();
        if (questions.options != null) {
            for (String option : questions.options) {
                Button button = new Button(activity);
                button.setText(option);
                button.setTag(option);
                button.setEnabled(enabled);
                button.setOnClickListener(this);
                optionsLayout.addView(button);
            }
        }
        showLives(questionBean.getLive());
    }

    private void showLives(LiveBean live) {
        if (live != null && livesText != null) {
            livesText.setText("体力 " + live.getLives());
        }
    }

    @Override
    public void onClick(View v) {
        if (!enabled || questionBean == null) {
            return;
        }
        LiveBean live = questionBean.getLive();
        if (live != null && live.getLives() <= 0 && callback != null) {
            callback.showLifeDialog(live);
            return;
        }
        presenter.submitAnswer(String.valueOf(questionBean.getQuestions().id), (String) v.getTag());
    }

    public void showAnswerResult(AnswerResultBean resultBean) {
        if (resultBean == null) {
            return;
        }
        if (questionBean != null && resultBean.getUser_live() != null) {
            questionBean.setLive(resultBean.getUser_live());
        }
        showLives(resultBean.getUser_live());
        tipText.setText(resultBean.getWithdraw_rule_msg());
        presenter.showResult(true);
    }

    /** Picks are taken only while the result view is not shown. */
    public void setRedEnabled(boolean enabled) {
        this.enabled = enabled;
        if (optionsLayout != null) {
            for (int i = 0; i < optionsLayout.getChildCount(); i++) {
                optionsLayout.getChildAt(i).setEnabled(enabled);
            }
        }
    }

    public void updatePageInfo(AnswerPageBean pageBean) {
        if (pageBean == null) {
            return;
        }
        if (questionBean != null && pageBean.getLive() != null) {
            questionBean.setLive(pageBean.getLive());
        }
        showLives(pageBean.getLive());
    }

    public void showRedPackage(RedPackageBean bean, boolean fromVideo) {
        if (bean != null && callback != null) {
            callback.onRedPackageReceived(bean);
        }
    }

    public void showError(int status, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showToast(errorMsg);
            if (tipText != null) {
                tipText.setText(errorMsg);
            }
        }
    }

    public void showDailyTask(DailyTaskResultBean.Result result) {
        if (result != null && result.getXjdrwtx() != null && tipText != null) {
            tipText.setText("每日任务 " + result.getXjdrwtx().getFinish_num() + "/" + result.getXjdrwtx().getNeed_num());
        }
    }

    public void showGuide() {
        if (tipText != null) {
            tipText.setText("选出正确的字，补全成语");
            tipText.setTextColor(Color.parseColor("#FF6F00"));
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        getView();
    }

    public void onShow() {
        refreshView();
    }

    public void onStop() {
    }

    public void onDestroy() {
        rootView = null;
    }
}
