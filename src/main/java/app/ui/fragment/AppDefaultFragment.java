package app.ui.fragment;

import androidx.fragment.app.c_2;

public class AppDefaultFragment extends c_2 {

    @Override
    public void onDestroy (){
        // Adds nothing to the superclass; kept as an override point for subclasses.
        super.onDestroy();
    }


}
