/*
 * Caches the icon, label and card views of one row_subnotes row. It sets the card's width to the
 * static MainActivity.width, so that value must be set before any row is created.
 */
package com.edu.computershortcutkeysguide;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class NotesHolder extends RecyclerView.ViewHolder {
    protected TextView txt_notes;
    protected ImageView img_notes;
    protected CardView cv_note;

    public NotesHolder(View v) {
        super(v);
        img_notes = (ImageView)v.findViewById(R.id.img_notes);
        txt_notes = (TextView)v.findViewById(R.id.txt_notes);
        cv_note = (CardView)v.findViewById(R.id.cv_note);
        cv_note.getLayoutParams().width=MainActivity.width;

    }
}
