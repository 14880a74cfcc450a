package com.telvinor.android.domain.country.repository;

import com.telvinor.android.domain.country.Country;

public interface CountryRepository {
  /** Null until a country is chosen. */
  Country getCountry();
}
