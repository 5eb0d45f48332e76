/*
 * Sends the two comment requests through HttpRequest and routes each reply back to one Handler.
 * loadList issues a GET and postComment a POST, each tagged with its request code and with this
 * object as the callback. onSuccess picks the matching CommentParser method by that code, while
 * onError shows a toast and sends AppConfig.requestFailedCode. Because both requests share one
 * handler, the UI tells the outcomes apart by msg.what.
 */
package com.eldero.android.product.components.interaction.comment.request;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.R;
import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.http.HttpRequest;
import com.eldero.android.platform.net.http.ResponseCallback;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.config.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

/** 评论请求类 */
public class CommentRequest implements ResponseCallback {
    /**
     * Both codes are passed as the request code and come back in onSuccess/onError to pick the
     * parser. They are also sent as msg.what on success, so they must differ from each other and
     * from AppConfig.requestFailedCode.
     */
    public static int LIST_REQUEST = 111;// 评论列表请求
    public static int POST_REQUEST = 222;// 评论请求
    private Context context;
    private Handler handler;

    public CommentRequest(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /** 加载评论列表 */
    public void loadList(String titleId, String resourceId, String lgname, String ctype, int nowPage) {
        // Only resourceId passes through Uri.encode before UrlBuilder gets it, and the other
        // arguments go in as given.
        String url = UrlBuilder.getInstance().buildCommentListUrl(titleId, Uri.encode(resourceId), lgname, ctype, nowPage);
        System.out.println("asdasdas" + url);
        HttpRequest.get(url, LIST_REQUEST, this);
    }

    /** 发表评论 */
    public void postComment(String titleId, String resourceId, String content, String address, String lgname,
            String ctype) {
        String url = UrlBuilder.getInstance().buildCommentAddUrl();
        Map<String, String> params = new HashMap<String, String>();
        // The first four entries come from AppConfig fields and the rest are the caller's
        // arguments, with the comment text sent under the key "context".
        params.put("siteid", AppConfig.siteId);
        params.put("clienttype", AppConfig.clientType);
        params.put("uuid", AppConfig.deviceId);
        params.put("version", AppConfig.appVersion);
        params.put("titleid", titleId);
        params.put("resourceid", resourceId);
        params.put("context", content);
        params.put("address", address);
        params.put("lgname", lgname);
        params.put("ctype", ctype);
        HttpRequest.post(url, params, POST_REQUEST, this);
    }

    // 获取返回数据成功后，根据请求的类型（请求列表或者请求发表评论）进行相应的解析
    @Override
    public void onSuccess(Bundle bundle, int requestCode) {
        String result = bundle.getString(AppConstants.KEY_RESULT);
        // A new parser is made for each reply. A request code that matches neither constant is
        // dropped, and the handler then gets no message.
        CommentParser parser = new CommentParser(context);
        if (requestCode == POST_REQUEST) {
            parser.parsePostResult(result, handler);
        } else if (requestCode == LIST_REQUEST) {
            parser.parseCommentList(result, handler);
        }
    }

    @Override
    public void onError(Bundle bundle, int requestCode) {
        String result = bundle.getString(AppConstants.KEY_RESULT);
        // A network error shows the bad_net string. A plain failure shows a toast only for a post,
        // so a failed list load is silent, and any other result shows nothing. The failure message
        // below is sent in every case.
        if (AppConstants.ERROR_NET.equals(result)) {
            ToastHelper.getInstance().show(context.getString(R.string.bad_net), context);
        } else if (AppConstants.ERROR_FAIL.equals(result)) {
            if (requestCode == POST_REQUEST) {
                ToastHelper.getInstance().show("评论失败", context);
            }
        }
        // 通知UI更新
        Message msg = new Message();
        msg.what = AppConfig.requestFailedCode;
        handler.sendMessage(msg);
    }

}
