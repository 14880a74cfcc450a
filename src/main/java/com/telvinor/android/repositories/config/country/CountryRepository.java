package com.telvinor.android.repositories.config.country;

import com.telvinor.android.domain.country.Country;

public interface CountryRepository {
  /** Null until a country is chosen. */
  Country getCountry();

  /** The chosen country; throws when none is. */
  Country getCurrentCountry();
}
