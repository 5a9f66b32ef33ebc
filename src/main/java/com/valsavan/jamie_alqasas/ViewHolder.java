/*
 * Wraps one inflated row_d view and, on each bind, writes a story's title, author name and
 * timestamp into its three text views.
 */
package com.valsavan.jamie_alqasas;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One row of row_d in FragmentStory's list. */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looks up the three TextViews again on every call instead of keeping them, so any layout with
     * these ids will work.
     */
    public void setDetails(Context ctx, String title, String name, String stmp) {
        ((TextView) itemView.findViewById(R.id.rTitleTv)).setText(title);
        ((TextView) itemView.findViewById(R.id.rNameTv)).setText(name);
        ((TextView) itemView.findViewById(R.id.rStmpTv)).setText(stmp);
    }
}
