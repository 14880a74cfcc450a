package com.telvinor.android.ageverification.uimodel

/** The age-consent prompt a reorder can require; no job here builds one. */
class ConsentRequiredUiModel
