/*
 * Lets a user ask the server to send the account confirmation email again. The screen opens in one
 * of two modes, chosen by whether an email was passed in the arguments: a read-only display of
 * that address, or an editable field the user must fill in. Each edit and each confirm click runs
 * the same validation, which also enables or disables the confirm button. A valid confirm click
 * hides the keyboard and posts the address through the register API. The reply's status and error
 * code decide which snackbar, dialog or toast the user sees.
 */
package com.ixvotix.apps.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.apps.R;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.model.APIRegister;
import com.ixvotix.apps.view.EditTextRegister;

public class RegisterConfirmEmailFragment extends BaseFragment {
    private EditTextRegister edtEmail;
    private TextView tvHerdaer;
    private TextView tvDetail;
    private TextView tvCaptionGetEmail;
    private TextView tvSentEmail;
    private RelativeLayout layoutConfirmEmail;
    private Button btnConfirmEmail;
    private Context context;

    Toast toastStatus;

    /**
     * Holds the "email" argument read in onCreateView. It is null when the fragment was built by
     * the no-argument factory, and that selects the editable resend mode in initInstance.
     */
    String emailSent = "";

    /**
     * Only afterTextChanged does any work, so validation runs once per edit, after the field
     * already holds the new text.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            validateEmail();
        }
    };

    /**
     * Hides the soft keyboard when the inner edit text loses focus. Focus changes on other views
     * are ignored.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (view == edtEmail.getEditText()) {
                if (hasFocus == false) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == tvSentEmail) {
            } else if (view == btnConfirmEmail) {
                // Validates again here rather than trusting the button's enabled state, so the
                // request only goes out for an address that passes the pattern at click time.
                boolean emailValid = validateEmail();
                if (emailValid == true) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    resendEmail();
                } else {
                    Tells.alert(AppContextHolder.getInstance().getContext().getString(R.string.error_msg_email_invalid_format));
                }
            }
        }
    };

    /**
     * Puts an empty bundle in place so that getArguments() in onCreateView is not null. The
     * missing "email" key then reads back as null.
     */
    public static RegisterConfirmEmailFragment newInstance() {
        RegisterConfirmEmailFragment fragment = new RegisterConfirmEmailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static RegisterConfirmEmailFragment newInstance(String email) {
        RegisterConfirmEmailFragment fragment = new RegisterConfirmEmailFragment();
        Bundle args = new Bundle();
        args.putString("email", email);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_confirm_email, container, false);
        // Must run before initInstance, which picks the layout mode from this value.
        emailSent = getArguments().getString("email");
        initInstance(view);
        return view;
    }

    private void initInstance(View rootView) {
        edtEmail = (EditTextRegister) rootView.findViewById(R.id.edtEmail);
        tvHerdaer = (TextView) rootView.findViewById(R.id.tvHeader);
        tvDetail = (TextView) rootView.findViewById(R.id.tvDetail);
        tvCaptionGetEmail = (TextView) rootView.findViewById(R.id.tvCaptionGetEmail);
        tvSentEmail = (TextView) rootView.findViewById(R.id.link_send_email);
        layoutConfirmEmail = (RelativeLayout) rootView.findViewById(R.id.layout_confirm_email);
        btnConfirmEmail = (Button) rootView.findViewById(R.id.btnConfirmEmail);

        // Keeps a context that the string lookups in validateEmail also use, so validation depends
        // on initInstance having run first.
        context = AppContextHolder.getInstance().getContext();

        // Editable mode for a null or empty address. The button starts disabled and only the text
        // watcher's validation can enable it.
        if (emailSent == null || emailSent.isEmpty() == true) {
            edtEmail.setEnabled(true);
            edtEmail.setInputType("email");
            tvHerdaer.setText(AppContextHolder.getInstance().getContext().getString(R.string.text_confirm_email_case_resend));
            tvDetail.setText(context.getString(R.string.text_resend_require_email));
            tvCaptionGetEmail.setVisibility(View.GONE);
            tvSentEmail.setVisibility(View.GONE);
            btnConfirmEmail.setVisibility(View.VISIBLE);
            edtEmail.setHintText("Email");
            edtEmail.showHintText();
            btnConfirmEmail.setEnabled(false);
        } else {
            // Prefilled mode: the given address is shown but cannot be edited, and the link and
            // caption that relate to an email already sent are made visible.
            edtEmail.setValue(emailSent);
            edtEmail.setHintText("Email");
            edtEmail.setEnabled(false);
            tvHerdaer.setText(context.getString(R.string.text_confirm_email));
            tvDetail.setText(context.getString(R.string.text_sent_to_email_1));
            tvCaptionGetEmail.setVisibility(View.VISIBLE);
            tvSentEmail.setVisibility(View.VISIBLE);
        }

        // The listeners are attached after the field has been filled. Calling setValue earlier
        // therefore does not trigger validation.
        tvSentEmail.setOnClickListener(clickListener);
        btnConfirmEmail.setOnClickListener(clickListener);
        edtEmail.getEditText().addTextChangedListener(textWatcher);
        edtEmail.getEditText().setOnFocusChangeListener(focusChangeListener);

    }

    /**
     * Returns whether the trimmed field text is a valid address. As a side effect it sets the
     * field's error text and the confirm button's enabled state to match. Empty input is treated
     * the same as a bad format: it shows the format error and disables the button.
     */
    private boolean validateEmail() {

        String email = edtEmail.getValue().toString().trim();
        if (email.isEmpty() == false) {
            if (isValidEmail(email) == true) {
                edtEmail.showErrorText("");
                edtEmail.showHintTextGreen();
                btnConfirmEmail.setEnabled(true);
                return true;
            } else {
                edtEmail.showErrorText(context.getString(R.string.error_msg_email_invalid_format));
                btnConfirmEmail.setEnabled(false);
                return false;
            }
        } else {
            edtEmail.showErrorText(context.getString(R.string.error_msg_email_invalid_format));
            btnConfirmEmail.setEnabled(false);
            return false;
        }
    }

    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Builds a one-button dialog with title t and message m. The button's listener is empty, and
     * an AlertDialog is dismissed by default when one of its buttons is clicked.
     */
    private void showDialogError(String t, String m){
            AlertDialog.Builder mB = new AlertDialog.Builder(getActivity(), R.style.DDNormalDialog);
            mB.setTitle(t);
            mB.setMessage(m);
            mB.setPositiveButton("ตกลง", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            mB.show();
    }

    /**
     * Shows a progress snackbar, then sends the trimmed field value. The result reaches the user
     * through one of three callbacks: success, fail or noConnection.
     */
    private void resendEmail() {
        // The third argument gives this snackbar a 1000 ms duration. The success snackbar below
        // takes Tells' default instead.
        Tells.snacking(layoutConfirmEmail, "กำลังส่ง...", 1000);
        factoryAPI(APIRegister.class).resend(edtEmail.getValue().toString().trim(), new CallbackerJSON() {
            // Reaching success only means the server gave a response. The outcome itself is
            // data.status, and when it is false, data.err_code is read as a string to choose the
            // message.
            @Override
            public void success(JsonWrapper successData) {
                // success or fail
                boolean status = successData.get("data").get("status",boolean.class);
                AppDebug.log("resend", "resend email sussess");
                if (status == true) {
                    Tells.snacking(layoutConfirmEmail, "ส่ง Email ยืนยันเรียบร้อย");
                } else {
                    AppDebug.log("RESEND_EMAIL", "MyJSON : " + successData.toString());
                    String err_code = successData.get("data").get("err_code",String.class);

                    // Codes 100, 301 and 101 open a dialog, while 102 and 401 show a long toast
                    // that includes the code. Any other code has no case here, so the user sees
                    // nothing beyond the earlier snackbar.
                    switch (err_code) {
                        case "100":
                            showDialogError("ขอ Email ยืนยันไม่สำเร็จ", "ระบบไม่สามารถส่งเมลยืนยันอีกครั้งได้เนื่องจากคุณยังไม่ได้กรอก Email กรุณากรอก Email ของคุณเพื่อขอรับเมลใหม่อีกครั้ง");
                            break;
                        case "301":
                            showDialogError("Email ถูกส่งออกไปเรียบร้อยแล้ว", "คุณสามารถยืนยันจาก Email ที่เราส่งไป จากนั้นสามารถใช้สมาชิกเด็กดีได้ปกติ หากคุณยังไม่ได้รับอีเมลยืนยันใหม่จากเรา สามารถขอรับเมลใหม่อีกครั้งหลังจากนี้ 5 นาที");
                            break;
                        case "101":
                            showDialogError("ขอ Email ยืนยันไม่สำเร็จ", "ระบบไม่สามารถส่งเมลยืนยันอีกครั้งได้เนื่องจาก Email นี้ไม่มีในระบบหรือถูกยืนยันไปแล้ว");
                            break;
                        case "102":
                            Toast.makeText(getActivity(), "102 : ไม่พบ code activate", Toast.LENGTH_LONG).show();
                            break;
                        case "401":
                            Toast.makeText(getActivity(), "401 : mail service error. cannot send email, please try again later", Toast.LENGTH_LONG).show();
                            break;
                    }

                }
            }

            // Calls the base handler first, then logs and shows a generic error dialog.
            @Override
            public void fail(final JsonWrapper successData) {
                super.fail(successData);
                AppDebug.log("resend", "resend email fail");
                showDialogError("ขอ Email ยืนยันไม่สำเร็จ", "เกิดข้อผิดพลาด ระบบไม่สามารถส่ง Email ยืนยันอีกครั้งได้ กรุณาลองใหม่ในภายหลัง");
            }

            // Calls the base handler first, then logs and raises an alert through Tells instead of
            // opening a dialog.
            @Override
            public void noConnection() {
                super.noConnection();
                AppDebug.log("resend", "resend email fail : no connection");
                Tells.alert("ไม่สามารถ login ได้เนื่องจาก Internet ขัดข้อง");
            }
        });
    }

}
