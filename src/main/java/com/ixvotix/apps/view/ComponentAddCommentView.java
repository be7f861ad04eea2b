/*
 * Lets a signed-in user post a comment on a story chapter, or a reply when a parent comment id is
 * set, and shows the result. A tap on the add button disables it, checks the text with the
 * validator and a minimum length, then calls the novel API. The API callbacks do not touch the
 * view; they post result events on the comment bus instead. The view registers on that bus while
 * attached to a window and handles those events in __bus__, which shows a snackbar, re-enables the
 * button and passes the reply to an optional callback. story_id, chapter and primary must be set
 * through the setters before a tap, since the post reads them at that moment.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import com.google.android.material.snackbar.Snackbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.activity.UserLoginActivity;
import com.ixvotix.apps.bus.CommentBus;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.model.APINovel;
import com.ixvotix.apps.view.ElementaryComponent.CustomIconedButton;
import com.squareup.otto.Subscribe;

public class ComponentAddCommentView extends RelativeLayout {
    private Context mContext;
    private CustomIconedButton btnAdd;

    private EditText txtContent;
    private View loginView;
    private View logoutView;
    private View commentAddWrapper;
    /**
     * Target ids for the post; all start at 0. A primary of 0 means a top-level comment, and any
     * other value names the comment being replied to.
     */
    private int story_id = 0;
    private int chapter = 0;
    private int primary = 0;
    WebView webView;
    /**
     * Starts as a validator that accepts any text; setValidator can replace it, but never with
     * null.
     */
    private Validator defaultValidator;
    /**
     * Optional receiver for the server reply; __bus__ calls its success or fail only after the
     * view itself has been updated.
     */
    private CallbackerJSON callback;

    public ComponentAddCommentView(Context context) {
        super(context);
        mContext = context;
        initInflate();
    }

    public ComponentAddCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initInflate();
    }

    public ComponentAddCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initInflate();
    }

    @TargetApi(21)
    public ComponentAddCommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initInflate();
    }

    /**
     * Every constructor calls this, so the child view fields and both click handlers are in place
     * before any public method can run.
     */
    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.comment_add_box, this);

        btnAdd = (CustomIconedButton) findViewById(R.id.btn_add_comment);
        txtContent = (EditText) findViewById(R.id.txt_content_comment);
        loginView = findViewById(R.id.comment_box);
        logoutView = findViewById(R.id.btn_must_login);
        commentAddWrapper = findViewById(R.id.comment_add_wrapper);

        defaultValidator = new Validator() {
            @Override
            public boolean validate(String text) {
                return true;
            }
        };

        // The login prompt opens the login screen; NEW_TASK is set so the start also works when
        // the context is not an activity.
        logoutView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent = new Intent(getContext(), UserLoginActivity.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(newIntent);
            }
        });

        btnAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a second tap while a post is pending. The button stays disabled
                // until a bus event, the validator check or the length check calls enable().
                if (!btnAdd.isEnabled()) {
                    return;
                }
                disable();

                // The text is read once here, so edits made while the post is pending do not
                // change what is sent.
                final String content = txtContent.getText().toString();

                AppDebug.log("aaa-comment-post", "id/c:[" + story_id + "/" + chapter + "/" + primary + "]'" + content + "'");

                // A rejecting validator stops the post with no message from this view; the button
                // is re-enabled so the user can edit and retry.
                if (!defaultValidator.validate(content)) {
                    enable();
                    return;
                }
                // Example: "hello" has 5 characters and is rejected with a snackbar, while
                // "hello!" has 6 and goes on to be posted.
                if (content.length() < 6) {
                    AppDebug.log("aaa-comment-post", "comment length < 6");
                    Snackbar snackHolder = Tells.snackHold(commentAddWrapper, "ความคิดเห็นต้องมากกว่า 6 ตัวอักษร", Snackbar.LENGTH_LONG);
                    // snackHold can return null, so the snackbar is shown only when one was made;
                    // its action adds no work beyond the tap on the bar.
                    if (snackHolder != null) {
                        snackHolder.setAction("ตกลง", new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    }
                    enable();
                    return;
                }

                Toast.makeText(AppContextHolder.getInstance().getContext(), "กำลังเพิ่มความคิดเห็นของคุณ...", Toast.LENGTH_SHORT).show();
                // results are posted on the comment bus: 2 = added, -2 = failed
                if (primary == 0) {
                    AppDebug.log("aaa-comment-post", "primary == 0");
                    AppDebug.logE("aaa", "primary == 0 add main comment");
                    APINovel.getInstance().addCommentByMember(story_id, chapter, content, new CallbackerJSON() {
                        @Override
                        public void success(JsonWrapper o) {
                            CommentBus.getInstance().trigger((byte) 2, new EventParams(o));
                        }

                        @Override
                        public void fail(JsonWrapper o) {
                            CommentBus.getInstance().trigger((byte) -2, new EventParams(o));
                        }

                        @Override
                        public void noConnection() {
                            // There is no response body here, so the empty wrapper is sent as the
                            // event parameter.
                            CommentBus.getInstance().trigger((byte) -2, new EventParams(JsonWrapper.EMPTY));
                        }
                    });

                } else {
                    AppDebug.log("aaa-comment-post", "primary != 0 add sub comment");
                    AppDebug.logE("aaa", "primary != 0");
                    APINovel.getInstance().addSubCommentByMember(story_id, chapter, primary, content, new CallbackerJSON() {
                        @Override
                        public void success(JsonWrapper o) {
                            CommentBus.getInstance().trigger((byte) 2, new EventParams(o));
                        }

                        @Override
                        public void fail(JsonWrapper o) {
                            CommentBus.getInstance().trigger((byte) -2, new EventParams(o));
                        }

                        @Override
                        public void noConnection() {
                            CommentBus.getInstance().trigger((byte) -2, new EventParams(JsonWrapper.EMPTY));
                        }
                    });
                }
            }
        });

        // Colors are set in code, so they override whatever the layout gives the text field.
        txtContent.setBackgroundColor(getResources().getColor(R.color.White));
        txtContent.setTextColor(getResources().getColor(R.color.Black));

        // Picks the login or comment panel once at build time; nothing in this class listens for
        // login changes, so callers must call renderLoginStateChange again after one.
        renderLoginStateChange();
    }

    /**
     * The disabled state doubles as the pending flag: the click handler returns early while the
     * button is off.
     */
    public void disable() {
        btnAdd.setEnabled(false);
        btnAdd.setBackgroundColor(getResources().getColor(R.color.DekDCream));
    }

    /**
     * Replaces this view's layout params so it sits below the sibling with wrapper_id,
     * wrap_content both ways; this assumes the parent is a RelativeLayout.
     */
    public void setWrapper(int wrapper_id) {
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        p.addRule(RelativeLayout.BELOW, wrapper_id);
        setLayoutParams(p);
    }

    public void enable() {
        btnAdd.setEnabled(true);
        btnAdd.setBackgroundColor(getResources().getColor(R.color.DekDOrange));
    }

    public void setStory(int story_id) {
        this.story_id = story_id;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    /**
     * Sets both ids at once, the same as calling setStory and then setChapter.
     */
    public void setChapter(int story_id, int chapter) {
        this.story_id = story_id;
        this.chapter = chapter;
    }

    public void setPrimary(int primary) {
        this.primary = primary;
    }


    public void setWebview(WebView webView) {
        this.webView = webView;
    }

    public void renderLoginStateChange() {
        if (!DDUser.getInstance().isLogin()) {
            loginView.setVisibility(GONE);
            logoutView.setVisibility(VISIBLE);
        } else {
            loginView.setVisibility(VISIBLE);
            logoutView.setVisibility(GONE);
        }
    }

    /**
     * Null is ignored, so the current validator, at first one that accepts all text, stays in
     * place.
     */
    public void setValidator(Validator v) {
        if (v != null) {
            this.defaultValidator = v;
        }
    }

    /**
     * The bus calls this for EventParams posted while the view is registered; only event 2 (post
     * added) and event -2 (post failed) are acted on, and any other code is ignored.
     */
    @Subscribe
    public void __bus__(EventParams eventParams) {
        if (eventParams.isEvent((byte) 2)) {
            JsonWrapper o = eventParams.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
            AppDebug.log("aaa", "addCommentByMember: " + o);

            if (o != null) {
                // A missing acknowledged value counts as false. Example:
                // {data:{acknowledged:true}} shows the success text and clears the field, while
                // {data:{errorMessage:"x"}} shows x and keeps the draft.
                Boolean acknowledged = o.get("data").get("acknowledged", Boolean.class);
                acknowledged = (acknowledged != null && acknowledged == true);
                String text = acknowledged ? "เพิ่มความคิดเห็นแล้ว ระบบจะแสดงผลใน 5 นาทโดยไม่ต้องแสดงความเห็นซ้ำ" : o.get("data").get("errorMessage", String.class, "ไม่สามารถแสดงความคิดเห็นได้ในขณะนี้");

                final Snackbar snackHolder = Tells.snackHold(commentAddWrapper, text, Snackbar.LENGTH_LONG);
                if (snackHolder != null) {
                    snackHolder.setAction("ตกลง", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            snackHolder.dismiss();
                        }
                    }).show();
                }

                // The button is re-enabled whether or not the server accepted, ending the pending
                // state the click began.
                enable();

                // The draft is cleared only on acceptance, so a refused comment can be edited and
                // sent again.
                if (acknowledged) {
                    txtContent.setText("");
                    txtContent.clearFocus();
                }

                if (callback != null) {
                    callback.success(o);
                }
            }
        } else if (eventParams.isEvent((byte) -2)) {
            JsonWrapper o = eventParams.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
            AppDebug.log("aaa", "addCommentByMember fail: " + o);

            // The message comes from data.errors when it is present; otherwise the built-in
            // default text is shown.
            String text = o.get("data").get("errors", String.class, "เกิดเหตุผิดพลาดในการเชื่อมต่อ กรุณาลองใหม่ภายหลัง");

            final Snackbar snackHolder = Tells.snackHold(commentAddWrapper, text, Snackbar.LENGTH_LONG);
            if (snackHolder != null) {
                snackHolder.setAction("ตกลง", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackHolder.dismiss();
                    }
                }).show();
            }

            enable();

            // Unlike the success path, the text is kept here; only focus is dropped.
            txtContent.clearFocus();

            if (callback != null) {
                callback.fail(o);
            }
        }
    }

    public void setCallback(CallbackerJSON callback) {
        this.callback = callback;
    }

    /**
     * Registration follows attachment, so only a view that is in a window handles post results.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommentBus.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CommentBus.getInstance().unregister(this);
    }

    /**
     * Hook for extra checks on the text before posting; returning false cancels the post without a
     * message.
     */
    public static abstract class Validator {
        public abstract boolean validate(String text);
    }
}
