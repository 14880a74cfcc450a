package com.telvinor.android.domain.user;

/**
 * The app's user: a guest, or logged in with a username (or email) and a session token.
 */
public class User {
  private final String usernameOrEmail;
  private final String email;
  private final String token;

  public User(String usernameOrEmail, String email, String token) {
    this.usernameOrEmail = usernameOrEmail;
    this.email = email;
    this.token = token;
  }

  public static User guest() {
    return new User(null, null, null);
  }

  public boolean isLoggedIn() {
    return token != null;
  }

  public String getUsernameOrEmail() {
    return usernameOrEmail;
  }

  public String getEmail() {
    return email;
  }

  public String getToken() {
    return token;
  }
}
