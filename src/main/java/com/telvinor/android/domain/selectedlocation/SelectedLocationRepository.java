package com.telvinor.android.domain.selectedlocation;

public interface SelectedLocationRepository {
}
