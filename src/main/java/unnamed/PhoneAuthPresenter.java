/*
 * Checks phone and code input for a MessageAuthFragment and shows a toast when the input is bad.
 * Valid input shows a loading state, then passes the stored uid and the input to a
 * ModelRequestCallback built around this presenter. showError, showMessage and hideProgress
 * forward to the fragment and do nothing when it is null.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.garrilix.walk.auth.fragment.MessageAuthFragment;

public class PhoneAuthPresenter {
  private MessageAuthFragment fragment;
  private ModelRequestCallback authRequester;

  public PhoneAuthPresenter(Activity act, MessageAuthFragment fragment) {
    this.fragment = fragment;
    this.authRequester = new ModelRequestCallback(this);
  }

  private boolean isValidPhone(String phone) {
    if (phone == null || TextUtils.isEmpty(phone)) {
      fragment.showToast("请输入电话号码");
      return false;
    }
    // Only the length is checked, so a 10-character input is rejected while any 11 characters,
    // digits or not, pass.
    if (phone.length()!=11) {
      fragment.showToast("请输入11位电话号码");
      return false;
    }
    return true;
  }

  private boolean isValidCode(String code) {
    if (code == null || TextUtils.isEmpty(code)) {
      fragment.showToast("请输入验证码");
      return false;
    }
    return true;
  }

  public void release() {
    if (fragment != null) {
      fragment.release();
    }
  }

  public void login(String phone, String code) {
    // Because && short-circuits, the code is checked, and its toast shown, only after the phone
    // passes.
    if (isValidPhone(phone) && isValidCode(code)) {
      fragment.showLoading("正在认证...", true);
      authRequester.requestDelete(UidManager.getInstance().getUid(), phone, code);
    }
  }

  public void showError(String err) {
    if (fragment == null) return;
    fragment.showMessage(err);
  }

  public void showMessage(String msg) {
    if (fragment == null) return;
    fragment.showMessage(msg);
  }

  public void hideProgress() {
    if (fragment != null) {
      fragment.hideLoading();
    }
  }

  public void sendCode(String phone) {
    if (isValidPhone(phone)) {
      fragment.showLoading("正在获取验证码", true);
      authRequester.requestLogin(UidManager.getInstance().getUid(), phone);
    }
  }

}
