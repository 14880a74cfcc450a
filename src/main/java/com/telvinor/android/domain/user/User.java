package com.telvinor.android.domain.user;

/**
 * The app's user: a guest, or logged in with a username (or email) and a session token.
 */
public class User {
  private final String usernameOrEmail;
  private final String email;
  private final String token;
  private String displayName;
  private String phoneNumber;

  /** A logged-in user with the name and phone number of the account. */
  public User(String usernameOrEmail, String email, String token, String displayName, String phoneNumber) {
    this(usernameOrEmail, email, token);
    this.displayName = displayName;
    this.phoneNumber = phoneNumber;
  }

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

  /** What the web service takes as the user's credentials: the session token. */
  public String getCredentials() {
    return token;
  }

  public UserSocialType getSocialType() {
    return UserSocialType.NotSocial;
  }

  /** The same user with [email] as the email address. */
  public User withEmail(String email) {
    return new User(usernameOrEmail, email, token, displayName, phoneNumber);
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }
}
