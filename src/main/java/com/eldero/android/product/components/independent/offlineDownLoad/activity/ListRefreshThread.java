package com.eldero.android.product.components.independent.offlineDownLoad.activity;

class ListRefreshThread extends Thread {
	final OfflineListHandler handler;
	ListRefreshThread(OfflineListHandler mListHandler){
		handler = mListHandler;
	}   
	@Override
	public void run() {
		// Runs downloadNext off the handler's thread, then advances currentIndex.
		handler.list.downloadNext();
		handler.list.currentIndex++;
	}
}
