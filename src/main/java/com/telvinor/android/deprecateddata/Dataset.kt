package com.telvinor.android.deprecateddata

import com.telvinor.android.repositories.shared.request.RequestHelper
import javax.inject.Inject

/** The legacy screens' access to the web service calls. */
class Dataset @Inject constructor(val requestHelper: RequestHelper)
