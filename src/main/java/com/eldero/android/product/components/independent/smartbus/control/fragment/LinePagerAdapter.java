/*
 * Serves pages and titles from two arrays given at construction. The arrays must be the same
 * length, since the page count comes from pages alone and each title is looked up by the same
 * position.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The pages of the bus lookup's tab page, with their titles.
 */
class LinePagerAdapter extends FragmentPagerAdapter {
	final Fragment[] pages;
	final String[] titles;

	LinePagerAdapter(FragmentManager manager, Fragment[] pages, String[] titles) {
		super(manager);
		this.pages = pages;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return pages[position];
	}

	@Override
	public int getCount() {
		return pages.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
