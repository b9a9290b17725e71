package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

import unnamed.DestroyAccountCallback;
import unnamed.Logger;

/**
 * Relays network results to the listener given at construction; with a null listener, results are
 * only logged.
 */
public class DestroyAccountModel implements NetworkClient.ResponseCallback {

  private NetworkClient client = new NetworkClient();
  private DestroyAccountCallback listener;

  public DestroyAccountModel(DestroyAccountCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onFailed(boolean b, int i, String s) {
    if (listener != null) {
      listener.onFail(i, s);
    }
    Logger.info("DestroyAccountModel", "serverError = " + b + " errCode = " + i + " errMsg = " + s);
  }

  @Override
  public void onSuccess(Object t, int s, String msg) {
    Logger.info("DestroyAccountModel", "status = " + s + " msg = " + msg);
    if (listener != null) {
      listener.onSuccess(s, msg);
    }
  }

  /**
   * Passes uid through unchecked, with this model as the callback for both outcomes.
   */
  public void destroyAccount(String uid) {
    if (client != null) {
      client.sendRequest(uid, this);
    }
  }
}
