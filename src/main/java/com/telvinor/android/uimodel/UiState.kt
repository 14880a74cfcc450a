package com.telvinor.android.uimodel

/**
 * What a screen shows: the loaded [Success.data], or an error.
 */
sealed class UiState<out T> {
    data class Success<out T>(val data: T) : UiState<T>()
    class Error : UiState<Nothing>()
}
