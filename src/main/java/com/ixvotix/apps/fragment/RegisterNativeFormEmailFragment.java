/*
 * A user-registration form made of username, email, password, birthday and gender. Each text edit
 * runs a local format check, and leaving the username or email field runs a server duplicate check
 * whose result is cached per value. Three flags (username, email, password) gate the register
 * button, and every check updates them. The register click reruns the duplicate checks, reads the
 * flags, sends the profile to the create-member API and, on success, posts an event with the email
 * on UserRegisterBus. The birthday lives in static fields so the nested date-picker dialog can
 * write to them.
 */
package com.ixvotix.apps.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.bus.UserRegisterBus;
import com.ixvotix.apps.dao.DAORegisterProfile;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.DateHelper;
import com.ixvotix.apps.helper.Tells;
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
import java.util.Timer;

/**
 * The fragment is its own click and focus listener, so onClick and onFocusChange tell their
 * sources apart by view id or by view identity.
 */
public class RegisterNativeFormEmailFragment extends BaseFragment implements TextView.OnEditorActionListener, View.OnClickListener, View.OnFocusChangeListener {
    private EditTextRegister editTextUserName, editTextEmail, editTextPassword;
    /**
     * Static so the static DatePickerFragment can reach it; onDestroyView clears it only when it
     * still points at this fragment's own view.
     */
    private static TextView textViewBirthDate;
    private Spinner genderPicker;
    private Button btnRegister;
    private LinearLayout layout;
    private FrameLayout layoutLoadingContainer;
    private Timer mTimer;
    private DAORegisterProfile profileDAO;
    /**
     * Birthday sent to the API as yyyy-MM-dd with two-digit month and day, written by
     * setupBirthDay and by DatePickerFragment.onDateSet.
     */
    private static String textbirthday = "";
    /**
     * Gender code sent to the API, one of the entries of genderListCode; it starts as N and
     * changes when the spinner reports a selection.
     */
    private String gender = "N";
    /**
     * Spinner position to gender code: position 0 is N, 1 is M and 2 is F.
     */
    private List<String> genderListCode = new ArrayList<>();
    private RelativeLayout layoutBirthDay;
    /**
     * True only after the server (or its cache) reports this username as free; every local edit
     * resets it to false.
     */
    private Boolean flagUserName = false;
    private Boolean flagEmail = false;
    private Boolean flagPassword = false;
    /**
     * True when the email passes the local format check; a server duplicate check on focus loss
     * runs only while it is true.
     */
    private Boolean flagInputEmail = false;
    private Boolean flagInputUserName = false;
    /**
     * Per-value caches of server duplicate results, so a repeated check of the same string skips
     * the network.
     */
    private UsernameRegisterMap mUsernameRegisterMap;
    private EmailRegisterMap mEmailRegisterMap;

    public RegisterNativeFormEmailFragment() {
    }

    /**
     * Attaches an empty arguments Bundle; the fragment reads no arguments.
     */
    public static RegisterNativeFormEmailFragment newInstance() {
        RegisterNativeFormEmailFragment fragment = new RegisterNativeFormEmailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every view lookup and listener setup happens in initInstances before the view is
        // returned.
        View rootView = inflater.inflate(R.layout.fragment_register_native_form_email, container, false);
        initInstances(rootView);
        return rootView;
    }

    @Subscribe
    public void __bus__(EventParams evp) {
        evp.isEvent("");
    }

    /**
     * Init instance of view
     *
     * @param rootView
     */
    private void initInstances(View rootView) {

        editTextUserName = (EditTextRegister) rootView.findViewById(R.id.editTextUsername);

        editTextEmail = (EditTextRegister) rootView.findViewById(R.id.editTextEmail);

        editTextPassword = (EditTextRegister) rootView.findViewById(R.id.editTextPassword);

        layout = (LinearLayout) rootView.findViewById(R.id.layoutOutside);

        layoutLoadingContainer = (FrameLayout) rootView.findViewById(R.id.layout_loading_container);

        genderPicker = (Spinner) rootView.findViewById(R.id.genderPicker);

        textViewBirthDate = (TextView) rootView.findViewById(R.id.editTextBirthDay);

        btnRegister = (Button) rootView.findViewById(R.id.btnRegister);

        layoutBirthDay = (RelativeLayout) rootView.findViewById(R.id.layoutBirthDay);

        // Order must match R.array.gender_array, because the spinner listener uses the selected
        // position as an index into this list.
        genderListCode.add("N");
        genderListCode.add("M");
        genderListCode.add("F");

        profileDAO = new DAORegisterProfile();
        setupRegisterEditText();
        setupBirthDay();

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getContext(),
                R.array.gender_array,
                R.layout.spiner_item);

        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);

        genderPicker.setAdapter(adapter);
        genderPicker.setOnItemSelectedListener(itemSelectedListener);

        btnRegister.setOnClickListener(this);
        // The button starts disabled; only a validation path that sees all three flags true
        // enables it.
        btnRegister.setClickable(false);
        layoutBirthDay.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        btnRegister.setClickable(false);
        btnRegister.setEnabled(false);

        layoutBirthDay.setOnFocusChangeListener(this);
        layout.setOnFocusChangeListener(this);
        btnRegister.setOnFocusChangeListener(this);
        // Shows the form and hides the loading container, so the screen opens on the form.
        hideLoading();

        mUsernameRegisterMap = new UsernameRegisterMap();
        mEmailRegisterMap = new EmailRegisterMap();
        mTimer = new Timer();
    }

    /**
     * Sets input type, hint and error text for the three fields and attaches the watchers that run
     * local validation on each change. Focus listeners go only on the username and email inner
     * EditTexts, since those two need a server check on focus loss.
     */
    private void setupRegisterEditText() {
        editTextUserName.setInputType("text");
        editTextEmail.setInputType("email");
        editTextPassword.setInputType("password");

        editTextUserName.setHintText("Username");
        editTextEmail.setHintText("Email");
        editTextPassword.setHintText("Password");

        editTextUserName.setErrorText(getString(R.string.error_msg_username_invalid_format));
        editTextEmail.setErrorText(getString(R.string.error_msg_email_invalid_format));
        editTextPassword.setErrorText(getString(R.string.error_msg_password_invalid_length));

        editTextUserName.getEditText().addTextChangedListener(userNameWatcher);
        editTextPassword.getEditText().addTextChangedListener(passwordWatcher);
        editTextEmail.getEditText().addTextChangedListener(emailWatcher);

        editTextUserName.getEditText().setOnFocusChangeListener(this);
        editTextEmail.getEditText().setOnFocusChangeListener(this);

    }

    /**
     * Sets the default birthday to today's month and day twelve years back, matching where
     * DatePickerFragment opens. textbirthday gets the padded API form, and the TextView gets a
     * display form from DateHelper.
     */
    private void setupBirthDay() {

        Calendar c = Calendar.getInstance();
        NumberFormat formatter = new DecimalFormat("00");
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so a value of 2 becomes 3 here and formats as 03.
        int newMonth = mMonth+1;
        int minYear = c.get(Calendar.YEAR) - 12;
        SimpleDateFormat dateFormat = null;
        try {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // The unpadded string, for example with month 3 and day 5, is parsed back into a Date
            // only to build the Calendar for display. On a ParseException neither the text view
            // nor textbirthday is changed.
            Date toConverse = dateFormat.parse(minYear + "-" + newMonth + "-" + mDay);
            Calendar date = GregorianCalendar.getInstance();
            date.setTime(toConverse);
            textbirthday =  minYear + "-" + formatter.format(newMonth) + "-" + formatter.format(mDay);
            AppDebug.log("dateformat","date = "+textbirthday);
            textViewBirthDate.setText(DateHelper.formating(date, "%d %*_m %_y"));
        } catch (ParseException e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers in onStart and unregisters in onStop, so bus events reach this fragment only
        // while it is started.
        UserRegisterBus.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        UserRegisterBus.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Compares by identity so that a newer instance's view, already stored in the shared
        // static field, is not cleared.
        if (getView() != null && getView().findViewById(R.id.editTextBirthDay) == textViewBirthDate) {
            textViewBirthDate = null;
        }
        // The Timer is created in initInstances, so this runs only after onCreateView has set it
        // up.
        mTimer.cancel();
        super.onDestroyView();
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
     * Shows the picker through the fragment manager. The chosen date comes back through the static
     * fields, not through this fragment.
     */
    public void showDatePickerDialog(View v) {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * Static nested dialog, so it holds no reference to the outer fragment. It updates the
     * birthday only through the static textViewBirthDate and textbirthday.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Default to today's date twelve years back
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            int minYear = c.get(Calendar.YEAR) - 12;
            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), R.style.DatePickerTheme, this, minYear, month, day);
        }

        /**
         * Builds the date from the picker's year, month and day. It updates the display (when the
         * form view still exists) and stores the padded API string. If parsing fails, nothing
         * changes.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based; a picked month of 11 becomes 12 before parsing and
            // formatting.
            int newMonth = month+1;
            Calendar date = convertFormatDate(year + "-" + newMonth + "-" + day);
            if (date != null) {
                // Null once the form's view has been destroyed while the dialog stayed open;
                // textbirthday is still updated.
                if (textViewBirthDate != null) {
                    textViewBirthDate.setText(DateHelper.formating(date, "%d %*_m %_y"));
                }
                NumberFormat formatter = new DecimalFormat("00");
                textbirthday = year + "-" + formatter.format(newMonth) + "-" + formatter.format(day);
                AppDebug.log("dateformat", "date picker = " + textbirthday);
            }
        }

        /**
         * Parses in the default locale and returns null on failure so onDateSet can skip the
         * update.
         */
        private Calendar convertFormatDate(String stringDate) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date toConverse = dateFormat.parse(stringDate);
                Calendar date = GregorianCalendar.getInstance();
                date.setTime(toConverse);
                return date;
            } catch (ParseException e) {
                return null;
            }
        }
    }

    /**
     * Local email check only. Each branch sets flagEmail false and disables the button, so any
     * edit forces a new server check before registration can go ahead. Empty input and bad format
     * get separate messages.
     */
    private void validateEmail() {
        String email = editTextEmail.getValue().toString().trim();
        if (email.isEmpty()) {
            flagInputEmail = false;
            flagEmail = false;
            editTextEmail.showErrorText(getString(R.string.error_msg_email_empty));
            btnRegister.setClickable(false);
            btnRegister.setEnabled(false);
        } else if (!email.isEmpty() && !isValidEmail(email)) {
            flagInputEmail = false;
            flagEmail = false;
            editTextEmail.showErrorText(getString(R.string.error_msg_email_invalid_format));
            btnRegister.setClickable(false);
            btnRegister.setEnabled(false);
        } else {
            // Only the local format passed here. flagEmail and the button wait until
            // emailDuplicateValidate sets flagEmail.
            editTextEmail.showHintText();
            flagInputEmail = true;
            flagEmail = false;
            btnRegister.setClickable(false);
            btnRegister.setEnabled(false);
        }
    }

    /**
     * Relies on the platform's EMAIL_ADDRESS pattern, with an empty or null string rejected first.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Checks, in order: empty, characters, then length 4 to 16 after trimming. For example, "ab"
     * passes the character check and fails on length, while "a b c" fails on characters first. A
     * pass only sets flagInputUserName; flagUserName stays false until a duplicate check.
     */
    private void validateUsername() {
        String username = editTextUserName.getValue().toString().trim();
        if (username.isEmpty()) {
            flagInputUserName = false;
            flagUserName = false;
            btnRegister.setClickable(false);
            btnRegister.setEnabled(false);
            editTextUserName.showErrorText(getString(R.string.error_msg_username_empty));
        } else if (!username.isEmpty() && !isValidUsername(username)) {
            flagInputUserName = false;
            flagUserName = false;
            btnRegister.setClickable(false);
            btnRegister.setEnabled(false);
            editTextUserName.showErrorText(getString(R.string.error_msg_username_invalid_format));
        } else if ((!username.isEmpty()) && (username.length() < 4 || username.length() > 16)) {
            flagInputUserName = false;
            flagUserName = false;
            btnRegister.setClickable(false);
            btnRegister.setEnabled(false);
            editTextUserName.showErrorText(getString(R.string.error_msg_username_invalid_length));
        } else {
            editTextUserName.showHintText();
            flagInputUserName = true;
            flagUserName = false;
            btnRegister.setClickable(false);
            btnRegister.setEnabled(false);
        }
    }

    /**
     * Allows letters, digits, hyphen and underscore. The star means an empty string also matches,
     * which validateUsername rules out beforehand.
     */
    private static boolean isValidUsername(String uname) {
        return uname.matches("[a-zA-Z0-9-_]*");
    }

    /**
     * Called twice per edit, from onTextChanged and from afterTextChanged. This is the one local
     * check that may enable the button, since password needs no server check.
     */
    private boolean validatePassword() {
        int length = editTextPassword.getValue().length();
        editTextPassword.showHintText();

        // The length bounds use the untrimmed value, but the empty test uses the trimmed one. So
        // four spaces have length 4 yet still fail as empty.
        if (editTextPassword.getValue().toString().trim().isEmpty() || length < 4 || length > 32) {
            editTextPassword.showErrorText(getString(R.string.error_msg_password_invalid_length));
            btnRegister.setClickable(false);
            btnRegister.setEnabled(false);
            flagPassword = false;
            return false;
        } else {
            editTextPassword.showHintTextGreen();
            flagPassword = true;
            // Enables the button only if both server checks already passed; otherwise it stays
            // disabled even with a valid password.
            btnRegister.setClickable(flagUserName && flagEmail && flagPassword);
            btnRegister.setEnabled(flagUserName && flagEmail && flagPassword);
            return true;
        }
    }

    /**
     * Swaps the form for the loading container; hideLoading is the reverse and is called on every
     * failure path.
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
     * Maps an error code from the duplicate-check response to a user message. The first digit
     * groups the field: 1 email, 2 username, 3 password, 4 birthday, 5 gender.
     */
    private String getErrorText(String code) {
        if (code.equals("100")) {
            return "ต้องกรอก Email";
        } else if (code.equals("101")) {
            return "ตรวจสอบรูปแบบ Email เช่น example@mail.com";
        } else if (code.equals("102")) {
            return "ไม่สามารถใช้ email dek-d ได้";
        } else if (code.equals("103")) {
            return "Email นี้มีในระบบแล้ว";
        } else if (code.equals("200")) {
            return "ต้องกรอก Username";
        } else if (code.equals("201")) {
            return "Username ต้องมีอย่างน้อย 4-16 ตัวอักษร";
        } else if (code.equals("202")) {
            return "Username ต้องเป็น A-Z, a-z, 0-9 หรือ - เท่านั้น";
        } else if (code.equals("203")) {
            return "Username นี้มีในระบบแล้ว";
        } else if (code.equals("204")) {
            return "Username นี้มีคำไม่เหมาะสม";
        } else if (code.equals("300")) {
            return "ต้องกรอก Password";
        } else if (code.equals("301")) {
            return "Password ต้องมีอย่างน้อย 4-32 ตัวอักษร";
        } else if (code.equals("400")) {
            return "ต้องกรอก Birthday";
        } else if (code.equals("401")) {
            return "รูปแบบ Birthday ไม่ถูกต้อง";
        } else if (code.equals("500")) {
            return "ต้องกรอก Gender";
        } else if (code.equals("501")) {
            return "รูปแบบ Gender ไม่ถูกต้อง";
        }
        // An unknown code yields an empty string, so the field shows an empty error.
        return "";
    }

    /**
     * Needs the fragment to be attached, since it reaches the input service through getActivity().
     */
    private void hideSoftKeyboard(View v) {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    /**
     * Uses the cached result when this exact username was checked before, applying it at once.
     * Otherwise it starts the API call, whose callback updates the flag later.
     */
    public void userNameDuplicateValidate(String userName) {
        AppDebug.log("NOVEL_REGISTER", "RegisterNativeFormEmailFragment userNameDuplicateValidate");

        // The containsKey check must come first, because getValidMap unboxes the stored Boolean
        // and would throw for a missing key.
        if (mUsernameRegisterMap.isUsernameMap(userName)) {
            flagUserName = mUsernameRegisterMap.getValidMap(userName);
            if (flagUserName) {
                editTextUserName.showHintTextGreen();
            } else {
                hideLoading();
                editTextUserName.showErrorText("Username นี้มีในระบบแล้ว");
            }
            btnRegister.setClickable(flagUserName && flagEmail && flagPassword);
            btnRegister.setEnabled(flagUserName && flagEmail && flagPassword);
        } else {
            callApiCheckUserNameDuplicate(userName);
        }

    }

    /**
     * Asks the server whether the username is available and records the answer in flagUserName and
     * the cache. It then recomputes the button state from all three flags.
     */
    private void callApiCheckUserNameDuplicate(final String userName) {
        AppDebug.log("NOVEL_REGISTER","RegisterNativeFormEmailFragment callApiCheckUserNameDuplicate :"+ DDUser.getInstance().getStoreToken());
        factoryAPI(APIRegister.class).checkUserNameDuplicate(userName, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper json) {
                AppDebug.log("NOVEL_REGISTER", "RegisterNativeFormEmailFragment callApiCheckUserNameDuplicate Success MyJSON : " + json.toString());
                // Reads data.validate_result[0].valid; the response must contain this path for the
                // check to complete.
                boolean isValid = json.get("data").get("validate_result").get(0).get("valid", Boolean.class);
                if (isValid) {
                    flagUserName = true;
                    editTextUserName.showHintTextGreen();
                } else {
                    // When the username is not valid, the first error's code picks the message
                    // through getErrorText.
                    String codeText = json.get("data").get("validate_result").get(0).get("errors").get(0).get("code", String.class);
                    flagUserName = false;
                    editTextUserName.showErrorText(getErrorText(codeText));
                    hideLoading();
                }
                // Both outcomes are cached, so a rejected name is rejected again without a network
                // call.
                mUsernameRegisterMap.addUsername(userName, isValid);
                btnRegister.setClickable(flagUserName && flagEmail && flagPassword);
                btnRegister.setEnabled(flagUserName && flagEmail && flagPassword);
            }

            @Override
            public void fail(JsonWrapper json) {
                super.fail(json);
                AppDebug.log("NOVEL_REGISTER", "RegisterNativeFormEmailFragment callApiCheckUserNameDuplicate Fail MyJSON : " + json.toString());
                // A failed call leaves no cache entry, so the next check of this name goes to the
                // server again.
                flagUserName = false;
                hideLoading();
                Tells.snacking(layout, "Internet ขัดข้อง");
            }

            @Override
            public void noConnection() {
                AppDebug.log("NOVEL_REGISTER", "RegisterNativeFormEmailFragment callApiCheckUserNameDuplicate No Connection");
                super.noConnection();
                flagUserName = false;
                hideLoading();
                Tells.snacking(layout, "Internet ขัดข้อง");
            }
        });
    }

    /**
     * Same flow as userNameDuplicateValidate, using the email cache and the email API call.
     */
    private void emailDuplicateValidate(String email) {
        AppDebug.log("NOVEL_REGISTER", "RegisterNativeFormEmailFragment emailDuplicateValidate");

        if (mEmailRegisterMap.isEmail(email)) {
            flagEmail = mEmailRegisterMap.getValidMap(email);
            if (flagEmail) {
                editTextEmail.showHintTextGreen();
            } else {
                hideLoading();
                editTextEmail.showErrorText("Email นี้มีในระบบแล้ว");
            }
            btnRegister.setClickable(flagUserName && flagEmail && flagPassword);
            btnRegister.setEnabled(flagUserName && flagEmail && flagPassword);
        } else {
            callApiCheckEmailDuplicate(email);
        }
    }

    /**
     * Asks the server whether the email can be used and stores the result in flagEmail and the
     * email cache. It then recomputes the button from all three flags.
     */
    private void callApiCheckEmailDuplicate(final String email) {
        factoryAPI(APIRegister.class).checkEmailDuplicate(email, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper json) {
                AppDebug.log("NOVEL_REGISTER", "RegisterNativeFormEmailFragment callApiCheckEmailDuplicate Success MyJSON :" + json.toString());
                boolean isValid = json.get("data").get("validate_result").get(0).get("valid", Boolean.class);
                if (isValid) {
                    flagEmail = true;
                    editTextEmail.showHintTextGreen();
                } else {
                    flagEmail = false;
                    String codeText = json.get("data").get("validate_result").get(0).get("errors").get(0).get("code", String.class);
                    editTextEmail.showErrorText(getErrorText(codeText));
                    hideLoading();
                }
                // Cached even when invalid, so a taken email is shown as taken on later checks
                // without a network call.
                mEmailRegisterMap.addEmail(email, isValid);
                btnRegister.setClickable(flagEmail && flagUserName && flagPassword);
                btnRegister.setEnabled(flagEmail && flagUserName && flagPassword);
            }

            @Override
            public void fail(JsonWrapper json) {
                super.fail(json);
                // Failures are not cached, so the same email is sent again on the next check.
                flagEmail = false;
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
     * Birthday row opens the date picker; the register button starts submission behind the loading
     * view.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutBirthDay:
                showDatePickerDialog(v);
                break;
            case R.id.btnRegister:
                // Hides the keyboard before swapping in the loading view, using the button's
                // window token.
                hideSoftKeyboard(v);
                showLoading();
                createMemberWithEmail();
                break;

        }

    }

    /**
     * Reruns both duplicate checks, then reads the three flags. A cache hit updates a flag before
     * the test below; a check that goes to the API updates it only when its callback returns. If
     * any flag is false, the loading view is hidden and nothing is sent.
     */
    private void createMemberWithEmail() {

        // getValue() is trimmed here so the cache keys match those written from onFocusChange.
        String email = editTextEmail.getValue().toString().trim();
        if (email != null) {
            emailDuplicateValidate(email);
        }

        String username = editTextUserName.getValue().toString().trim();
        if (username != null) {
            userNameDuplicateValidate(username);
        }

        // The profile takes the untrimmed field values; only the cache lookups above used trimmed
        // ones.
        if (flagEmail && flagUserName && flagPassword) {
            profileDAO.setEmail(editTextEmail.getValue().toString());
            profileDAO.setUserName(editTextUserName.getValue().toString());
            profileDAO.setPassword(editTextPassword.getValue().toString());
            profileDAO.setBirthDay(textbirthday);
            profileDAO.setGender(gender);
            // isDataComplete on the DAO decides the final gate; if it fails, the button is
            // disabled until a later validation enables it again.
            if (profileDAO.isDataComplete()) {
                factoryAPI(APIRegister.class).createMember(profileDAO, new CallbackerJSON() {
                    @Override
                    public void success(JsonWrapper json) {
                        AppDebug.log("NOVEL_REGISTER", "createMember Success MyJSON : " + json.toString());
                        // Reads data.is_valid from the create-member response to decide between
                        // success and a retry alert.
                        boolean is_valid = json.get("data").get("is_valid", boolean.class);
                        AppDebug.log("CreateMember", "is_valid = " + json.get("data").get("is_valid"));
                        if (is_valid) {
                            // On success the loading view stays up and the registered email goes
                            // out on the bus under "call_complete_email_form".
                            UserRegisterBus.getInstance().trigger("call_complete_email_form", new EventParams(profileDAO.getEmail()));
                        } else {
                            hideLoading();
                            Tells.alert("เกิดข้อผิดพลาดในการสมัครสมาชิก กรุณาลองใหม่อีกครั้ง");
                        }
                    }

                    @Override
                    public void fail(JsonWrapper json) {
                        super.fail(json);
                        hideLoading();
                        Tells.alert("ไม่สามารถสมัครสมาชิกได้ เนื่องจากอินเทอร์เน็ตขัดข้อง");
                    }

                    @Override
                    public void noConnection() {
                        super.noConnection();
                        hideLoading();
                        Tells.alert("ไไม่สามารถสมัครสมาชิกได้ เนื่องจากอินเทอร์เน็ตขัดข้อง");
                    }
                });
            } else {
                hideLoading();
                Tells.alert("ไม่สามารถสมัครสมาชิกได้ เนื่องจากข้อมูลไม่สมบูรณ์");
                btnRegister.setEnabled(false);
            }
        } else {
            hideLoading();
        }


    }

    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Runs the server duplicate check when the email or username field loses focus. It does so
     * only when the value is non-empty and passed the local check, so badly formed input never
     * reaches the API.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus gained by the outer layout or the register button is ignored
        if ((v == layout || v == btnRegister) && hasFocus) {
            return;
        }

        // Focus on the birthday row opens the picker, the same as a click on it.
        if (v == layoutBirthDay && hasFocus) {
            showDatePickerDialog(v);
        } else if (v == editTextEmail.getEditText() && !hasFocus) {
            AppDebug.log("testdup","Test dup");
            String email = editTextEmail.getValue().toString().trim();
            if (!email.isEmpty() && flagInputEmail) {
                emailDuplicateValidate(email);
            }
        } else if (v == editTextUserName.getEditText() && !hasFocus) {
            String username = editTextUserName.getValue().toString().trim();
            if (!username.isEmpty() && flagInputUserName) {
                userNameDuplicateValidate(username);
            }
        }

    }

    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes genderListCode directly, so the adapter must have no more
            // entries than that list.
            gender = genderListCode.get(position);
        }

        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Runs the local username check after each edit, which also resets flagUserName and disables
     * the button.
     */
    TextWatcher userNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            AppDebug.log("REGISTER_NATIVE_EMAIL", "Edittext Username Change");
            validateUsername();
        }

    };

    /**
     * Only the password watcher works in onTextChanged as well as afterTextChanged, so
     * validatePassword runs twice per edit.
     */
    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            AppDebug.log("textwacther1", "beforeTextChanged start = " + start + " after = " + after + " count = " + count);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AppDebug.log("textwacther2", "onTextChanged start = " + start + " before = " + before + " count = " + count);
            validatePassword();
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppDebug.log("textwacther3", "afterTextChanged");
            validatePassword();
        }
    };

    /**
     * Runs the local email check after each edit, which resets flagEmail and disables the button.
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
            AppDebug.log("REGISTER_NATIVE_EMAIL", "Edittext Email Change");
            validateEmail();
        }
    };

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return false;
    }

    /**
     * Maps each exact email string to the server's validity result. The map is created in
     * initInstances, so it lives as long as the view set up there.
     */
    public class EmailRegisterMap {
        private HashMap<String, Boolean> map = new HashMap<>();

        public void addEmail(String email, Boolean valid) {
            map.put(email, valid);
        }

        public boolean isEmail(String email) {
            return map.containsKey(email);
        }
        /**
         * Call only after isEmail returns true; for an absent key, unboxing the null value throws.
         */
        public boolean getValidMap(String email) {
            return map.get(email);
        }
    }

    /**
     * Same cache as EmailRegisterMap, keyed by exact username string.
     */
    public class UsernameRegisterMap {
        private HashMap<String, Boolean> map = new HashMap<>();

        public void addUsername(String username, Boolean valid) {
            map.put(username, valid);
        }

        public boolean isUsernameMap(String username) {
            return map.containsKey(username);
        }

        /**
         * Call only after isUsernameMap returns true, for the same unboxing reason as the email
         * cache.
         */
        public boolean getValidMap(String username) {
            return map.get(username);
        }
    }
}
