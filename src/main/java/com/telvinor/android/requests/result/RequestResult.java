package com.telvinor.android.requests.result;

/** The answer of a callback-style web service request. */
public class RequestResult {
  private String emergencyMessage;

  public String getEmergencyMessage() {
    return emergencyMessage;
  }
}
