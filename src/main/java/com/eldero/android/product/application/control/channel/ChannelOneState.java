package com.eldero.android.product.application.control.channel;

/**
 * The row of the one-a-row menu (ChannelOneAdapter) that was tapped last; the first row at start.
 */
public class ChannelOneState {

	public static int selectedPosition = 0;
}
