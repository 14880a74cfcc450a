package com.telvinor.android.repositories.user;

public interface ClientIdsRepository {
  /** The id the web service gave this installation, null before it has one. */
  String getClientId();

  void setClientId(String clientId);
}
