/*
 * Shows the registration form used after signing in through a social provider, fills it from the
 * provider profile, checks the username and email locally and against the server, and submits the
 * new account. Typing runs local format checks through the text watchers, and leaving a field
 * whose format passed starts a server duplicate check; the verdict is cached per exact value in
 * the two map classes. When a successful check or a cache hit settles, the register button's
 * enabled state is recomputed as flagEmail && flagUserName. Tapping register hides the form behind
 * a loading view, re-runs both duplicate checks and sends the DAO to createSocialMember if both
 * flags are then true. Navigation and results are passed on as string events on UserRegisterBus,
 * which the fragment joins between onStart and onStop.
 */
package com.ixvotix.apps.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.AppContextHolder;
import com.ixvotix.DDAL.libraries.MyAjax;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.bus.UserRegisterBus;
import com.ixvotix.apps.dao.DAORegisterSocialProfile;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.DateHelper;
import com.ixvotix.apps.helper.SocialProfileManager;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.libraries.firebase.DDLogEvent;
import com.ixvotix.apps.model.APIRegister;
import com.ixvotix.apps.view.EditTextRegister;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is its own click, focus and editor-action listener, so onClick and onFocusChange
 * tell their sources apart by comparing the view against the stored fields.
 */
public class RegisterNativeFormSocialFragment extends BaseFragment implements TextView.OnEditorActionListener, View.OnClickListener
        , View.OnFocusChangeListener {
    /**
     * Static so that the static DatePickerFragment can write the picked date back into
     * textViewBirthDate. These fields hold the views of whichever instance last ran initInstances.
     */
    static EditTextRegister editTextUserName;
    static EditTextRegister editTextEmail;
    static TextView textViewBirthDate;
    Spinner genderPicker;
    TextView textViewHeader;
    Button btnRegister;
    static LinearLayout layout;
    static LinearLayout layoutBirthDay;
    /**
     * Server-side availability flags. They are set true only by a valid duplicate-check response
     * or a cached valid verdict, and every local re-validation resets them to false.
     */
    boolean flagEmail = false;
    boolean flagUserName = false;
    private FrameLayout layoutLoadingContainer;
    /**
     * Cleared when the email comes from the provider profile and the field is locked.
     */
    boolean isConfirmEmail = true;

    private EmailRegisterMap mEmailRegisterMap;
    private UsernameRegisterMap mUsernameRegisterMap;

    /**
     * Local format flags set by validateUsername and validateEmail. onFocusChange starts a server
     * duplicate check only when the matching flag is true.
     */
    private Boolean flagInputEmail = false;
    private Boolean flagInputUserName = false;


    static ArrayAdapter<CharSequence> adapter;
    private DAORegisterSocialProfile dao;
    /**
     * Gender code sent with the registration, taken from genderListCode. It stays "N" until the
     * spinner reports a selection.
     */
    private String gender = "N";
    private List<String> genderListCode = new ArrayList<>();

    /**
     * Birth date to send, as zero-padded yyyy-MM-dd. Null means the DAO keeps the provider's birth
     * date as it is.
     */
    private static String textbirthday;
    /**
     * Provider name read from the arguments. It is static, so every instance shares the value of
     * the last one created.
     */
    static String type = "";

    public RegisterNativeFormSocialFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment with an empty arguments bundle.
     *
     * @return A new instance of RegisterNativeFormSocialFragment.
     */
    public static RegisterNativeFormSocialFragment newInstance() {
        RegisterNativeFormSocialFragment fragment = new RegisterNativeFormSocialFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the provider name under "type". onCreateView reads it back with "" as the default, so
     * the no-argument factory gives a form whose header and button keep their layout text.
     */
    public static RegisterNativeFormSocialFragment newInstance(String type) {
        RegisterNativeFormSocialFragment fragment = new RegisterNativeFormSocialFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layoutView = inflater.inflate(R.layout.fragment_register_native_from_social, container, false);
        // Both factories set an arguments bundle, so getArguments is non-null when the fragment is
        // created through them.
        type = getArguments().getString("type", "");
        AppDebug.log("argument", "" + type);
        initInstances(layoutView);
        return layoutView;
    }

    /**
     * The steps run in a fixed order. Views are bound first, then the header is set from type,
     * then the edit fields, spinner adapter, listeners and caches are set up. autoCompleteForm
     * runs last because it selects spinner items, triggers validation that touches btnRegister,
     * and queries both caches.
     */
    private void initInstances(View view) {
        editTextUserName = (EditTextRegister) view.findViewById(R.id.editTextUsername);
        editTextEmail = (EditTextRegister) view.findViewById(R.id.editTextEmail);
        textViewBirthDate = (TextView) view.findViewById(R.id.editTextBirthDay);
        genderPicker = (Spinner) view.findViewById(R.id.genderPicker);

        textViewHeader = (TextView) view.findViewById(R.id.textViewHeader);
        btnRegister = (Button) view.findViewById(R.id.btnRegister);
        layout = (LinearLayout) view.findViewById(R.id.layoutOutside);
        layoutLoadingContainer = (FrameLayout) view.findViewById(R.id.layout_loading_container);
        layoutBirthDay = (LinearLayout) view.findViewById(R.id.layoutBirthDay);
        dao = new DAORegisterSocialProfile();

        // List positions match the spinner positions: 0 is "N", 1 is "M" and 2 is "F".
        // itemSelectedListener and the gender mapping in autoCompleteForm both depend on this
        // order.
        genderListCode.add("N");
        genderListCode.add("M");
        genderListCode.add("F");

        // Any other value, including the empty default, leaves the header and button text from the
        // layout.
        if(type.equals("facebook")){
            registerWithFacebook();
        }else if(type.equals("twitter")){
            registerWithTwitter();
        }else if(type.equals("google")){
            registerWithGoogle();
        }
        setUpEditTextRegister();

        adapter = ArrayAdapter.createFromResource(getContext(), R.array.gender_array, R.layout.spiner_item);
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        genderPicker.setAdapter(adapter);
        genderPicker.setOnItemSelectedListener(itemSelectedListener);

        layoutBirthDay.setOnClickListener(this);
        layoutBirthDay.setOnFocusChangeListener(this);
        layout.setOnFocusChangeListener(this);
        btnRegister.setOnFocusChangeListener(this);
        btnRegister.setOnClickListener(this);


        // Both caches must exist before autoCompleteForm, because its duplicate checks look them
        // up.
        mUsernameRegisterMap = new UsernameRegisterMap();
        mEmailRegisterMap = new EmailRegisterMap();

        autoCompleteForm();
    }

    /**
     * Caches server verdicts keyed by the exact trimmed email, so returning to a value already
     * checked skips the request. Only successful responses are stored. getValidMap unboxes the
     * stored Boolean, so call it only after isEmail has returned true.
     */
    public class EmailRegisterMap {

        private HashMap<String, Boolean> map = new HashMap();

        public void addEmail(String pEmail, Boolean pIsValid) {
            map.put(pEmail, pIsValid);
        }

        public boolean isEmail(String pEmail) {
            return map.containsKey(pEmail);
        }

        public boolean getValidMap(String pEmail) {
            return map.get(pEmail);
        }
    }

    /**
     * Same cache as EmailRegisterMap, keyed by the trimmed username and read by
     * userNameDuplicateValidate before any request.
     */
    public class UsernameRegisterMap {

        private HashMap<String, Boolean> map = new HashMap();

        public void addUsername(String pUsername, Boolean pIsValid) {
            map.put(pUsername, pIsValid);
        }

        public boolean isUsernameMap(String pUsername) {
            return map.containsKey(pUsername);
        }

        public boolean getValidMap(String pUsername) {
            return map.get(pUsername);
        }
    }

    /**
     * The watchers run local validation on every edit. The focus listener goes on the inner
     * EditText rather than the wrapper, because onFocusChange compares against getEditText().
     */
    private void setUpEditTextRegister() {
        editTextUserName.setInputType("text");
        editTextEmail.setInputType("email");

        editTextUserName.setHintText("Username");
        editTextEmail.setHintText("Email");

        editTextUserName.setErrorText("Username ต้องเป็น A-Z,a-z,0-9 หรือเครื่องหมาย - เท่านั้น");
        editTextEmail.setErrorText("ตรวจสอบรูปแบบ Email เช่น example@gmail.com");

        editTextUserName.getEditText().addTextChangedListener(userNameWatcher);
        editTextEmail.getEditText().addTextChangedListener(emailWatcher);

        editTextUserName.getEditText().setOnFocusChangeListener(this);
        editTextEmail.getEditText().setOnFocusChangeListener(this);
    }

    private void registerWithFacebook() {
        textViewHeader.setText("สมัครสมาชิกด้วย Facebook");
        btnRegister.setText("สมัครสมาชิกด้วย Facebook");
    }

    private void registerWithTwitter() {
        textViewHeader.setText("สมัครสมาชิกด้วย Twitter");
        btnRegister.setText("สมัครสมาชิกด้วย Twitter");
    }

    private void registerWithGoogle() {
        textViewHeader.setText("สมัครสมาชิกด้วย Google");
        btnRegister.setText("สมัครสมาชิกด้วย Google");
    }

    /**
     * Fills the birth date with today's day and month twelve years back. The date is parsed only
     * to build a Calendar for the displayed text, while textbirthday is built with zero padding.
     */
    private void setupBirthDay() {
        Calendar c = Calendar.getInstance();

        NumberFormat formatter = new DecimalFormat("00");

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat formatBirthDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Default birthday: today, twelve years ago
        String date = (year - 12) + "-" + (month + 1) + "-" + day;
        // With Calendar.MONTH 2 and day 5, the parsed string ends in "-3-5" and textbirthday ends
        // in "-03-05". On a ParseException nothing is displayed and textbirthday keeps its earlier
        // value.
        try {
            Date dd = formatBirthDay.parse(date);
            Calendar c2 = GregorianCalendar.getInstance();
            c2.setTime(dd);
            textbirthday = (year - 12) + "-" + formatter.format(month + 1) + "-" + formatter.format(day);
            AppDebug.log("dateformat", "date = " + textbirthday);
            textViewBirthDate.setText(DateHelper.formating(c2, "%d %*_m %_y"));
        } catch (ParseException e) {

        }

    }

    /**
     * Copies the provider profile from SocialProfileManager into the form. If no profile DAO
     * exists, it returns before the birth date default is set, and the fresh DAO from
     * initInstances stays in use.
     */
    private void autoCompleteForm() {

        if (SocialProfileManager.getInstance().getDao() == null) {
            AppDebug.log("autocomplete", "DAO = null");
            return;
        }
        dao = SocialProfileManager.getInstance().getDao();

        if (dao.getUserName() != null) {
            String checkSpace = dao.getUserName();
            // Spaces are removed because provider display names often contain them. Any other
            // disallowed characters are left in place for validateUsername to flag.
            checkSpace = checkSpace.replace(" ", "");
            editTextUserName.setValue(checkSpace);
            // setValue fires the text watcher first, and then the duplicate check runs here
            // whether or not the format check passed.
            userNameDuplicateValidate(editTextUserName.getValue().toString().trim());
        }
        if (dao.getEmail() != null) {
            editTextEmail.setValue(dao.getEmail());
            // The provider's email is locked, so it never loses focus to start a check. The server
            // check is started here instead.
            editTextEmail.setEnabled(false);
            isConfirmEmail = false;
            emailDuplicateValidate(editTextEmail.getValue().toString().trim());
        }

        // A missing or empty provider birth date falls back to the twelve-years-ago default.
        // Otherwise the provider's value is shown, reformatted when possible.
        if (dao.getBirthDate() == null || dao.getBirthDate().isEmpty()) {
            setupBirthDay();
        } else if (dao.getBirthDate() != null && !dao.getBirthDate().isEmpty()) {
            // The provider's birth date is expected as MM/dd/yyyy. If it cannot be parsed, the raw
            // string is shown as it is. textbirthday is cleared here, so the provider's value is
            // sent unless a date is picked.
            textbirthday = null;
            String birthDate = transformBirthDay(dao.getBirthDate(), "MM/dd/yyyy");
            textViewBirthDate.setText(birthDate);
        }
        // "male" selects position 1 ("M") and "female" selects position 2 ("F"). Any other
        // non-null value selects 0 ("N"), and gender is then set through itemSelectedListener. A
        // null gender leaves the spinner at its default.
        if (dao.getGender() != null) {
            if (dao.getGender().equals("male")) {
                genderPicker.setSelection(1);
            } else if (dao.getGender().equals("female")) {
                genderPicker.setSelection(2);
            } else {
                genderPicker.setSelection(0);
            }
        }
    }

    /**
     * Parses date with pattern and renders it through DateHelper. On a ParseException the input
     * comes back unchanged, so a value such as "unknown" is displayed as it is.
     */
    private String transformBirthDay(String date, String pattern) {

        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        String stringDate = date;
        try {
            Date dd = format.parse(stringDate);
            Calendar c2 = GregorianCalendar.getInstance();
            c2.setTime(dd);
            stringDate = DateHelper.formating(c2, "%d %*_m %_y");
        } catch (ParseException e) {

        }
        return stringDate;
    }

    /**
     * Registration here is paired with unregistration in onStop, so bus events reach the fragment
     * only while it is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        UserRegisterBus.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        UserRegisterBus.getInstance().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Only afterTextChanged acts, so each edit, including setValue from autoCompleteForm, re-runs
     * the local username check.
     */
    TextWatcher userNameWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            AppDebug.log("REGISTER_NATIVE_SOCIAL", "Edittext Username Change");
            validateUsername();
        }
    };
    /**
     * Same as userNameWatcher, but for the email field.
     */
    TextWatcher emailWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            AppDebug.log("REGISTER_NATIVE_SOCIAL", "Edittext Email Change");
            validateEmail();
        }
    };



    /**
     * Returns true only for IME_ACTION_DONE, which marks that action as handled. Every other
     * action is left to the default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_DONE;
    }


    /**
     * The view argument is not used. The picker is shown through the fragment manager under the
     * tag "datePicker".
     */
    public void showDatePickerDialog(View v) {
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * Static nested dialog, so it has no reference to the fragment. It reaches the form only
     * through the static textViewBirthDate and textbirthday.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Default the picker to today's date twelve years ago
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);


            return new DatePickerDialog(getActivity(), R.style.DatePickerTheme, this, year - 12, month, day);
        }

        /**
         * The month is 0-based, hence the +1. A month of 0 and a day of 7 give "Y-1-7" for parsing
         * and "Y-01-07" for textbirthday. If parsing fails, neither the label nor textbirthday
         * changes.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            int m = month + 1;
            String date = year + "-" + m + "-" + day;
            Calendar c2 = convertFormatDate(date);
            if (c2 == null) {
                return;
            }
            textViewBirthDate.setText(DateHelper.formating(c2, "%d %*_m %_y"));

            NumberFormat formatter = new DecimalFormat("00");
            textbirthday = year + "-" + formatter.format(m) + "-" + formatter.format(day);
            AppDebug.log("dateformat", "date picker = " + textbirthday);


        }

        /**
         * Turns a yyyy-MM-dd string into a Calendar, or returns null on a ParseException so that
         * onDateSet can skip the update.
         */
        private Calendar convertFormatDate(String date) {
            String patternOutput = "yyyy-MM-dd";
            SimpleDateFormat format = new SimpleDateFormat(patternOutput, Locale.getDefault());

            String stringDate = date;
            try {
                Date dd = format.parse(stringDate);
                Calendar c2 = GregorianCalendar.getInstance();
                c2.setTime(dd);
                return c2;
            } catch (ParseException e) {

            }
            return null;
        }

    }

    /**
     * The checks run in this order: empty, then format, then length (4 to 16). For example, "ab"
     * passes the format check but fails on length, and "ab c" fails on format. Every branch resets
     * flagUserName, so a fresh duplicate check is needed after any edit. Only the empty branch
     * disables the register button here.
     */
    private void validateUsername() {
        String Username = editTextUserName.getValue().toString().trim();
        if (Username.isEmpty()) {
            flagInputUserName = false;
            flagUserName = false;
            btnRegister.setClickable(false);
            btnRegister.setEnabled(false);
            editTextUserName.showErrorText(getString(R.string.error_msg_username_empty));
        } else if (!Username.isEmpty() && !isValidUsername(Username)) {
            flagInputUserName = false;
            flagUserName = false;
            editTextUserName.showErrorText(getString(R.string.error_msg_username_invalid_format));
        } else if (!Username.isEmpty() && (Username.length() < 4 || Username.length() > 16)){
            flagInputUserName = false;
            flagUserName = false;
            editTextUserName.showErrorText(getString(R.string.error_msg_username_invalid_length));
        } else {
            editTextUserName.showHintText();
            flagInputUserName = true;
            flagUserName = false;
        }
    }

    private static boolean isValidUsername(String username) {
        // Accepts letters, digits, '-' and '_'. Because of the '*', an empty string also matches,
        // which is why validateUsername tests for empty first.
        return username.matches("[a-zA-Z0-9-_]*");
    }

    /**
     * Empty or badly formed emails disable the register button and clear both email flags. A
     * well-formed email only sets flagInputEmail; flagEmail waits for the duplicate check.
     */
    private void validateEmail() {
        String Email = editTextEmail.getValue().toString().trim();
        if (Email.isEmpty()) {
            flagInputEmail = false;
            flagEmail = false;
            editTextEmail.showErrorText(getString(R.string.error_msg_email_empty));
            btnRegister.setClickable(false);
            btnRegister.setEnabled(false);
        } else if (!Email.isEmpty() && !isValidEmail(Email)) {
            flagInputEmail = false;
            flagEmail = false;
            editTextEmail.showErrorText(getString(R.string.error_msg_email_invalid_format));
            btnRegister.setClickable(false);
            btnRegister.setEnabled(false);
        } else {
            editTextEmail.showHintText();
            flagInputEmail = true;
            flagEmail = false;
        }
    }

    /**
     * Uses Android's Patterns.EMAIL_ADDRESS, and an empty string is rejected before the matcher
     * runs.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email)
                .matches();
    }

    private void userNameDupValidate() {
        String username = editTextUserName.getValue().toString().trim();
        editTextUserName.showHintText();
        factoryAPI(APIRegister.class).checkUserNameDuplicate(username, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper json) {
                boolean isValid = json.get("data").get("validate_result").get(0).get("valid", Boolean.class);
                if (isValid) {
                    editTextUserName.showHintTextGreen();
                    flagUserName = true;
                    btnRegister.setClickable(flagEmail && flagUserName);
                    btnRegister.setEnabled(flagEmail && flagUserName);
                }else{
                    String errorCode = json.get("data").get("validate_result").get(0)
                            .get("errors").get(0).get("code", String.class);
                    flagUserName = false;
                    btnRegister.setClickable(false);
                    btnRegister.setEnabled(false);
                    editTextUserName.showErrorText(getErrorText(errorCode));
                }
            }

            @Override
            public void fail(JsonWrapper json) {
                super.fail(json);
                Tells.snacking(layout, "Internet ขัดข้อง");
                flagUserName = false;
            }

            @Override
            public void noConnection() {
                super.noConnection();
                Tells.snacking(layout, "Internet ขัดข้อง");
                flagUserName = false;
            }
        });
    }

    private void emailDupValidate() {
        String email = editTextEmail.getValue().toString().trim();
        editTextEmail.showHintText();
        btnRegister.setClickable(false);
        btnRegister.setEnabled(false);
        factoryAPI(APIRegister.class).checkEmailDuplicate(email, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper json) {
                boolean isValid = json.get("data").get("validate_result").get(0).get("valid", Boolean.class);
                if (isValid) {
                    editTextEmail.showHintTextGreen();
                    flagEmail = true;
                    btnRegister.setClickable(flagEmail && flagUserName);
                    btnRegister.setEnabled(flagEmail && flagUserName);
                    AppDebug.log("APITEST", "complete");
                    UserRegisterBus.getInstance().trigger("check_enable_button_social", new EventParams("email", true));
                }else{
                    int errorCode = json.get("data").get("validate_result").get(0)
                            .get("errors").get(0).get("code", Integer.class);
                    AppDebug.log("APITEST", json.get("data").get("validate_result").get(0).toString());
                    flagEmail = false;
                    btnRegister.setClickable(false);
                    btnRegister.setEnabled(false);
                    editTextEmail.showErrorText(getErrorText(errorCode + ""));

                    if (errorCode == 103) {
                        editTextEmail.showErrorText(AppContextHolder.getInstance().getContext().getString(R.string.error_msg_email_duplicate));
                        UserRegisterBus.getInstance().trigger("call_open_show_dialog_goto_web_view");
                    }
                }
            }

            @Override
            public void fail(JsonWrapper json) {
                super.fail(json);
                flagEmail = false;
                btnRegister.setClickable(false);
                btnRegister.setEnabled(false);
                UserRegisterBus.getInstance().trigger("check_enable_button_social", new EventParams("email", false));
            }

            @Override
            public void noConnection() {
                super.noConnection();
                flagEmail = false;
                btnRegister.setClickable(false);
                btnRegister.setEnabled(false);
                Tells.snacking(layout, "Internet ขัดข้อง", 800);
                UserRegisterBus.getInstance().trigger("check_enable_button_social", new EventParams("email", false));
            }
        });
    }

    /**
     * Success dialog for accounts that need no email confirmation. OK posts
     * "call_complete_with_not_confirm_require", and a "sign_up" analytics event is sent once the
     * dialog has been shown.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("สมัครสมาชิกเรียบร้อยแล้ว");


        builder.setPositiveButton("ตกลง", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                UserRegisterBus.getInstance().trigger("call_complete_with_not_confirm_require");
            }
        });

        builder.show();
        DDLogEvent.Companion.getInstance().sendEvent("sign_up");
    }

    /**
     * Shown when the email already belongs to an account. OK posts "call_open_web_view_register",
     * and cancelling posts "call_close_register_social_activity".
     */
    private void showDialogGoToWebView(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Email นี้ถูกใช้งานในระบบแล้ว");
        builder.setMessage("Email นี้ของคุณเป็นบัญชีเดียวกันกับ\n" +
                "สมาชิกในระบบแล้วกดตกลงเพื่อไปยืนยัน\n" +
                "การเชื่อมต่อ");
        builder.setPositiveButton("ตกลง", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                UserRegisterBus.getInstance().trigger("call_open_web_view_register");
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                UserRegisterBus.getInstance().trigger("call_close_register_social_activity");
            }
        });
        builder.show();
    }

    /**
     * Maps server error codes to display text. Codes 100–103 carry Email messages, 200–204
     * Username, 300–301 Password, 400–401 Birthday and 500–501 Gender. Any other code, including
     * null, gives an empty string.
     */
    private String getErrorText(String errorCode) {
        if ("100".equals(errorCode)) {
            return "ต้องกรอก Email";
        } else if ("101".equals(errorCode)) {
            return "ตรวจสอบรูปแบบ Email เช่น example@mail.com";
        } else if ("102".equals(errorCode)) {
            return "ไม่สามารถใช้ email acme ได้";
        } else if ("103".equals(errorCode)) {
            return "Email นี้มีในระบบแล้ว";
        } else if ("200".equals(errorCode)) {
            return "ต้องกรอก Username";
        } else if ("201".equals(errorCode)) {
            return "Username ต้องมีอย่างน้อย 4-16 ตัวอักษร";
        } else if ("202".equals(errorCode)) {
            return "Username ต้องเป็น A-Z, a-z, 0-9 หรือ - เท่านั้น";
        } else if ("203".equals(errorCode)) {
            return "Username นี้มีในระบบแล้ว";
        } else if ("204".equals(errorCode)) {
            return "Username นี้มีคำไม่เหมาะสม";
        } else if ("300".equals(errorCode)) {
            return "ต้องกรอก Password";
        } else if ("301".equals(errorCode)) {
            return "Password ต้องมีอย่างน้อย 4-32 ตัวอักษร";
        } else if ("400".equals(errorCode)) {
            return "ต้องกรอก Birthday";
        } else if ("401".equals(errorCode)) {
            return "รูปแบบ Birthday ไม่ถูกต้อง";
        } else if ("500".equals(errorCode)) {
            return "ต้องกรอก Gender";
        } else if ("501".equals(errorCode)) {
            return "รูปแบบ Gender ไม่ถูกต้อง";
        } else {
            return "";
        }
    }

    /**
     * The birth date row opens the picker. The register button hides the keyboard, swaps in the
     * loading view and starts the submit flow.
     */
    @Override
    public void onClick(View v) {
        if (v == layoutBirthDay) {
            showDatePickerDialog(v);
        } else if (v == btnRegister) {
            hideSoftKeyboard(v);
            showLoading();
            createMemberWithSocial();
        }
    }

    /**
     * Converts the spinner position into a gender code through genderListCode, so the two lists
     * must have the same length and order.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            gender = genderListCode.get(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Re-runs both duplicate checks and then tests the flags at that moment. A cache hit updates a
     * flag before the test, while an uncached value is sent to the server and updates its flag
     * only when the callback arrives. When either flag is false no registration is sent, and the
     * loading view is left to the duplicate-check paths.
     */
    private void createMemberWithSocial(){
        String email = editTextEmail.getValue().toString().trim();
        if(email != null){
            emailDuplicateValidate(email);
        }

        String username = editTextUserName.getValue().toString().trim();
        if(username != null){
            userNameDuplicateValidate(username);
        }

        if(flagEmail && flagUserName){
            if (MyAjax.isNetworkOnline()) {
                AppDebug.log("APITEST", "network online");
                dao.setEmail(editTextEmail.getValue().toString());
                dao.setUserName(editTextUserName.getValue().toString());
                // Without a picked or defaulted date, the DAO keeps the provider's birth date.
                if (textbirthday != null) {
                    dao.setBirthDate(textbirthday);
                }
                dao.setGender(gender);
                AppDebug.log("APITEST", "social type = " + dao.getSocialType());
                AppDebug.log("APITEST", "social token = " + (dao.getToken() != null ? "***" : "null"));
                AppDebug.log("APITEST", "social id = " + dao.getUserID());
                AppDebug.log("APITEST", "social email = " + dao.getEmail());
                AppDebug.log("APITEST", "social username  = " + dao.getUserName());
                AppDebug.log("APITEST", "social birthday = " + dao.getBirthDate());
                AppDebug.log("APITEST", "social gender = " + dao.getGender());
                AppDebug.log("APITEST", "social extra = " + dao.getExtra());
                AppDebug.log("APITEST", "------------------------------");

                // The provider type and the filled DAO go to the server in one request. On success
                // the loading view stays up while the dialog or a bus listener takes over.
                factoryAPI(APIRegister.class).createSocialMember(type, dao, new CallbackerJSON() {
                    @Override
                    public void success(JsonWrapper json) {
                        // data.is_valid decides the outcome, and data.confirm_email_require
                        // chooses between the local success dialog and the
                        // "call_complete_with_confirm_require" event carrying the email.
                        boolean valid = json.get("data").get("is_valid", boolean.class);
                        if (valid) {
                            AppDebug.log("APITEST", "register complete");
                            boolean isRequireConfirmEmail = json.get("data").get("confirm_email_require", boolean.class);
                            if (!isRequireConfirmEmail) {
                                showDialog();
                            } else {
                                AppDebug.log("APITEST", "register complete");
                                UserRegisterBus.getInstance().trigger("call_complete_with_confirm_require", new EventParams(dao.getEmail()));
                            }
                        } else {
                            // Only the first error of the first validate_result entry is shown,
                            // translated through getErrorText.
                            int error_length = json.get("data").get("validate_result").length();
                            String errorCode = json.get("data").get("validate_result").get(0)
                                    .get("errors").get(0).get("code", String.class);

                            AppDebug.log("errorcode", "code = " + errorCode);
                            hideLoading();
                            Tells.alert(getErrorText(errorCode));
                        }
                    }

                    @Override
                    public void fail(JsonWrapper json) {
                        super.fail(json);
                        AppDebug.log("APITEST", "register fail");
                        hideLoading();
                        Tells.alert("ไม่สามารถสมัครสมาชิกได้ เนื่องจากอิน" +
                                "เทอร์เน็ตขัดข้อง");
                    }

                    @Override
                    public void noConnection() {
                        super.noConnection();
                        hideLoading();
                        Tells.alert("ไม่สามารถสมัครสมาชิกได้ เนื่องจากอิน" +
                                "เทอร์เน็ตขัดข้อง");
                    }
                });


            } else {
                hideLoading();
                AppDebug.log("APITEST", "no connection");
                Tells.alert("ไม่สามารถสมัครสมาชิกได้ เนื่องจากอิน" +
                        "เทอร์เน็ตขัดข้อง");
            }

        }
    }

    @Subscribe
    public void __bus__(EventParams eventParams) {

    }

    /**
     * When the outer layout or the button gains focus, the keyboard is hidden. When the birth date
     * row gains focus, the picker opens, just as it does on click. When an edit field loses focus,
     * a duplicate check starts, but only if the field is non-empty and its local format flag is
     * set.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == layout || v == btnRegister) {
            if (hasFocus) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }


        if (v == layoutBirthDay) {
            if (hasFocus) {
                showDatePickerDialog(v);
            }
        } else if (v == editTextEmail.getEditText()) {
            if (!hasFocus) {
                AppDebug.log("testdup","Test dup");
                String email = editTextEmail.getValue().toString().trim();
                if (!email.isEmpty() && flagInputEmail) {
                    emailDuplicateValidate(email);
                }
            }
        } else if (v == editTextUserName.getEditText()) {
            if (!hasFocus) {
                String username = editTextUserName.getValue().toString().trim();
                if (!username.isEmpty() && flagInputUserName) {
                    userNameDuplicateValidate(username);
                }
            }
        }
    }

    /**
     * Uses the cached verdict when one exists, otherwise calls the server. On a cached invalid
     * verdict only the loading view is hidden and the field's current text is left as it is. In
     * both the cached cases the button state is recomputed from both flags.
     */
    public void userNameDuplicateValidate(final String userName) {
        AppDebug.log("NOVEL_REGISTER", "RegisterNativeFormSocialFragment userNameDuplicateValidate");
        if (mUsernameRegisterMap.isUsernameMap(userName)) {
            flagUserName = mUsernameRegisterMap.getValidMap(userName);
            if (flagUserName) {
                editTextUserName.showHintTextGreen();
            } else {
                hideLoading();
            }
            btnRegister.setClickable(flagUserName && flagEmail);
            btnRegister.setEnabled(flagUserName && flagEmail);
        } else {
            callApiCheckUserNameDuplicate(userName);
        }
    }

    /**
     * Reads data.validate_result[0].valid. On false, the first error code is shown in the field.
     * Each successful response is cached under the exact username checked, and the button state is
     * then recomputed.
     */
    private void callApiCheckUserNameDuplicate(final String userName) {
        AppDebug.log("NOVEL_REGISTER", "RegisterNativeFormSocialFragment callApiCheckUserNameDuplicate");
        factoryAPI(APIRegister.class).checkUserNameDuplicate(userName, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper json) {
                AppDebug.log("NOVEL_REGISTER", "RegisterNativeFormSocialFragment callApiCheckUserNameDuplicate Success : " + json.toString());
                boolean isValid = json.get("data").get("validate_result").get(0).get("valid", Boolean.class);
                if (isValid) {
                    flagUserName = true;
                    editTextUserName.showHintTextGreen();
                    hideLoading();

                } else {
                    String errorCode = json.get("data").get("validate_result").get(0)
                            .get("errors").get(0).get("code", String.class);
                    flagUserName = false;
                    editTextUserName.showErrorText(getErrorText(errorCode));
                    hideLoading();
                }
                mUsernameRegisterMap.addUsername(userName, isValid);
                btnRegister.setClickable(flagUserName && flagEmail);
                btnRegister.setEnabled(flagUserName && flagEmail);


            }

            @Override
            public void fail(JsonWrapper json) {
                // On network failure flagUserName is cleared, and nothing is cached, so the next
                // check asks the server again.
                super.fail(json);
                flagUserName = false;
                hideLoading();
                Tells.snacking(layout, "Internet ขัดข้อง");
            }

            @Override
            public void noConnection() {
                super.noConnection();
                flagUserName = false;
                hideLoading();
                Tells.snacking(layout, "Internet ขัดข้อง");

            }
        });
    }

    /**
     * Like userNameDuplicateValidate, but a cached invalid verdict shows a fixed duplicate-email
     * message instead of the server's original error code.
     */
    private void emailDuplicateValidate(final String email) {
        AppDebug.log("NOVEL_REGISTER", "RegisterNativeFormSocialFragment emailDuplicateValidate");
        if (mEmailRegisterMap.isEmail(email)) {
            flagEmail = mEmailRegisterMap.getValidMap(email);
            if (flagEmail) {
                editTextEmail.showHintTextGreen();
            } else {
                hideLoading();
                editTextEmail.showErrorText("Email นี้มีในระบบแล้ว");
            }
            btnRegister.setClickable(flagUserName && flagEmail);
            btnRegister.setEnabled(flagUserName && flagEmail);
        } else {
            callApiCheckEmailDuplicate(email);
        }
    }

    /**
     * Each successful response is cached by email, and the loading view is hidden whether or not
     * the email is valid. Error code 103 replaces the field message with the duplicate-email
     * string resource and posts "call_open_show_dialog_goto_web_view".
     */
    private void callApiCheckEmailDuplicate(final String email) {
        AppDebug.log("NOVEL_REGISTER", "RegisterNativeFormSocialFragment callApiCheckEmailDuplicate");
        factoryAPI(APIRegister.class).checkEmailDuplicate(email, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper json) {
                AppDebug.log("NOVEL_REGISTER", "RegisterNativeFormSocialFragment callApiCheckEmailDuplicate Success : " + json.toString());
                boolean isValid = json.get("data").get("validate_result").get(0).get("valid", Boolean.class);
                if (isValid) {
                    flagEmail = true;
                    editTextEmail.showHintTextGreen();
                } else {
                    flagEmail = false;
                    String errorCode = json.get("data").get("validate_result").get(0)
                            .get("errors").get(0).get("code", String.class);
                    editTextEmail.showErrorText(getErrorText(errorCode));
                    hideLoading();
                    if (errorCode.equals("103")) {
                        editTextEmail.showErrorText(AppContextHolder.getInstance().getContext().getString(R.string.error_msg_email_duplicate));
                        UserRegisterBus.getInstance().trigger("call_open_show_dialog_goto_web_view");
                    }
                }
                hideLoading();
                mEmailRegisterMap.addEmail(email, isValid);
                btnRegister.setClickable(flagEmail && flagUserName);
                btnRegister.setEnabled(flagEmail && flagUserName);

            }

            // Network failures leave flagEmail and the button unchanged and add nothing to the
            // cache, so the next check asks the server again.
            @Override
            public void fail(JsonWrapper json) {
                super.fail(json);

                hideLoading();
                Tells.snacking(layout, "Internet ขัดข้อง");

            }

            @Override
            public void noConnection() {
                super.noConnection();

                hideLoading();
                Tells.snacking(layout, "Internet ขัดข้อง");
            }
        });
    }

    /**
     * The form and the loading container take turns being visible. hideLoading restores the form.
     */
    private void showLoading() {
        layout.setVisibility(View.GONE);
        layoutLoadingContainer.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        layout.setVisibility(View.VISIBLE);
        layoutLoadingContainer.setVisibility(View.GONE);
    }

    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    private void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
