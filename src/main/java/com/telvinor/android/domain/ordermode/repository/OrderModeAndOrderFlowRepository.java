package com.telvinor.android.domain.ordermode.repository;

public interface OrderModeAndOrderFlowRepository {
}
