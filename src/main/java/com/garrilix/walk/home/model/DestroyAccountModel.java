/*
 * Sends an account-destroy request for a user id through a NetworkClient and passes the outcome to
 * the listener given at construction. The model is itself the response callback, so each result
 * arrives in onFailed or onSuccess. Both log the result and forward the code and message only when
 * a listener is set.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

import unnamed.DestroyAccountCallback;
import unnamed.Logger;

public class DestroyAccountModel implements NetworkClient.ResponseCallback {

  private NetworkClient client = new NetworkClient();
  private DestroyAccountCallback listener;

  public DestroyAccountModel(DestroyAccountCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onFailed(boolean serverError, int errCode, String errMsg) {
    if (listener != null) {
      listener.onFail(errCode, errMsg);
    }
    Logger.info("DestroyAccountModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
  }

  @Override
  public void onSuccess(Object result, int code, String msg) {
    Logger.info("DestroyAccountModel", "status = " + code + " msg = " + msg);
    if (listener != null) {
      listener.onSuccess(code, msg);
    }
  }

  public void destroyAccount(String uid) {
    if (client != null) {
      client.sendRequest(uid, this);
    }
  }
}
