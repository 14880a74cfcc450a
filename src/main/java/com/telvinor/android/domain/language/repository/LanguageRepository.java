package com.telvinor.android.domain.language.repository;

public interface LanguageRepository {
}
