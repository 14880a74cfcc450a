package com.telvinor.android.requests.result;

/**
 * An error as the web service writes it in an answer: a code (digits) and a message.
 */
public class RequestError {
  private String errorCode;
  private String errorMessage;

  public String getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(String errorCode) {
    this.errorCode = errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }
}
