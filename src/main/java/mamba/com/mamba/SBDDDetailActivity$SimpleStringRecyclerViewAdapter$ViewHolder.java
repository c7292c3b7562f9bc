/*
 * Holds the views of one transaction row in the SBDD list. The constructor binds them from the row
 * view that onCreateViewHolder passes in, so onBindViewHolder can fill them without looking them
 * up again.
 */
package mamba.com.mamba;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class SBDDDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_account_no)TextView tvAccountNo;
            @Bind(R.id.tv_key_no)TextView tvKeyNo;
            @Bind(R.id.tv_amount)TextView tvAmount;
            @Bind(R.id.tv_balence)TextView tvBalence;
            @Bind(R.id.liDetail)LinearLayout liDetail;


            public SBDDDetailActivity$SimpleStringRecyclerViewAdapter$ViewHolder(SBDDDetailActivity$SimpleStringRecyclerViewAdapter simpleStringRecyclerViewAdapter, final View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

        }
