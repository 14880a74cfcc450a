/*
 * An injectable class with no members, so it holds no state and does nothing.
 */
package com.telvinor.android.core.legal.usecase

import javax.inject.Inject

class GetLegalInfo @Inject constructor()
