/*
 * Caches the eight views of a loan_item row for LoanAdapter, looking each one up once when the row
 * is created. The ids match those GroupViewHolder uses, so both layouts must define them with
 * these types. A missing id leaves a null field that fails on bind, and a wrong view type throws
 * ClassCastException in this constructor.
 */
package mamba.com.mamba.tabs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mamba.com.mamba.R;

public final class LoanViewHolder extends RecyclerView.ViewHolder {
    public final TextView openingDate;
    public final TextView accountNo;
    public final TextView lastTxnDate;
    public final TextView acType;
    public final TextView balance;
    public final Button detailsButton;
    public final TextView intDue;
    public final TextView priDue;

    public LoanViewHolder(View itemView) {
        super(itemView);
        this.openingDate = (TextView) itemView.findViewById(R.id.tv_opening_date);
        this.accountNo = (TextView) itemView.findViewById(R.id.tv_account_no);
        this.lastTxnDate = (TextView) itemView.findViewById(R.id.tv_lasttxndt);
        this.acType = (TextView) itemView.findViewById(R.id.tv_actype);
        this.balance = (TextView) itemView.findViewById(R.id.tv_balance);
        this.detailsButton = (Button) itemView.findViewById(R.id.bt_view_details);
        this.intDue = (TextView) itemView.findViewById(R.id.tv_int_due);
        this.priDue = (TextView) itemView.findViewById(R.id.tv_pri_due);
    }
}
