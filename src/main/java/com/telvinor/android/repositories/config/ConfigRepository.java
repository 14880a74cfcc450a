package com.telvinor.android.repositories.config;

import com.telvinor.android.domain.config.model.Language;
import com.telvinor.android.domain.country.Country;

public interface ConfigRepository {
  Country getCountry();

  Language getCurrentLanguage();

  /** Whether the current country's site code is one of [siteCodes]. */
  boolean countryMatches(String... siteCodes);
}
