package com.valsavan.jamie_alqasas;

import android.view.View;

//This is item click listerner interface
public interface ItemClickListener {
    /**
     * isLongClick tells a long press from a normal tap on the same row at position.
     */
    void onClick(View view, int position, Boolean isLongClick);
}
