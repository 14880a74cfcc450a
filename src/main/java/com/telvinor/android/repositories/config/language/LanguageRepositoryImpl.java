package com.telvinor.android.repositories.config.language;

import com.telvinor.android.domain.config.model.Language;
import javax.inject.Inject;
import javax.inject.Singleton;

/** The language the app's texts and the restaurants' menus are asked in (English by default). */
@Singleton
public class LanguageRepositoryImpl implements LanguageRepository,
    com.telvinor.android.domain.language.repository.LanguageRepository {
  private volatile Language language = Language.EN;

  @Inject
  public LanguageRepositoryImpl() {
  }

  @Override
  public Language getCurrentLanguage() {
    return language;
  }

  public void setCurrentLanguage(Language language) {
    this.language = language;
  }
}
