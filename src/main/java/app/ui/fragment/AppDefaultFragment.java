/*
 * DialogFragment subclass whose onDestroy only defers to the superclass.
 */
package app.ui.fragment;

import androidx.fragment.app.DialogFragment;

public class AppDefaultFragment extends DialogFragment {

    @Override
    public void onDestroy (){
        super.onDestroy();
    }


}
