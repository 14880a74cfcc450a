/*
 * Holds the current user and this installation's client id in memory for one app-wide instance.
 * Both fields are volatile, so a write on one thread is seen by readers on any other. The user
 * starts as a guest rather than null, while the client id stays null until set.
 */
package com.telvinor.android.repositories.user;

import com.telvinor.android.domain.user.User;
import javax.inject.Inject;
import javax.inject.Singleton;

/** The signed-in user (a guest until one signs in) and this installation's client id. */
@Singleton
public class UserRepositoryImpl implements UserRepository, ClientIdsRepository {
  private volatile User user = User.guest();
  private volatile String clientId;

  @Inject
  public UserRepositoryImpl() {
  }

  @Override
  public User getUser() {
    return user;
  }

  @Override
  public void setUser(User user) {
    this.user = user;
  }

  @Override
  public void updateEmail(String email) {
    this.user = user.withEmail(email);
  }

  @Override
  public String getClientId() {
    return clientId;
  }

  @Override
  public void setClientId(String clientId) {
    this.clientId = clientId;
  }
}
