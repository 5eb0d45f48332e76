package com.eldero.android.product.components;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.eldero.android.product.components.base.cardInfoList.fragment.CardInfoListFragment;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.infoContent.InfoContentFragment;
import com.eldero.android.product.components.base.infoList.fragment.InfoListFragment;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.independent.sale.control.classify.ClassifyPagerFragment;
import com.eldero.android.product.components.independent.smartbus.control.fragment.SmartBusHomeFragment;
import com.eldero.android.product.components.interaction.onlineSurvey.activity.SurveyListFragment;
import com.eldero.android.product.components.interaction.report.list.ReportListFragment;

import java.io.Serializable;

/**
 * Makes the fragment that shows an entry of the home menu (IndexFrameEntity) or of a list (InfoListEntity),
 * picked by the entry's kind (its type). The fragment gets the entry's resource and id as the arguments
 * ARG_RESOURCE_ID and ARG_ID.
 */
public class ComponentFactory {

	/** A news channel: its articles as a paged list. */
	public static final String TYPE_NEWS = "news";
	/** A card channel: its articles as cards. */
	public static final String TYPE_CARD = "card";
	/** One article, shown as its page. */
	public static final String TYPE_ARTICLE = "article";
	/** The citizens' reports, titled by the "title" argument (the entry's name when none is given). */
	public static final String TYPE_REPORT = "report";
	/** The bus lookup. */
	public static final String TYPE_BUS = "bus";
	/** The online surveys: their list. */
	public static final String TYPE_SURVEY = "survey";

	/** The shop: its goods in tabs (ClassifyPagerFragment). */
	public static final String TYPE_SALE = "sale";

	public static final String ARG_RESOURCE_ID = "resourceId";
	public static final String ARG_ID = "id";

	/** The fragment for the entity's kind, or null for an unknown kind or entity. */
	public static Fragment createFragment(Context context, Serializable entity, String from, String title) {
		String type;
		String resourceId;
		String id;
		if (entity instanceof IndexFrameEntity) {
			IndexFrameEntity frame = (IndexFrameEntity) entity;
			type = frame.getType();
			resourceId = frame.getResourceId();
			id = frame.getId();
		} else if (entity instanceof InfoListEntity) {
			InfoListEntity info = (InfoListEntity) entity;
			type = info.getType();
			resourceId = info.getResourceId();
			id = info.getId();
		} else {
			return null;
		}
		Fragment fragment;
		if (TYPE_NEWS.equals(type)) {
			fragment = new InfoListFragment();
		} else if (TYPE_CARD.equals(type)) {
			fragment = new CardInfoListFragment();
		} else if (TYPE_ARTICLE.equals(type)) {
			fragment = new InfoContentFragment();
		} else if (TYPE_BUS.equals(type)) {
			fragment = new SmartBusHomeFragment();
		} else if (TYPE_SURVEY.equals(type)) {
			fragment = new SurveyListFragment();
		} else if (TYPE_SALE.equals(type)) {
			fragment = new ClassifyPagerFragment();
		} else if (TYPE_REPORT.equals(type)) {
			fragment = new ReportListFragment();
		} else {
			return null;
		}
		Bundle args = new Bundle();
		args.putString(ARG_RESOURCE_ID, resourceId);
		args.putString(ARG_ID, id);
		args.putString("title", "".equals(title) && entity instanceof IndexFrameEntity
				? ((IndexFrameEntity) entity).getName() : title);
		fragment.setArguments(args);
		return fragment;
	}
}
