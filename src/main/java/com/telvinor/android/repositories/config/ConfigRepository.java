package com.telvinor.android.repositories.config;

import androidx.lifecycle.LiveData;
import com.telvinor.android.domain.config.model.Language;
import com.telvinor.android.domain.country.Country;
import java.util.List;

public interface ConfigRepository {
  Country getCountry();

  Language getCurrentLanguage();

  /** Whether the current country's site code is one of [siteCodes]. */
  boolean countryMatches(String... siteCodes);

  /** The chosen country, null before one is chosen. */
  LiveData<Country> getCountryLiveData();

  /** The countries the app is set up for: the chosen one, null before one is chosen. */
  LiveData<List<Country>> getCountryList();
}
