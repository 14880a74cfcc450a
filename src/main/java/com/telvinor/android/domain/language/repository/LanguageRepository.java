/*
 * Gives the app's current Language, whose iso field holds its two-letter code.
 */
package com.telvinor.android.domain.language.repository;

import com.telvinor.android.domain.config.model.Language;

public interface LanguageRepository {
  Language getCurrentLanguage();
}
