/*
 * Declares a user-flag repository type; it has no members to implement.
 */
package com.telvinor.android.domain.dinein.repository

interface UserFlagRepository
