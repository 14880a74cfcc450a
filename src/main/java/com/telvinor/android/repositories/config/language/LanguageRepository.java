/*
 * Interface for reading the current language, implemented by LanguageRepositoryImpl.
 */
package com.telvinor.android.repositories.config.language;

import com.telvinor.android.domain.config.model.Language;

public interface LanguageRepository {
  Language getCurrentLanguage();
}
