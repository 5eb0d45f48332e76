/*
 * Intercepts every link tapped in the content web view, so the web view never loads it itself.
 * Without a network, a file URL becomes a local path, and its extension picks an intent from
 * FileIntents for an external viewer. A failed launch or an unmatched extension shows a toast.
 * With a network, the URL opens in Offline_Webview together with the entry's title. Network images
 * are allowed again once a page finishes.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eldero.android.platform.net.NetworkUtil;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.independent.offlineDownLoad.util.FileIntents;

import java.io.File;

/**
 * webview监听
 */
class ContentWebViewClient extends WebViewClient {
    final Offline_SingleContent content;
    ContentWebViewClient(Offline_SingleContent content) {
        this.content = content;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Offline, links are handed to another app; online, they open in Offline_Webview.
        if (!NetworkUtil.isNetworkAvailable(content)) {
            String path = url.replace("file:///", "/");
            File file = new File(path);
            Intent intent = new Intent();
            // The extension checks are case-sensitive, so a name ending in ".PDF" falls through to
            // the final else and its toast.
            if (url.endsWith(".xls") || url.endsWith(".xlsx")) {
                try {
                    intent = FileIntents.excelIntent(file);
                    // startActivity throws when no app can handle the intent; the catch turns that
                    // into the same toast as an unknown type.
                    content.startActivity(intent);
                } catch (Exception e) {
                    ToastHelper.getInstance().show("您的手机未安装相关软件，无法预览!", content);
                }
            } else if (url.endsWith(".doc") || url.endsWith(".docx")) {
                try {
                    intent =FileIntents.wordIntent(file);
                    content.startActivity(intent);
                } catch (Exception e) {
                    ToastHelper.getInstance().show("您的手机未安装相关软件，无法预览!", content);
                }
            } else if (url.endsWith(".ppt")||url.endsWith(".pptx")) {
                try {
                    intent =FileIntents.pptIntent(file);
                    content.startActivity(intent);
                } catch (Exception e) {
                    ToastHelper.getInstance().show("您的手机未安装相关软件，无法预览!", content);
                }
            } else if (url.endsWith(".pdf")) {
                try {
                    intent =FileIntents.pdfIntent(file);
                    content.startActivity(intent);
                } catch (Exception e) {
                    ToastHelper.getInstance().show("您的手机未安装相关软件，无法预览!", content);
                }
            } else if (url.endsWith(".mp4")) {
                try {
                    intent =FileIntents.videoIntent(file);
                    content.startActivity(intent);
                } catch (Exception e) {
                    ToastHelper.getInstance().show("您的手机未安装相关软件，无法预览!", content);
                }
            }else{
                ToastHelper.getInstance().show("您的手机未安装相关软件，无法预览!", content);
            }

        } else {
            // The URL goes in the "hudongurl" extra and the title from listEntity goes in the
            // "title" extra.
            content.startActivity(new Intent(content, Offline_Webview.class).putExtra("title",
                    content.listEntity.getTitle()).putExtra("hudongurl", url));
        }

        // True is returned on both the offline and online paths, so the web view never navigates
        // by itself.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Lets the page's network images load once the page itself has finished.
        content.webView.getSettings().setBlockNetworkImage(false);
    }
}
