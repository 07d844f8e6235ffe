/*
 * Lists one row per title with the windows icon. Tapping a row calls GlobalItem.loadAds() and
 * opens WebviewActivity with that row's title and the path at the same index of a second list.
 */
package com.edu.computershortcutkeysguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class WindowsListAdapater extends RecyclerView.Adapter<NotesHolder> {
    ArrayList<String> notelist=new ArrayList<String>();
    /**
     * Runs parallel to notelist: link.get(i) is the page for notelist.get(i), so it needs at least
     * as many entries as there are titles, or a tap throws IndexOutOfBoundsException.
     */
    ArrayList<String> link = new ArrayList<String>();
    String type;

    Context mContext;

    public WindowsListAdapater(Context context, ArrayList<String> notes, ArrayList<String> link) {
        this.mContext = context;
        notelist = notes;
        this.link = link;
    }

    @Override
    public NotesHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_subnotes,null);
        return new NotesHolder(v);
    }

    @Override
    public void onBindViewHolder(NotesHolder holder, final int i) {
        holder.txt_notes.setText(notelist.get(i));
        holder.img_notes.setImageResource(R.drawable.windows);
        holder.cv_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalItem.loadAds();
                // The position i captured at bind time picks both extras, which are passed under
                // the keys "path" and "title".
                Intent intent = new Intent(mContext,WebviewActivity.class);
                Bundle b = new Bundle();
                b.putString("path", link.get(i));
                b.putString("title",notelist.get(i));
                intent.putExtras(b);
                mContext.startActivity(intent);
            }
        });

    }
    @Override
    public int getItemCount() {
        return (notelist!=null?notelist.size():0);
    }
}
