/*
 * Shows a list of drawable resource ids as images in a RecyclerView, one row per id, each inflated
 * from common_item. Each bind gives the row a CommonItemClickListener holding this adapter and the
 * row's position. That listener reads type, items and listener from the adapter to choose the next
 * screen, so these public fields are state shared between the two classes.
 */
package com.pelvidor.fftools.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.fftools.R;

import java.util.ArrayList;

public class CommonAdapter extends RecyclerView.Adapter {
    /**
     * Declares no methods; CommonItemClickListener casts the callback to CommonActivity, so only
     * that activity can serve as it.
     */
    public interface CommonClickCallback {
    }

    public Context context;
    /**
     * Each entry is a drawable resource id; the caller's list is stored by reference, not copied.
     */
    public ArrayList<Integer> items;
    public CommonClickCallback listener;
    /**
     * Selects the branch taken in CommonItemClickListener; only values 0 to 7 lead anywhere.
     */
    public int type;

    public class CommonViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public CommonViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
        }
    }

    public CommonAdapter(Context context2, Activity activity, ArrayList<Integer> arrayList, int i, CommonClickCallback commonClickCallback) {
        this.context = context2;
        this.items = arrayList;
        this.listener = commonClickCallback;
        this.type = i;
    }

    public int getItemCount() {
        return this.items.size();
    }

    @SuppressLint({"RecyclerView"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((CommonViewHolder) viewHolder).image.setImageResource(this.items.get(i).intValue());
        // A new listener is made on every bind, capturing the position the row has at bind time.
        viewHolder.itemView.setOnClickListener(new CommonItemClickListener(this, i));
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CommonViewHolder(LayoutInflater.from(this.context).inflate(R.layout.common_item, viewGroup, false));
    }
}
