/*
 * Holds the chosen country in a volatile field, so a value set on one thread is seen by others.
 */
package com.telvinor.android.repositories.config.country;

import com.telvinor.android.domain.country.Country;
import javax.inject.Inject;
import javax.inject.Singleton;

/** The country the user chose, kept for the app's run. */
@Singleton
public class CountryRepositoryImpl implements CountryRepository,
    com.telvinor.android.domain.country.repository.CountryRepository {
  private volatile Country country;

  @Inject
  public CountryRepositoryImpl() {
  }

  @Override
  public Country getCountry() {
    return country;
  }

  @Override
  public Country getCurrentCountry() {
    // Unlike getCountry, this fails with IllegalStateException instead of returning null.
    if (country == null) {
      throw new IllegalStateException("no country chosen");
    }
    return country;
  }

  public void setCountry(Country country) {
    // Passing null makes the country unchosen again.
    this.country = country;
  }
}
