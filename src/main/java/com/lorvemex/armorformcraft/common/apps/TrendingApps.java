/*
 * Fragment that shows the second category from the shared Util instance as a three-column grid of
 * AppsAdapter tiles, using the fragment_apps layout shared by the category tabs.
 */
package com.lorvemex.armorformcraft.common.apps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvemex.armorformcraft.R;

public class TrendingApps extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_apps, container, false);
        RecyclerView rview = rootView.findViewById(R.id.applist);
        rview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rview.hasFixedSize();
        // When the category list is empty no adapter is set, leaving the grid blank.
        if (Util.getInstance().getCategoryTwo().size() > 0) {
            AppsAdapter adapter = new AppsAdapter(getActivity(), Util.getInstance().getCategoryTwo());
            rview.setAdapter(adapter);
        }
        return rootView;
    }
}
