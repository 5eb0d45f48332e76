/*
 * Declares an empty package-private holder class with no fields or methods.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.adapter;

class SurveyEmptyHolder {
}
