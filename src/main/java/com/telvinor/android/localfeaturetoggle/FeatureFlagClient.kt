package com.telvinor.android.localfeaturetoggle

import javax.inject.Inject

/** The app's local feature flags; no job here asks it. */
class FeatureFlagClient @Inject constructor()
