/*
 * Feeds a RecyclerView with one row per string in the given list, each showing that text and the
 * same office icon. Tapping a row first calls GlobalItem.loadAds(), then opens a screen picked
 * only by the row's position: separate activities for positions 0, 2 and 3, and WebviewActivity
 * with a bundled HTML path for positions 1 and 4.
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

public class MsofficeListAdapater extends RecyclerView.Adapter<NotesHolder> {
    /**
     * The constructor replaces this with the caller's list, so the adapter reads that list
     * directly; a null list gives a count of zero.
     */
    ArrayList<String> notelist=new ArrayList<String>();
    Context mContext;

    public MsofficeListAdapater(Context context, ArrayList<String> notes) {
        this.mContext = context;
        notelist = notes;
    }

    @Override
    public NotesHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_subnotes,null);
        return new NotesHolder(v);
    }

    @Override
    public void onBindViewHolder(NotesHolder holder, final int i) {

        holder.txt_notes.setText(notelist.get(i));
        holder.img_notes.setImageResource(R.drawable.office);
        holder.cv_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalItem.loadAds();
                // The switch keys on position, not text, so reordering the list passed in changes
                // where each row leads, and any position above 4 does nothing. For example, the
                // second row (i = 1) opens WebviewActivity titled with that row's text and pointed
                // at the excel page.
                switch(i){
                    case 0:
                        Intent intent1 = new Intent(mContext,MSAccess.class);
                        mContext.startActivity(intent1);
                        break;
                    case 1:
                        Intent intent = new Intent(mContext,WebviewActivity.class);
                        Bundle b = new Bundle();
                        b.putString("title", notelist.get(i));
                        b.putString("path", "msoffice/excel.html");
                        intent.putExtras(b);
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        Intent intent2 = new Intent(mContext,MSOutlook.class);
                        mContext.startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(mContext,MSPowerPoint.class);
                        mContext.startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(mContext,WebviewActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putString("title", notelist.get(i));
                        b1.putString("path", "msoffice/word.html");
                        intent4.putExtras(b1);
                        mContext.startActivity(intent4);
                        break;
                    default:
                        break;
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return (notelist!=null?notelist.size():0);
    }
}
