package com.eldero.android.product.components.independent.sale.model;

import java.util.ArrayList;

/**
 * One page of the goods list (saleinfolist.do) with its filters: the goods classes (TextPair), the places
 * (PlaceItem), the orders (OrderItem) and the goods (ShopEntity).
 */
public class ResultLists {

	private final ArrayList firstList;
	private final ArrayList secondList;
	private final ArrayList thirdList;
	private final ArrayList fourthList;

	public ResultLists(ArrayList firstList, ArrayList secondList, ArrayList thirdList, ArrayList fourthList) {
		this.firstList = firstList;
		this.secondList = secondList;
		this.thirdList = thirdList;
		this.fourthList = fourthList;
	}

	public ArrayList getFirstList() {
		return firstList;
	}

	public ArrayList getSecondList() {
		return secondList;
	}

	public ArrayList getThirdList() {
		return thirdList;
	}

	public ArrayList getFourthList() {
		return fourthList;
	}
}
