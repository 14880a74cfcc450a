/*
 * Menu request key of restaurant and language. As a data class it keys MenuRepositoryImpl's cache,
 * so each language is held separately.
 */
package com.telvinor.android.repositories.menu.datasources

import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.repositories.service.IRequestParameters

data class MenuParameters(val restaurantId: String, val language: Language) : IRequestParameters
