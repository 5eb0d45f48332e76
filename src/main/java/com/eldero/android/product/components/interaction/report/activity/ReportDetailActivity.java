/*
 * Shows one report in a WebView built from HTML strings: the author header, the report body, a
 * reply block and the comment list, plus a bottom dialog for writing a new comment. initData reads
 * the report from the launching intent. initView sets up the WebView and registers the object that
 * the page's onclick handlers call as js1. initListeners sends the detail request and the
 * comment-list request with one shared handler. loadDetailPage reads detailEntity, postTime,
 * detailTime, detailContent and replies, which this class never assigns, so they must be filled
 * before it runs. The static shouldRefresh flag is cleared on start and set on back press when a
 * login nickname is stored.
 */
package com.eldero.android.product.components.interaction.report.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.net.FileSizeUtils;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.interaction.comment.request.CommentEntity;
import com.eldero.android.product.components.interaction.comment.request.CommentRequest;
import com.eldero.android.product.components.interaction.report.model.ReportDataManager;
import com.eldero.android.product.components.interaction.report.model.ReportEntity;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@ContentView(R.layout.report_detail)
@SuppressLint("NewApi")
public class ReportDetailActivity extends BaseActivity {
    /**
     * Static, so every instance shares it and it outlives this screen; initData resets it to
     * false, and onBackPressed sets it to true only when the LOGIN preferences hold a non-empty
     * nickname.
     */
    public static boolean shouldRefresh = false;
    // 回退
    @ViewInject(R.id.top_back_rl)
    private RelativeLayout backLayout;
    // 回退图片指向
    @ViewInject(R.id.top_arrow_back_img)
    private ImageView backArrow;
    // 标题
    @ViewInject(R.id.top_title_txt)
    private TextView titleText;
    // 事项内容
    @ViewInject(R.id.fact_content_webview)
    private WebView contentWebView;
    // 评论布局
    @ViewInject(R.id.comment_write_linear)
    private LinearLayout commentLayout;
    // 详情传递的报料实体
    private ReportEntity reportEntity;
    // 要显示的详细报料实体
    ReportEntity detailEntity;
    private ReportDataManager reportManager;
    private ReportDetailJsInterface jsInterface;
    private String userName;
    String postTime;
    String detailTime;
    String detailContent;
    String reportId;
    String reportType;
    /**
     * Raw list whose elements buildRepliesHtml casts to CommentEntity; when it is null or empty,
     * the page gets no reply cards and no "more" link.
     */
    ArrayList replies;
    private Handler handler;
    private String userAvatar;
    CommentRequest commentManager;
    AlertDialog commentDialog;
    private UserModel userInfoManager;
    private UserInfoEntity userInfo;
    String userId;
    String reportStatus;
    boolean hasLoaded = false;


    @Override
    public void initData() {
        super.initData();
        ReportDetailActivity.shouldRefresh = false;
        // 初始化变量
        reportEntity = (ReportEntity) getIntent().getSerializableExtra("listEntity");
        reportId = reportEntity.getId();
        reportType = reportEntity.getType();
        userName = reportEntity.getUserName();
        userAvatar = reportEntity.getAvatarUrl();
        // Null and empty names both fall back to the guest label, so the header never shows a
        // blank name.
        if (userName == null || "".equals(userName)) {
            userName = "游客";
        }
        userInfoManager = new UserModel(this, null);
        userInfo = userInfoManager.getUserInfo();
        // With no stored user, userId stays null.
        if (userInfo != null) {
            userId = userInfo.getUserId();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        super.initView();
        backArrow.setVisibility(View.VISIBLE);
        titleText.setText("提问详情");
        jsInterface = new ReportDetailJsInterface(this,reportId,reportType);
        contentWebView.setVerticalScrollbarOverlay(true);
        // JavaScript must be on for the generated page's onclick handlers to run at all.
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setSupportZoom(true);
        contentWebView.setWebChromeClient(new WebChromeClient());
        contentWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        contentWebView.getSettings().setAllowFileAccess(true);
        contentWebView.getSettings().setLoadWithOverviewMode(true);
        // The object is registered under js1 before any page loads, because the generated HTML
        // calls window.js1.method() from the "more" link and window.js1.method1() from the video
        // placeholder.
        contentWebView.addJavascriptInterface(jsInterface, "js1");
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused and resumed along with the activity, so its page processing stops
        // while the screen is hidden.
        contentWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        contentWebView.onResume();
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initListeners() {
        super.initListeners();
        // One handler is shared by both request objects below, so the detail response and the
        // comment-list response are both delivered through the same ReportDetailHandler.
        handler = new ReportDetailHandler(this);
        reportManager = new ReportDataManager(ReportDetailActivity.this, handler);
        reportManager.requestDetail(reportId);
        // 获取评论列表
        commentManager = new CommentRequest(ReportDetailActivity.this, handler);
        commentManager.loadList(reportId, reportType, "0", "2", 0);
        backLayout.setOnClickListener(new ReportDetailBackListener(this));
        commentLayout.setOnClickListener(new ReportDetailCommentListener(this));
    }
    
    /**
     * Builds a new dialog on every call and overwrites the commentDialog reference; the listeners
     * attached here get the activity and, where needed, the dialog's EditText and counter view.
     */
    final void showCommentDialog() {
        commentDialog = new AlertDialog.Builder(this).create();
        commentDialog.setCanceledOnTouchOutside(true);
        Window window = commentDialog.getWindow();
        // show() comes before setContentView because an AlertDialog installs its own layout when
        // first shown, and that would replace a view set earlier.
        commentDialog.show();
        window.setContentView(R.layout.comment_dialog);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.GeneralDialogAnimation);
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it has no input view of its own; clearing
        // the flag lets the EditText in the custom layout bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so it opens the keyboard here only
        // if it was hidden.
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // 监听dialog消失事件获得对应值
        commentDialog.setOnDismissListener(new ReportDetailDismissListener(this));
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Setting the width to the display width, together with bottom gravity, makes the dialog
        // span the full screen width along the bottom edge.
        p.width = display.getWidth();
        window.setAttributes(p);

        // The views are looked up on the window, and only after setContentView, because they
        // belong to the comment_dialog layout.
        ImageView cancleImg = (ImageView) window.findViewById(R.id.cancle);
        ImageView submitImg = (ImageView) window.findViewById(R.id.submit);
        final EditText e = (EditText) window.findViewById(R.id.comment_edit);
        TextView changeText = (TextView) window.findViewById(R.id.change_text_num);
        // 评论提交按钮的初始化与监听
        submitImg.setOnClickListener(new ReportDetailSubmitListener(this, e));
        // 评论取消按钮的初始化与监听
        cancleImg.setOnClickListener(new ReportDetailCancelListener(this));
        // 为输入框添加字数变化监听
        e.addTextChangedListener(new ReportDetailTextWatcher(this, e, changeText));
    }
    
    /**
     * Builds the whole page as one string and loads it. The fixed head text opens the div of class
     * top, and buildHeaderHtml closes it. The reply block's div of class body is left open for
     * buildRepliesHtml to close. Call this only after detailEntity is set, since its content is
     * read directly.
     */
    public void loadDetailPage() {
        StringBuffer htmlText = new StringBuffer();
        // 抬头
        htmlText.append("<!DOCTYPE><html><head><meta name='viewport' content='width=device-width, minimum-scale=1.0, maximum-scale=1.0, user-scalable=yes"+
                "??target-densitydpi= device-width'><meta http-equiv='Content-Type' content='text/html; charset=UTF-8'><title>报料详情</title><style type='text/css'>"+
                "body{\tpadding:0;\tmargin:0;\tbackground: #EEEEEE;}"
                + ".top{\tmargin-top:10px;\tmargin-left:2%;\tmargin-right:2%;\theight: 40px;\t"
                + "background-color: white;\tpadding:10px;} "
                + ".name{\tpadding-left: 60px; }.left{\tfloat: left; }.time{\tcolor: #7F7F7F;}"
                + ".body{\tmargin-top:10px;\tmargin-left:2%;\tmargin-right:2%;\tpadding:10px;"
                + "\tmin-height: 60px;\tbackground-color: white; word-break:break-all;}.hf{\tmargin-left:2%;"
                + "\tmargin-right:2%;\tpadding:10px; \tpadding-bottom:0px;\tbackground-color: #EEEEEE;}"
                + ".line{float: top; }.hfc{\tline-height: 25px;}.reply{ \tmargin-top:10px;"
                + "\tmargin-left:2%;\tmargin-right:2%;\tbackground-color: white;\tpadding:10px; "
                + "word-break:break-all;} .more{font-family:微软雅黑;float: right; line-height:18px;}"
                + "</style> </head><body><div class='top'>  ");
        htmlText.append(buildHeaderHtml());

        //body
        htmlText.append("<div class='body'>" + replaceVideoTags(detailEntity.getContent()) +"</div>");//内容
        //回复
        htmlText.append("<div class='hf'> \t<img src='file:///android_asset/images/4.png' style='height: 20px;'/>  </div>"
                         +"<div class='body'>"
                         + "  \t<span class='time'>"+detailTime+"</span> \t<div class='hfc'>"+detailContent
                         + "\t</div>");

        // 回复人 时间
        // 内容
        // 更多评论
        htmlText.append(buildRepliesHtml());

        // clearView drops the previous rendering before the rebuilt HTML is loaded.
        contentWebView.clearView();
        contentWebView.loadDataWithBaseURL("", htmlText.toString(), "text/html", "utf-8", "");
    }

    /**
     * Both branches build the same markup except for the img src: the escaped avatar URL when
     * there is one, otherwise the bundled default image. imgStr completes the img tag's attributes
     * and closes the tag. The trailing div close ends the top div opened in loadDetailPage.
     */
    private String buildHeaderHtml() {
        String html = "";
        String imgStr = "";
        if(userAvatar != null && !"".equals(userAvatar)){
            imgStr ="/ style='width: 40px;height: 40px;border-radius:50%; overflow:hidden;' class='tx'>";
            html = html + "\t<div class='left'><img src='" + escapeHtml(userAvatar) + "'" + imgStr
                    + "</div>\t<div class='name'>" + escapeHtml(userName)
                    + "<br><span class='time' style='display:block;font-size:12px;padding-top:5px'>"
                    + postTime + "</span></div> </div>";
        }else{
            imgStr ="/ style='width: 40px;height: 40px;border-radius:50%; overflow:hidden;' class='tx'>";
            html = html + "\t<div class='left'><img src='file:///android_asset/images/moren.png'" + imgStr
                   + "</div>\t<div class='name'>" + escapeHtml(userName)
                    + "<br><span class='time' style='display:block;font-size:12px;padding-top:5px'>"
                    + postTime + "</span></div> </div>";
        }
        return html;
    }

    /**
     * When replies is null or empty, returns only the closing body and html tags. Otherwise it
     * first closes the reply block's div, then adds a "more" link that calls window.js1.method(),
     * then one reply card per CommentEntity.
     */
    private String buildRepliesHtml() {
        String html = "";
        if (replies != null && replies.size() > 0) {
            html += "</div>"
                    + "<div class='hf'>"
                    + " \t<img src='file:///android_asset/images/3.png' style='height: 20px;'/>"
                    +"<span class='more'><a id='b' data-role='button' onclick='window.js1.method()'>更多>></a><span>"
                    + "</div>";
            for (int i = 0; i < replies.size(); i++) {
                String time = "";
                String name = ((CommentEntity) replies.get(i)).getUserName();
                // The empty-string test runs first and is harmless on null because "".equals(null)
                // is false; the null check then guards Long.valueOf.
                if (!"".equals(((CommentEntity) replies.get(i)).getTime())
                        && ((CommentEntity) replies.get(i)).getTime() != null) {
                    // The time must be a decimal long string; a non-numeric value makes
                    // Long.valueOf throw NumberFormatException, and the page is not built.
                    time = FileSizeUtils.formatTime(Long.valueOf(((CommentEntity) replies.get(i)).getTime())
                            .longValue());
                }
                if ("".equals(name) || name == null) {
                    name = "游客";
                }
                html += "<div class='reply' style='min-height:60px'> <div class='line' >"
                        + "<div class='left' style='height:40px;'>"
                        + buildAvatarHtml(((CommentEntity) replies.get(i)).getAvatarUrl())
                        + "</div><div class='name' style='height:40px;'>"
                        + escapeHtml(name)
                        + "<br><span class='time' style='display:block;font-size:12px;padding-top:5px'>"
                        + time
                        + "</span></div> </div><br><div class='hfc' style='padding-left:0px;'>"
                        + escapeHtml(((CommentEntity) replies.get(i)).getContent()) + "</div></div>";
            }
        }
        html += "</body></html>";
        return html;
    }

    /**
     * Null and empty URLs both get the bundled default avatar; any other URL is escaped before it
     * goes into the single-quoted src attribute.
     */
    private String buildAvatarHtml(String url){
        String html = "";
        if("".equals(url) || url == null){
            html = "<img src='file:///android_asset/images/moren.png'"
                    + " style='width: 40px;height: 40px;border-radius:50%; overflow:hidden;' class='tx'>";
        }else{
            html = "<img src='" + escapeHtml(url)
                    + "' style='width: 40px;height: 40px;border-radius:50%; overflow:hidden;'"
                    + " class='tx'>";
        }

        return html;
    }

    /**
     * Null passes through unchanged, and string concatenation then writes it as the text null.
     * TextUtils.htmlEncode escapes <, >, &, ' and ", so names, URLs and reply text show these
     * characters as text and do not end a quoted attribute.
     */
    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    @Override
    public void onBackPressed() {
        // Reads the nickname stored under LOGIN; a non-empty one raises shouldRefresh.
        // super.onBackPressed is not called, and finish() closes the screen directly.
        SharedPreferences sp = getSharedPreferences("LOGIN", Context.MODE_PRIVATE);
        String nickname = sp.getString("nickname", "");
        if (!TextUtils.isEmpty(nickname)) {
            shouldRefresh = true;
        }
        finish();
    }
    
    /**
     * Only the first match is located, but String.replace then swaps every identical copy of that
     * matched text; video elements that differ from it stay as they are. The pattern needs a
     * single-quoted src, and .*? does not cross line breaks, so a video tag spread over several
     * lines is not matched. Null or empty input is returned as is.
     */
    public static String replaceVideoTags(String strs){
        if(!TextUtils.isEmpty(strs)){
            Pattern p = Pattern.compile("<video.*?src='[^\"]*'.*?></video>");
            Matcher matcher = p.matcher(strs);
            // 执行替换
            if (matcher.find()) {
                String demoVideoURL ="<br/><img src='file:///android_asset/images/video_default.png' "
                        + "onclick='window.js1.method1()' width='100%'/>";
                strs = strs.replace(matcher.group(), demoVideoURL);
            }
        }
        return strs;
    }

}
