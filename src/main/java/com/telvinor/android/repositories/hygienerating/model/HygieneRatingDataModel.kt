/*
 * Declares the hygiene-rating data model, a class with no members.
 */
package com.telvinor.android.repositories.hygienerating.model

class HygieneRatingDataModel
