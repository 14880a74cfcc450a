/*
 * Collects the form fields of an online-payment status request, keyed by fixed names. The payment
 * method string is held apart from those fields and does not appear in the map that getParameters
 * returns.
 */
package com.telvinor.android.requests.parameters;

import com.telvinor.android.repository.placeorder.GooglePayRequestDomainModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of an online-payment status request; the payment method string names the call.
 */
public class OnlinePaymentStatusRequestParameter {
  /**
   * A LinkedHashMap keeps fields in the order they were first set. Setting one again replaces its
   * value but keeps its place.
   */
  private final Map<String, String> fields = new LinkedHashMap<>();
  private String paymentMethodString;

  public void setUniquePaymentId(String uniquePaymentId) {
    fields.put("uniquePaymentId", uniquePaymentId);
  }

  public void setPaymentMethod(String paymentMethod) {
    fields.put("paymentMethod", paymentMethod);
  }

  public void setPaymentMethodString(String paymentMethodString) {
    this.paymentMethodString = paymentMethodString;
  }

  public String getPaymentMethodString() {
    return paymentMethodString;
  }

  public void setSaveReference(String saveReference) {
    fields.put("saveReference", saveReference);
  }

  public void setUserName(String userName) {
    fields.put("userName", userName);
  }

  public void setCredentials(String credentials) {
    fields.put("credentials", credentials);
  }

  public void setGooglePayData(GooglePayRequestDomainModel googlePayData) {
    // Null removes all three Google Pay fields, so data from an earlier call is not left behind.
    // Otherwise the two flags are stored as the strings "true" or "false".
    if (googlePayData == null) {
      fields.remove("googlePayToken");
      fields.remove("googlePayAccountVerified");
      fields.remove("googlePayCardHolderAuthenticated");
    } else {
      fields.put("googlePayToken", googlePayData.getToken());
      fields.put("googlePayAccountVerified", String.valueOf(googlePayData.getAccountVerified()));
      fields.put("googlePayCardHolderAuthenticated", String.valueOf(googlePayData.getCardHolderAuthenticated()));
    }
  }

  /** The form fields; those set to null are left out. */
  public Map<String, String> getParameters() {
    // Returns the live map, not a copy, so setters called afterwards change what the caller
    // already holds.
    return fields;
  }
}
