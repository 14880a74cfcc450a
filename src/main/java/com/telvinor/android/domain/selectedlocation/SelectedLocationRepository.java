package com.telvinor.android.domain.selectedlocation;

import com.telvinor.android.domain.config.model.SelectedLocation;

public interface SelectedLocationRepository {
  /** Null until the customer picks a location. */
  SelectedLocation getSelectedLocation();

  void setSelectedLocation(SelectedLocation location);
}
