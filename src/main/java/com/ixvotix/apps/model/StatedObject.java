/*
 * Base class for objects whose fields are read and written by integer key, with registered
 * listeners told which key changed. Subclasses store values through setFieldHold and getField,
 * while setField here only runs onChange, which calls every listener in the order it was added.
 */
package com.ixvotix.apps.model;

import java.util.ArrayList;

public abstract class StatedObject {
    public static final byte FLAG_OPPOSITE = -1;
    public static final byte FLAG_NEXT_VAL = -2;

    ArrayList<OnChangeListener> onChangeListener; 
    
    public StatedObject(){
        onChangeListener = new ArrayList<>();
    }

    public abstract boolean setFieldHold(int key, Object value);
    public abstract Object getField(int key);
    public boolean setField(int key, Object value){
        onChange(key);
        return false;
    }
    
    public void onChange(int fieldKey){
        for(int i=0, n=onChangeListener.size(); i<n; i++){
            onChangeListener.get(i).whenStateChange(fieldKey);
        }
    }
    
    public void setOnChangeListener(OnChangeListener listener){
        onChangeListener.add(listener);
    }
    
    public interface OnChangeListener{
        public void whenStateChange(int fieldKey);
    }

}
