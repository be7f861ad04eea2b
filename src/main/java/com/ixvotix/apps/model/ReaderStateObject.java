/*
 * Holds three reader settings, night mode, font size and bookmark, each addressed by a byte id
 * from 1 to 3 through getField and setField. setField turns sentinel values into real ones, stores
 * the result with setFieldHold, and then passes it on to the superclass.
 */
package com.ixvotix.apps.model;

import com.ixvotix.apps.helper.AppDebug;

@SuppressWarnings("ALL")
public class ReaderStateObject extends StatedObject {

    public static final byte
            STATE_NIGHTMODE = 1,
            STATE_FONTSIZE = 2,
            STATE_BOOKMARK = 3;

    public Boolean
            isNightMode,
            isBookMark;
    public Byte
            fontSize;

    public ReaderStateObject() {
        super();
    }

    public ReaderStateObject(OnChangeListener listener) {
        super();
        setOnChangeListener(listener);
    }

    /**
     * Returns null for an unknown id and for a field that has never been set.
     */
    @Override
    public Object getField(int fieldID) {
        switch (fieldID) {
            case STATE_NIGHTMODE: return isNightMode;
            case STATE_FONTSIZE: return fontSize;
            case STATE_BOOKMARK: return isBookMark;
            default: return null;
        }
    }

    @Override
    public boolean setField(int fieldID, Object field) {
        // -2 cycles the font size, -1 toggles a boolean field
        if (fieldID == STATE_FONTSIZE && (Byte) field == (byte) -2) {
            // Font sizes run from 1 to 5. An unset size becomes 2, 3 becomes 4, and 5 wraps to 1
            // because 5 % 5 + 1 is 1. The value passed for this id must be a Byte, or the cast in
            // the condition above throws.
            Object myField = getField(fieldID);
            AppDebug.log("mydebug", "setField: fieldID: get " + myField);
            field = (byte) (myField != null ? ((byte) myField % 5 + 1) : 2);
            AppDebug.log("mydebug", "setField: fieldID: trans " + field);
        } else
        if (field instanceof Byte && (Byte) field == (byte) -1) {
            // A null or false value becomes true, and true becomes false.
            Object myField = getField(fieldID);
            field = (myField != null && (Boolean) myField)? false : true;
        }
        // The field is stored before super.setField runs, so a getField made during that call
        // already sees the new value. The return value only reports whether the id is known.
        boolean is = setFieldHold(fieldID, field);
        super.setField(fieldID, field);
        return is;
    }
    /**
     * Writes a field without the sentinel handling. The value must already be a Boolean or a Byte
     * to match the field, or the cast throws.
     */
    @Override
    public boolean setFieldHold(int fieldID, Object field) {
        boolean is = true;
        switch (fieldID) {
            case STATE_NIGHTMODE: isNightMode = (Boolean) field; break;
            case STATE_FONTSIZE: fontSize = (Byte) field; break;
            case STATE_BOOKMARK: isBookMark = (Boolean) field; break;
            default: is = false;
        }
        return is;
    }

}
