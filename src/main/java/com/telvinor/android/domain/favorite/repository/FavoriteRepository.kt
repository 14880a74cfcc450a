/*
 * A favourites repository type with no members; AppOuterDependencies answers it with an empty
 * object.
 */
package com.telvinor.android.domain.favorite.repository

interface FavoriteRepository
