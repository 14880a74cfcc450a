/*
 * Adds reading, replacing and email updating of the current user to the domain-level user
 * repository contract.
 */
package com.telvinor.android.repositories.user;

import com.telvinor.android.domain.user.User;

public interface UserRepository extends com.telvinor.android.domain.user.repository.UserRepository {
  User getUser();

  void setUser(User user);

  void updateEmail(String email);
}
