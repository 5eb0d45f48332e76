package com.eldero.android.product.components.independent.offlineDownLoad.activity;

class ListRefreshThread extends Thread {
	final OfflineListHandler handler;
	ListRefreshThread(OfflineListHandler mListHandler){
		handler = mListHandler;
	}   
	@Override
	public void run() {
		// Advances currentIndex, then runs downloadNext off the handler's thread.
		handler.list.currentIndex++;
		handler.list.downloadNext();
	}
}
