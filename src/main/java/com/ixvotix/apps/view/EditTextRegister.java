/*
 * Wraps an EditText in a TextInputLayout with a separate hint TextView and error TextView for a
 * registration form. The hint given to setHintText is stored, so the show and hide methods can
 * move it between the floating label and the hint view, or hide it while an error is shown. The
 * typed text survives configuration changes because it is stored in a BundleSavedState under
 * "value" and put back on restore. setInputType maps the three string constants to InputType flags
 * and records a matching typecode.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.google.android.material.textfield.TextInputLayout;

public class EditTextRegister extends BaseCustomViewGroup {
    private LinearLayout layout;
    private TextView textViewHint;
    private TextView textViewError;
    TextInputLayout textInputLayout;
    public EditText editText;
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_PASSWORD = "password";
    public static final String TYPE_EMAIL = "email";
    /**
     * 0 for text, 1 for password and 2 for email, set by setInputType; an unrecognised string
     * leaves it unchanged.
     */
    int typecode = 0;
    /**
     * The last hint given to setHintText, which showHintText and showHintTextGreen restore after
     * hideHintText clears the floating label.
     */
    String hint = "";

    public EditTextRegister(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public EditTextRegister(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs, 0, 0);
    }

    public EditTextRegister(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyle, 0);
    }

    public EditTextRegister(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyle, defStyleRes);
    }

    private void initInflate() {
        // The three-argument inflate attaches the layout to this view, so initInstances can find
        // the children.
        inflate(getContext(), R.layout.edit_text_register, this);
    }

    private void initInstances() {
        layout = (LinearLayout) findViewById(R.id.layout);
        textViewHint = (TextView) findViewById(R.id.textViewHint);
        textViewError = (TextView) findViewById(R.id.textViewError);
        editText = (EditText) findViewById(R.id.editTextMessage);
        textInputLayout = (TextInputLayout) findViewById(R.id.input_layout);

    }

    private void initWithAttrs(AttributeSet attrs, int defStyle, int defStyleRes) {

    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state is wrapped rather than replaced, so the base view state is still
        // restored along with the text.
        Parcelable superState = super.onSaveInstanceState();
        BundleSavedState savedState = new BundleSavedState(superState);

        savedState.getBundle().putString("value", editText.getText().toString());

        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the BundleSavedState made by onSaveInstanceState above, and any other
        // Parcelable type throws ClassCastException. A missing "value" key restores an empty
        // string.
        BundleSavedState savedState = (BundleSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        Bundle savedState1 = savedState.getBundle();

        editText.setText(savedState1.getString("value", ""));

    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Clears any error, then sets the hint on both the hint view and the floating label; it does
     * not change the hint view's visibility.
     */
    public void setHintText(String hintText) {
        hideErrorText();
        hint = hintText;

        textViewHint.setText(hintText);
        textInputLayout.setHint(hintText);
    }

    /**
     * Only the floating label is cleared, while the stored hint is kept so showHintText can bring
     * it back.
     */
    public void hideHintText() {
        textInputLayout.setHint("");
        textViewHint.setVisibility(GONE);
    }

    public void setErrorText(String errorText) {
        textViewError.setText(errorText);
    }

    public void hideErrorText() {
        textViewError.setVisibility(GONE);
    }

    public void setValue(String s) {
        editText.setText(s);
    }

    public Editable getValue() {
        return editText.getText();
    }

    public void clearValue() {
        editText.setText("");
    }

    /**
     * Shows whatever error text was set earlier, after hiding the hint so the two never show
     * together.
     */
    public void showErrorText() {
        hideHintText();
        textViewError.setVisibility(VISIBLE);
    }

    public void showErrorText(String message) {
        hideHintText();
        textViewError.setText(message);
        textViewError.setVisibility(VISIBLE);
    }

    /**
     * Returns to floating-label mode: both helper views are hidden and the stored hint goes back
     * onto the TextInputLayout.
     */
    public void showHintText() {
        textViewError.setVisibility(GONE);
        textViewHint.setVisibility(GONE);
        textInputLayout.setHint(hint);
    }

    /**
     * Moves the stored hint from the floating label into the hint view; the error view's
     * visibility is left as it was.
     */
    public void showHintTextGreen() {
        textInputLayout.setHint("");
        textViewHint.setText(hint);
        textViewHint.setVisibility(VISIBLE);
    }

    /**
     * Matching uses text.equals, so a null argument throws NullPointerException. The password
     * branch also masks characters through PasswordTransformationMethod.
     */
    public void setInputType(String text) {
        if (text.equals(TYPE_TEXT)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            typecode = 0;
        } else if (text.equals(TYPE_PASSWORD)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            typecode = 1;
        } else if (text.equals(TYPE_EMAIL)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            typecode = 2;
        }
    }

    /**
     * super is not called, so only the inner layout and the EditText change their enabled state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        layout.setEnabled(enabled);
        editText.setEnabled(enabled);
    }
}
