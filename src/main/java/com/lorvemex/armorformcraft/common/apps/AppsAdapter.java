/*
 * A RecyclerView adapter that draws each AppData as a row with its name and logo. Tapping a row
 * passes that row's package name to Util.gotoPlayStore. The adapter keeps the list passed to its
 * constructor rather than a copy, so changes to that list appear only after the adapter is
 * notified.
 */
package com.lorvemex.armorformcraft.common.apps;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvemex.armorformcraft.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<AppData> mData;
    /**
     * The Activity is kept for Glide, which ties image loads to its lifecycle, and for the click
     * handler, which needs an Activity.
     */
    private Activity activity;

    // data is passed into the constructor
    public AppsAdapter(Activity context, ArrayList<AppData> data) {
        activity = context;
        this.mInflater = LayoutInflater.from(context);
        mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.app_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the name, logo and click action to each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // appData is final so the listener below captures this row's item. A fresh listener is set
        // on every bind, replacing the one a recycled view held for its earlier item.
        final AppData appData = mData.get(position);
        holder.name.setText(appData.getName());
        Glide.with(activity).load(appData.getLogo()).into(holder.logo);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.gotoPlayStore(activity, appData.getPackageName());

            }
        });


    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView logo;

        ViewHolder(View itemView) {
            super(itemView);
            // Child views are looked up once per holder, so binding does not repeat findViewById
            // while scrolling.
            name = itemView.findViewById(R.id.appname);
            logo = itemView.findViewById(R.id.logo);

        }
    }


}
