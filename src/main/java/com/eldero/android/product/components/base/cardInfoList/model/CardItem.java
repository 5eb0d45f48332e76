package com.eldero.android.product.components.base.cardInfoList.model;

import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.util.ArrayList;

/**
 * One card of a card channel (cardinfolist.do): its layout type (1 pager, 2 centre image, 3 one large image,
 * 4 bottom image), its header tag, its article (info) and, for a pager, all its articles (infoList).
 */
public class CardItem {

	private int type;
	private CardTag tag;
	private InfoListEntity info;
	private ArrayList<InfoListEntity> infoList;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public CardTag getTag() {
		return tag;
	}

	public void setTag(CardTag tag) {
		this.tag = tag;
	}

	public InfoListEntity getInfo() {
		return info;
	}

	public void setInfo(InfoListEntity info) {
		this.info = info;
	}

	public ArrayList<InfoListEntity> getInfoList() {
		return infoList;
	}

	public void setInfoList(ArrayList<InfoListEntity> infoList) {
		this.infoList = infoList;
	}
}
