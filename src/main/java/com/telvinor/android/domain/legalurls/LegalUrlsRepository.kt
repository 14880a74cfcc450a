/*
 * A legal-URLs repository type with no members, so an empty object expression satisfies it.
 */
package com.telvinor.android.domain.legalurls

interface LegalUrlsRepository
