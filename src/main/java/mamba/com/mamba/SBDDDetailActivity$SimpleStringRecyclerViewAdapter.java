/*
 * Feeds a list of DetailSBCADD transactions into the SBDD detail RecyclerView. The constructor
 * resolves the theme's selectableItemBackground once, and onCreateViewHolder gives each inflated
 * sbdd_item_detail row that background. onBindViewHolder copies the date, amount, balance and key
 * number into the holder and attaches a fresh click listener on each bind. The list is kept as
 * passed, not copied.
 */
package mamba.com.mamba;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mamba.com.mamba.tabs.DetailSBCADD;

public final class SBDDDetailActivity$SimpleStringRecyclerViewAdapter
            extends RecyclerView.Adapter<SBDDDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder> {
        final SBDDDetailActivity activity;

        private final TypedValue outValue = new TypedValue();
        private int backgroundRes;
        private List<DetailSBCADD> items;


        public SBDDDetailActivity$SimpleStringRecyclerViewAdapter(SBDDDetailActivity activity,Context context,List<DetailSBCADD> items) {
            this.activity=activity;
            // Passing true resolves references through to the final resource, so resourceId holds
            // a drawable id that setBackgroundResource can use.
            context.getTheme().resolveAttribute(R.attr.selectableItemBackground,
                    outValue, true);
            backgroundRes = outValue.resourceId;
            this.items=items;

        }

        @Override
        public final SBDDDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sbdd_item_detail, parent, false);
            view.setBackgroundResource(backgroundRes);
            return new SBDDDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder(this,view);

        }

        @Override
        public final void onBindViewHolder(final SBDDDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder holder, final int position) {


            holder.tvAccountNo.setText("Date: " + items.get(position).TxnDate);
            holder.tvAmount.setText(items.get(position).Amount);
            holder.tvBalence.setText(items.get(position).Balance);
            // Amounts and balances that contain "Cr" are shown green and anything else red; for
            // example, "250.00" without that marker is shown red.
            holder.tvAmount.setTextColor(items.get(position).Amount.contains("Cr") ? Color.rgb(2, 175, 59) : Color.RED);
            holder.tvBalence.setTextColor(items.get(position).Balance.contains("Cr") ? Color.rgb(2, 175, 59) : Color.RED);

            holder.tvKeyNo.setText(items.get(position).KeyNo);
            holder.tvAccountNo.setTypeface(Typeface.DEFAULT);
            ((ViewGroup) holder.tvAccountNo.getParent()).setVisibility(View.VISIBLE);


            // An empty TxnDate hides the whole date line by hiding its parent layout.
            if(items.get(position).TxnDate.equals(""))
                ((ViewGroup) holder.tvAccountNo.getParent()).setVisibility(View.GONE);

            holder.liDetail.setOnClickListener(new SbdKeyNoClickListener(this, holder));

        }

        @Override
        public final int getItemCount() {
            return items.size();
        }


    }
