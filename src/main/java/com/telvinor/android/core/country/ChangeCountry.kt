/*
 * An injectable class with no members, so it holds no state and does nothing.
 */
package com.telvinor.android.core.country

import javax.inject.Inject

class ChangeCountry @Inject constructor()
