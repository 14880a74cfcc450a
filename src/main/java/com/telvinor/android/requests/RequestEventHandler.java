package com.telvinor.android.requests;

import android.app.Activity;

import com.telvinor.android.requests.result.RequestError;
import com.telvinor.android.requests.result.RequestResult;

/**
 * Receives the outcome of a web service request on the main thread: the answer, or the error
 * that the service wrote in it (or that the call ended with).
 */
public abstract class RequestEventHandler {
  protected final Activity activity;

  public RequestEventHandler(Activity activity) {
    this.activity = activity;
  }

  public void onResult(RequestResult result) {
  }

  public void onError(RequestError error) {
  }
}
