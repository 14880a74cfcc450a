package com.telvinor.android.repositories.reorder.model

/** What a reorder puts back into the basket; no job here builds one. */
class ReorderData
