/*
 * Keeps the signed-in user in a local xUtils database and sends login, registration and phone-code
 * requests over HTTP, acting as its own response callback. Each request is tagged with one of the
 * static request codes. onSuccess parses the reply by that code and posts a Message with the same
 * what to the handler given at construction. onError may show a toast and then posts
 * AppConfig.requestFailedCode instead. Stored users are matched by a type column against the
 * selected area, and removeUserInfo also signs out the matching ShareSDK platform.
 */
package com.eldero.android.product.components.base.user.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.eldero.android.R;
import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.EncryptUtils;
import com.eldero.android.platform.net.http.HttpRequest;
import com.eldero.android.platform.net.http.ResponseCallback;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.config.UrlBuilder;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.HashMap;

public class UserModel implements ResponseCallback {

    public static boolean loggedIn = false;

    /**
     * These codes tag both the HTTP call and the handler message. onSuccess dispatches on
     * them, so they must stay distinct from each other and from AppConfig.requestFailedCode.
     */
    public static int registerRequestCode = 111;
    public static int loginRequestCode = 222;
    public static int infoRequestCode = 333;

    /**
     * Receives every result as a Message, and callers read its what to tell login, register,
     * send-code and failure apart.
     */
    private Handler handler;
    private DbUtils dbManager;
    private Context context;


    public UserModel(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // Opens or creates "jmportal.db" at schema version 2 with no upgrade listener.
        dbManager = DbUtils.create(context, "jmportal.db", 2, null);
        // Debug mode makes xUtils log the SQL it runs, and allowing transactions lets its writes
        // run inside transactions.
        dbManager.configDebug(true);
        dbManager.configAllowTransaction(true);
    }

    /**
     * Returns the first stored user for the current area, or null when none match or the query
     * throws. Area 2 accepts types 2, 3 and 4, which removeUserInfo ties to QQ and the two Weibo
     * platforms. Any other area, say 5, needs type exactly 5.
     */
    public UserInfoEntity getUserInfo() {
        UserInfoEntity entity = null;
        try {
            if (AppConfig.selectedAreaId == 2) {
                entity = dbManager.findFirst(Selector.from(UserInfoEntity.class).where("type", "in", new int[]{2, 3, 4}));
            } else {
                entity = dbManager.findFirst(Selector.from(UserInfoEntity.class).where("type", "=", AppConfig.selectedAreaId));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * Inserts the user or updates the row with the same id. A DbException is only printed, so the
     * caller cannot tell that a save failed.
     */
    public void saveUserInfo(UserInfoEntity user) {
        try {
            dbManager.saveOrUpdate(user);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * The type is compared here as a string, while getUserInfo matches the same column against
     * ints. Only DbException is caught.
     */
    public void removeUserInfo(String type) {
        try {
            // Stored users of this type are deleted before the platform lookup. Types "2", "3" and
            // "4" map to QQ, Sina Weibo and Tencent Weibo. Any other type only clears the
            // database. A platform that is still valid is signed out and its cookies dropped.
            dbManager.delete(UserInfoEntity.class, WhereBuilder.b("type", "=", type));
            Platform platform = null;
            if ("3".equals(type)) {
                platform = ShareSDK.getPlatform(context, SinaWeibo.NAME);
            } else if ("4".equals(type)) {
                platform = ShareSDK.getPlatform(context, TencentWeibo.NAME);
            } else if ("2".equals(type)) {
                platform = ShareSDK.getPlatform(context, QQ.NAME);
            }
            if (platform != null && platform.isValid()) {
                platform.removeAccount(true);
                ShareSDK.removeCookieOnAuthorize(true);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the login form with site, client, device and version fields. Spaces are stripped from
     * the login id, and the password goes through EncryptUtils.encrypt. The reply reaches
     * onSuccess or onError tagged loginRequestCode. A null username throws in removeSpaces before
     * any request is made.
     */
    public void login(String username, String pwd, String type) {
        String url = UrlBuilder.getInstance().buildLoginUrl();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("siteid", AppConfig.siteId);
        map.put("clienttype", AppConfig.clientType);
        map.put("uuid", AppConfig.deviceId);
        map.put("version", AppConfig.appVersion);
        map.put("loginid", removeSpaces(username));
        map.put("password", EncryptUtils.encrypt(pwd));
        map.put("type", type);
        HttpRequest.post(url, map, loginRequestCode, this);
    }

    /**
     * Posts the entity's fields exactly as it holds them, without the space stripping or
     * encryption that login applies. The reply is tagged registerRequestCode.
     */
    public void register(UserInfoEntity user) {
        String url = UrlBuilder.getInstance().buildRegistUrl();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("siteid", AppConfig.siteId);
        map.put("clienttype", AppConfig.clientType);
        map.put("uuid", AppConfig.deviceId);
        map.put("version", AppConfig.appVersion);
        map.put("loginid", user.getUserId());
        map.put("type", user.getType());
        map.put("name", user.getUserName());
        map.put("headurl", user.getHeadUrl());
        map.put("phone", user.getPhone());
        map.put("password", user.getPassword());
        map.put("phonecode", user.getCode());
        map.put("email", user.getEmail());
        HttpRequest.post(url, map, registerRequestCode, this);
    }

    /**
     * The phone number, stripped of spaces, goes into the URL of a GET tagged infoRequestCode, so
     * the handler later gets the parsed String with that what.
     */
    public void sendPhoneCode(String phone) {
        String url = UrlBuilder.getInstance().buildSendCodeUrl(removeSpaces(phone));
        HttpRequest.get(url, infoRequestCode, this);
    }

    /**
     * A new parser is built for each reply. Register and login put a Bundle in obj, and send-code
     * puts a String. An unknown type code sends no message at all.
     */
    @Override
    public void onSuccess(Bundle bundle, int type) {
        Message msg = null;
        String response = bundle.getString(AppConstants.KEY_RESULT);
        UserResponseParser parser = new UserResponseParser(context);
        if (type == registerRequestCode) {
            Bundle data = parser.parseRegister(response);
            msg = new Message();
            msg.what = registerRequestCode;
            msg.obj = data;
            handler.sendMessage(msg);
        } else if (type == loginRequestCode) {
            Bundle data = parser.parseLogin(response);
            msg = new Message();
            msg.what = loginRequestCode;
            msg.obj = data;
            handler.sendMessage(msg);
        } else if (type == infoRequestCode) {
            String data = parser.parseSendCode(response);
            msg = new Message();
            msg.what = infoRequestCode;
            msg.obj = data;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Bundle bundle, int type) {
        String response = bundle.getString(AppConstants.KEY_RESULT);
        // The bad-net toast applies to every request. The fail toast appears only for register and
        // login. In every case the handler gets a message whose what is AppConfig.requestFailedCode,
        // which is how it tells errors apart.
        if (AppConstants.ERROR_NET.equals(response)) {
            ToastHelper.getInstance().show(context.getString(R.string.bad_net), context);
        } else if (AppConstants.ERROR_FAIL.equals(response)) {
            if (type == registerRequestCode) {
                ToastHelper.getInstance().show(context.getString(R.string.user_register_fail), context);
            } else if (type == loginRequestCode) {
                ToastHelper.getInstance().show(context.getString(R.string.user_login_fail), context);
            }
        }
        // Any other response value gets no toast but still reaches this failure message.
        Message msg = new Message();
        msg.what = AppConfig.requestFailedCode;
        handler.sendMessage(msg);
    }

    /**
     * trim drops leading and trailing whitespace, then only ASCII spaces inside are removed. For
     * example, " 138 0013 " becomes "1380013", while an inner tab stays. A null word throws
     * NullPointerException.
     */
    public String removeSpaces(String word) {
        return word.trim().replaceAll(" ", "");
    }
}
