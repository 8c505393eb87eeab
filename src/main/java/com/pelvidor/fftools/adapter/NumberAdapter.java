/*
 * Shows a list of integers as text rows inflated from number_item and gives each row a
 * NumberClickListener with its position. The adapter keeps the dialog that hosts the list so the
 * listener can close it on a tap. It also keeps the callback, which the listener casts to
 * ListActivity.
 */
package com.pelvidor.fftools.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvidor.fftools.R;

import java.util.ArrayList;

public class NumberAdapter extends RecyclerView.Adapter {

    public interface NumberClickCallback {
    }

    public Context context;
    /**
     * The empty list set here is replaced by the caller's list in the constructor.
     */
    public ArrayList<Integer> numbers = new ArrayList<>();
    public NumberClickCallback listener;
    public Dialog dialog;

    public NumberAdapter(Context context2, Activity activity, ArrayList<Integer> arrayList, NumberClickCallback numberClickCallback, Dialog dialog2) {
        this.context = context2;
        this.numbers = arrayList;
        this.listener = numberClickCallback;
        this.dialog = dialog2;
    }

    public int getItemCount() {
        return this.numbers.size();
    }

    @SuppressLint({"SetTextI18n", "RecyclerView"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((NumberViewHolder) viewHolder).text.setText(String.valueOf(this.numbers.get(i)));
        // The listener captures the position at bind time, so it matches the row as bound, not any
        // later move.
        viewHolder.itemView.setOnClickListener(new NumberClickListener(this, i));
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NumberViewHolder(LayoutInflater.from(this.context).inflate(R.layout.number_item, viewGroup, false));
    }

    public class NumberViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public NumberViewHolder(View view) {
            super(view);
            this.text = view.findViewById(R.id.text);
        }
    }
}
