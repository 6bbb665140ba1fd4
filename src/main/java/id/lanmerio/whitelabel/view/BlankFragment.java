/*
 * Inflates the fragment_blank layout as this screen's whole view and wires no views to it;
 * onCreate reads the optional param1 and param2 arguments when arguments exist.
 */
package id.lanmerio.whitelabel.view;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.lanmerio.whitelabel.R;

import unnamed.BottomSheetState;

public final class BlankFragment extends BottomSheetState {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Calling getClass() on a null inflater throws NullPointerException, so a missing inflater
        // fails here before any inflation.
        inflater.getClass();

        return inflater.inflate(R.layout.fragment_blank, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }
    }
}
