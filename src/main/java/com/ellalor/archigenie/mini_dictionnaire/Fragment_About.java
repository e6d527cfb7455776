/*
 * Shows the static About screen: onCreateView inflates the about layout into the container without
 * attaching it, and TAG names the fragment when it is added.
 */
package com.ellalor.archigenie.mini_dictionnaire;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment_About extends Fragment{
   public static final String TAG = "about";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.about, container, false);
    }
}
