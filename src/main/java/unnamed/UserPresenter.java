package unnamed;

import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.network.NetworkClient;

/** The answering user's state with the question due; hands it to the presenter to show. */
public class UserPresenter implements NetworkClient.ResponseCallback<QuestionIdiomBean> {

    private final AnswerIdiomPresenter presenter;
    private final NetworkClient client = new NetworkClient();

    public UserPresenter(AnswerIdiomPresenter presenter) {
        this.presenter = presenter;
    }

    public void requestUserInfo(String uid) {
        client.post("Answer/question", this, "uid", uid);
    }

    @Override
    public void onSuccess(QuestionIdiomBean result, int code, String msg) {
        presenter.showQuestion(result);
    }

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        presenter.acceptKey(errMsg, errCode);
    }
}
