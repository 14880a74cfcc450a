/*
 * Answers configuration queries by delegating to the country and language repositories, and keeps
 * no state of its own.
 */
package com.telvinor.android.repositories.config;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.telvinor.android.domain.config.model.Language;
import com.telvinor.android.domain.country.Country;
import com.telvinor.android.repositories.config.country.CountryRepositoryImpl;
import com.telvinor.android.repositories.config.language.LanguageRepositoryImpl;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

public class ConfigRepositoryImpl implements ConfigRepository {
  private final CountryRepositoryImpl countryRepository;
  private final LanguageRepositoryImpl languageRepository;

  @Inject
  public ConfigRepositoryImpl(CountryRepositoryImpl countryRepository, LanguageRepositoryImpl languageRepository) {
    this.countryRepository = countryRepository;
    this.languageRepository = languageRepository;
  }

  @Override
  public Country getCountry() {
    return countryRepository.getCountry();
  }

  @Override
  public Language getCurrentLanguage() {
    return languageRepository.getCurrentLanguage();
  }

  @Override
  public boolean countryMatches(String... siteCodes) {
    Country country = getCountry();
    // A null country never matches. Otherwise the site code is turned to text and compared
    // exactly: site code 5 becomes "5", which matches ("5", "9") but not ("05"). Passing no codes
    // never matches.
    return country != null && Arrays.asList(siteCodes).contains(String.valueOf(country.getSitecode()));
  }

  @Override
  public LiveData<Country> getCountryLiveData() {
    // Each call makes a new LiveData holding the country at that moment, and a later setCountry
    // does not reach it.
    return new MutableLiveData<>(getCountry());
  }

  @Override
  public LiveData<List<Country>> getCountryList() {
    Country country = getCountry();
    // Holds a one-element list of the chosen country, or a null value before one is chosen.
    return new MutableLiveData<>(country == null ? null : Collections.singletonList(country));
  }
}
