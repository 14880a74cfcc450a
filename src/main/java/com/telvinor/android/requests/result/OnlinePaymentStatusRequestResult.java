package com.telvinor.android.requests.result;

/** The answer of an online-payment status request for a paid order. */
public class OnlinePaymentStatusRequestResult extends RequestResult {
  private String clientId;

  public String getClientId() {
    return clientId;
  }
}
