package com.ixvotix.apps.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.ixvotix.apps.R;
import app.ui.callback.ToolbarProvider;
import com.ixvotix.apps.fragment.core.BaseFragment;

public class NovelCannotReadFragment extends BaseFragment {


    public static final byte DISPLAY_AS_NOTFOUND = 1;
    public static final byte DISPLAY_AS_BANNED = 2;
    private static final String ARG_MODE = "mode";
    private Toolbar mToolbar;
    private byte mode;

    public static NovelCannotReadFragment newInstance(Bundle savedInstanceState, byte mode) {
        NovelCannotReadFragment fragment = new NovelCannotReadFragment();
        Bundle args = savedInstanceState == null ? new Bundle() : new Bundle(savedInstanceState);
        args.putByte(ARG_MODE, mode);
        fragment.setArguments(args);
        fragment.mode = mode;
        return fragment;
    }

    //MainContainner
    private WebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**inflate your UI layout**/
        View rootView = inflater.inflate(R.layout.fragment_cannotread, container, false);
        if (getArguments() != null) {
            mode = getArguments().getByte(ARG_MODE, mode);
        }
        initInstances(rootView);
        return rootView;
    }


    /* Initialize instances */
    private void initInstances(View rootView) {
        boolean isOwner = true;
        mWebView = (WebView)rootView.findViewById(R.id.mainContainner);
        mWebView.loadDataWithBaseURL(null, getHtml(mode,isOwner), "text/html", "UTF-8", null);

        /**********ToolBar**********/

        mToolbar = ((ToolbarProvider) getActivity()).getmToolbar();
        mToolbar.setBackgroundDrawable(new ColorDrawable(Color.argb(255,243,105,21)));
        mToolbar.setTitleTextColor(Color.argb(255,255,255,255));
    }

    /**********Standard Fragment syntax*****************/
    @Override
    public void onStart() {
        super.onStart();
    }


    private String getHtml(byte mode,boolean isOwner) {


        //HTML CSS FONTAWESOME FOR ICON

        String header = "<style type=\"text/css\">/*<![CDATA[*/" +
                "@font-face{font-family:'FontAwesome';" +
                "src:url('http://static.novelsite.example/assets/vendor/fontawesome/font/fontawesome-webfont.eot?v=4.2.0');" +
                "src:url('http://static.novelsite.example/assets/vendor/fontawesome/font/fontawesome-webfont.eot?#iefix&v=4.2.0') format('embedded-opentype'),url('http://static.novelsite.example/assets/vendor/fontawesome/font/fontawesome-webfont.woff?v=4.2.0') format('woff'),url('http://static.novelsite.example/assets/vendor/fontawesome/font/fontawesome-webfont.ttf?v=4.2.0') format('truetype'),url('http://static.novelsite.example/assets/vendor/fontawesome/font/fontawesome-webfont.svg#fontawesomeregular?v=4.2.0') format('svg');" +
                "font-weight:normal;" +
                "font-style:normal}" +
                "#banned-area{text-align:center;font-family:Tahoma,'Helvetica Neue',Helvetica,Arial,sans-serif}" +
                "#banned-area .title{color:#717070;font-weight:bold;font-size:24px!important;margin:15px 0 0 0;line-height:34px!important}" +
                "#banned-area .message{font-size:14px!important;color:#7e7d7d;line-height:20px!important;margin:8px 0 0 0}" +
                "#banned-area .message.ps{color:#ababab;font-size:13px!important;line-height:18px!important}" +
                "#banned-area .message.ps.line{border-top:solid 1px #f3f3f3;padding-top:20px}" +
                "#banned-area .view-more{display:inline-block;text-decoration:none;color:#999;line-height:34px!important;font-size:14px!important;border:solid 1px #cdcaca;padding:0 30px;margin:15px 0}" +
                "#banned-area .view-more:hover,#banned-area .view-more:active{background-color:#f36915;color:#FFF;border:solid 1px #dd5808}" +
                "#banned-area .link-more{color:#f36915;text-decoration:none;font-size:14px!important;line-height:20px!important}" +
                "#banned-area .link-more.secret{font-size:13px!important}" +
                "#banned-area .image{background-image:url('http://www.novelsite.example/assets/writer/images/apps/banned.png');background-repeat:no-repeat;display:inline-block;width:140px;height:112px;background-size:contain;margin-top:40px}" +
                "#banned-area .icon-fa-angle-right:before{font-family:FontAwesome;content:\"\\f105\";font-style:normal;font-size:15px!important;display:inline-block;margin-left:3px;line-height:15px!important}" +
                "/*]]>*/</style>\n";

        String bannedpart_4 = "" +
                "<div id=\"banned-area\" class=\"\">\n" +
                "<i class=\"image\"></i>\n" +
                "<h1 class=\"title\">"+"ขออภัยในความไม่สะดวกค่ะ"+"</h1>\n" +
                "<p class=\"message\">\n" +
                (mode==DISPLAY_AS_BANNED?"บทความนี้ไม่สามารถอ่านได้ชั่วคราว<br/>\n" +
                "เนื่องจากมีเนื้อหาบางส่วนที่รอนักเขียนปรับแก้<br/>\n" +
                "ให้เป็นไปตามเงื่อนไขของเว็บไซต์":"บทความนี้ไม่สามารถใช้งานได้<br/>\n" +
                "เนื่องจากไม่มีบทความนี้อยู่ หรือ<br/>\n" +
                "เจ้าของผลงานได้ทำการลบบทความนี้ออกจากระบบ")+
                "</p>\n" +
                "<a href=\"http://www.novelsite.example/writer/rules/\" class=\"view-more\">อ่านเงื่อนไขของเว็บไซต์ <i class=\"icon-fa-angle-right\"></i></a>\n" +
                (isOwner?("<p class=\"message ps line\">\n" +
                "นักเขียนเจ้าของผลงาน<br>\n" +
                "สามารถติดตามสาเหตุได้ที่กล่อง<a href=\"#\" class=\"link-more secret\">ข้อความลับ</a>ค่ะ\n" +
                "</p>\n"):"")+
                "<p class=\"message ps\">\n" +
                "หากมีข้อสงสัย หรือร้องเรียน<br>\n" +
                "ติดต่อได้ที่ <a href=\"mailto:support@novelsite.example\" class=\"link-more secret\">support@novelsite.example</a> ค่ะ\n" +
                "</p>\n" +
                "</div>";



        String reader_frame_top = "<html>\n" +
                "<head>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "<style>body{padding:0;margin:0}" +
                "p,div{line-height:2em!important;word-wrap:break-word}img{max-width:100%!important}" +
                "#dd-novel-wrapper_fontsize.textsize-small *{font-size:14px!important}" +
                "#dd-novel-wrapper_fontsize.textsize-normal *{font-size:18px!important}" +
                "#dd-novel-wrapper_fontsize.textsize-large *{font-size:22px!important}" +
                "#dd-novel-wrapper_fontsize.textsize-xlarge *{font-size:26px!important}" +
                "#dd-novel-wrapper_fontsize.textsize-xxlarge *{font-size:30px!important}" +
                "#dd-novel-wrapper_lineheight.lineheight-1 *{line-height:1.8em!important}" +
                "#dd-novel-wrapper_lineheight.lineheight-2 *{line-height:2.3em!important}" +
                "#dd-novel-wrapper_lineheight.lineheight-3 *{line-height:2.8em!important}" +
                "#main-article.nightmode{color:#999!important;background:#1f1f1f}" +
                "#main-article.nightmode *{color:#999!important}" +
                "#main-article .MsoNormal{margin:0!important}" +
                "</style>\n" +
                "</head>\n" +
                "<body class=\"\" style=\"\">\n" +
                "<div id=\"dd-novel-wrapper_fontsize\" class=\"textsize-normal\">\n" +
                "<div id=\"dd-novel-wrapper_lineheight\" class=\"lineheight-1\">\n" +
                "<article id=\"main-article\">\n";

        String reader_frame_bottom = " </article>\n" +
                "</div>\n" +
                "</div>\n" +
                "<script type=\"text/javascript\">function changeTextSize(a){var b=document.getElementById(\"dd-novel-wrapper_fontsize\");b.setAttribute(\"class\",\"\");switch(a){case\"small\":case 1:b.setAttribute(\"class\",\"textsize-small\");break;case\"normal\":case 2:b.setAttribute(\"class\",\"textsize-normal\");break;case\"large\":case 3:b.setAttribute(\"class\",\"textsize-large\");break;case\"xlarge\":case 4:b.setAttribute(\"class\",\"textsize-xlarge\");break;case\"xxlarge\":case 5:b.setAttribute(\"class\",\"textsize-xxlarge\");break}}function changeLineHeight(a){var b=document.getElementById(\"dd-novel-wrapper_lineheight\");b.setAttribute(\"class\",\"\");switch(a){case\"small\":case 1:b.setAttribute(\"class\",\"lineheight-1\");break;case\"normal\":case 2:b.setAttribute(\"class\",\"lineheight-2\");break;case\"large\":case 3:b.setAttribute(\"class\",\"lineheight-3\");break}}function nightMode(a){if(a){document.getElementById(\"main-article\").setAttribute(\"class\",\"nightmode\")}else{document.getElementById(\"main-article\").setAttribute(\"class\",\"\")}}function setWrapperPadding(c,b){if(isNaN(c)){return}b=typeof b===\"string\"?b:\"px\";function a(e,d,f){e.setAttribute(\"style\",d+\":\"+f+\";\")}a(document.getElementById(\"dd-novel-wrapper\"),\"padding\",\"0 \"+c+b)}document.addEventListener(\"scroll\",function(a){if(document.body.scrollHeight==document.body.scrollTop+window.innerHeight){if(typeof window.external.notify!=\"undefined\"){window.external.notify(\"ok\")}}});" +
                "</script>\n" +
                "<div style=\"text-indent:-9999px\">\n" +
                "<iframe src=\"/writer/statcode.php?page=writer_novel_chapter&amp;bgc=transparent\" width=\"22\" height=\"22\" frameborder=\"0\" scrolling=\"no\"> </iframe>\n" +
                "</div>\n" +
                "</body>\n" +
                "</html>";

        // The message sits inside the reader frame
        return reader_frame_top + header + bannedpart_4 + reader_frame_bottom;
    }

}
