/*
 * Turns the JSON text of two comment responses into toasts and a Handler message. parsePostResult
 * reports whether a new comment was accepted, and parseCommentList builds a list of CommentEntity
 * objects. Both methods show any toast first, using the stored context, and then send one Message
 * to the given handler, so the UI learns the outcome on that handler's thread. Any exception while
 * parsing becomes an empty message with AppConfig.requestFailedCode, the same code that
 * CommentRequest.onError sends.
 */
package com.eldero.android.product.components.interaction.comment.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.config.AppConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** 评论请求的解析类 */
public class CommentParser {
    /**
     * Used only to show toasts.
     */
    private Context context;

    public CommentParser(Context context) {
        this.context = context;
    }

    /** 评论发表后的结果解析 */
    public void parsePostResult(String result, Handler handler) {
        try {
            String message = "";
            boolean isAutoaudit = false;
            Message msg = new Message();
            // A result that is not a JSON object, or has no "result" key, throws; the catch then
            // sends AppConfig.requestFailedCode, as a failed request does.
            JSONObject subObj = new JSONObject(result);
            // Only the string "true" counts as success, and a JSON boolean true fails this equals
            // test. When the result is "true", a missing "autoaudit" makes get throw, so that body
            // also ends in the catch.
            if ("true".equals(subObj.get("result"))) {
                if ("true".equals(subObj.get("autoaudit"))) {
                    isAutoaudit = true;
                    ToastHelper.getInstance().show("评论成功", context);
                } else if ("false".equals(subObj.get("autoaudit"))) {
                    isAutoaudit = false;
                    ToastHelper.getInstance().show("评论成功，待审核", context);
                }
                // obj is a Boolean, true only when autoaudit was "true". An unrecognised autoaudit
                // value shows no toast but still sends POST_REQUEST with false.
                msg.obj = isAutoaudit;
                msg.what = CommentRequest.POST_REQUEST;
            } else {
                // A missing or null message leaves the empty default, so the generic "评论失败" toast
                // is shown instead.
                if (!subObj.isNull("message")) {
                    message = subObj.getString("message");
                }
                if (message == null || "".equals(message)) {
                    ToastHelper.getInstance().show("评论失败", context);
                } else {
                    ToastHelper.getInstance().show(message, context);
                }
                // No obj is attached on failure, so only msg.what tells the UI that the post
                // failed.
                msg.what = AppConfig.requestFailedCode;
            }
            // 告知UI更改是否发表成功
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(AppConfig.requestFailedCode);
        }
    }

    /** 评论列表结果解析 */
    public void parseCommentList(String result, Handler handler) {
        try {
            ArrayList<CommentEntity> commentList = new ArrayList<CommentEntity>();
            Message msg = new Message();
            JSONObject subObj = new JSONObject(result);
            // The server notice is shown only when both modecode and message are present, and
            // parsing goes on regardless, so a notice can arrive together with a list.
            if (!subObj.isNull("modecode") && !subObj.isNull("message")) {
                ToastHelper.getInstance().show(subObj.getString("message"), context);
            }
            // Without infolist, an empty list is still sent under LIST_REQUEST, which the UI can
            // tell apart from the failure code.
            if (!subObj.isNull("infolist")) {
                JSONArray jsonArray = subObj.getJSONArray("infolist");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject entity = jsonArray.getJSONObject(i);
                    CommentEntity comment = new CommentEntity();
                    // Each field is copied only when present and non-null, so an absent key leaves
                    // the entity's default value. Entries keep the server's order.
                    if (!entity.isNull("commentid")) {
                        comment.setCommentId(entity.getString("commentid"));
                    }
                    if (!entity.isNull("clienttype")) {
                        comment.setClientType(entity.getString("clienttype"));
                    }
                    if (!entity.isNull("context")) {
                        comment.setContext(entity.getString("context"));
                    }
                    if (!entity.isNull("infotime")) {
                        comment.setInfoTime(entity.getString("infotime"));
                    }
                    if (!entity.isNull("address")) {
                        comment.setAddress(entity.getString("address"));
                    }
                    if (!entity.isNull("nameimage")) {
                        comment.setNameImage(entity.getString("nameimage"));
                    }
                    if (!entity.isNull("name")) {
                        comment.setName((entity.getString("name")));
                    }
                    // An empty goodnum counts as 0. A non-numeric one makes parseInt throw, which
                    // ends parsing, and AppConfig.requestFailedCode is sent instead of a list.
                    if (!entity.isNull("goodnum")) {
                        String goodNum = entity.getString("goodnum");
                        if (goodNum != null && !"".equals(goodNum)) {
                            comment.setGoodNum(Integer.parseInt(goodNum));
                        } else {
                            comment.setGoodNum(0);
                        }
                    }
                    if (!entity.isNull("isgood")) {
                        comment.setIsGood(entity.getString("isgood"));
                    }
                    commentList.add(comment);
                }
            }
            msg.what = CommentRequest.LIST_REQUEST;
            msg.obj = commentList;
            // 通知评论列表更新UI
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(AppConfig.requestFailedCode);
        }
    }

}
