/*
 * Declares an empty package-private class with no members.
 */
package com.eldero.android.product.components.independent.sale.control.adapter;

class PlaceholderItem {
}
