package com.eldero.android.product.application.control.channel;

/**
 * The item of the two-a-row menu (ChannelTwoAdapter) that was tapped last; the first item at start.
 */
public class ChannelTwoState {

	public static int selectedPosition = 0;
}
