/*
 * Shows one row per loan in the SB-to-Loan screen and gives the activity each row's amount input.
 * The constructor resolves the theme's selectable background once, and onCreateViewHolder applies
 * it to every inflated row. onBindViewHolder writes the loan number and due amount, adds the row's
 * EditText to the activity's amountFields when that position has not been added yet, and attaches
 * an AmountTextWatcher. Transfer reads amountFields later by position, so its order must follow
 * the loan list.
 */
package mamba.com.mamba.transfer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mamba.com.mamba.R;

public final class SBtoLoan$SimpleStringRecyclerViewAdapter extends RecyclerView.Adapter {
        /**
         * The owning screen, whose amountFields list this adapter fills.
         */
        final SBtoLoan activity;
private final TypedValue typedValue = new TypedValue();
private int backgroundResId;
private List<DetailLoanInt> loans;
/**
 * The list is raw, but it is stored as List<DetailLoanInt>, so its elements must be DetailLoanInt
 * or reads fail with a ClassCastException.
 */
public SBtoLoan$SimpleStringRecyclerViewAdapter(SBtoLoan activity,Context context,List loans) {
        super();
        this.activity = activity;
        // Resolves the selectableItemBackground theme attribute to a resource id; true follows
        // references until a concrete resource is reached.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground,typedValue,true);
        backgroundResId = typedValue.resourceId;
        this.loans = loans;
        }
@Override
public final int getItemCount() {
        // The row count comes straight from the loan list, so a null list throws here.
        return loans.size();
        }

@Override
public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sb_to_loan,parent,false);
        view.setBackgroundResource(backgroundResId);
        return new SBtoLoan$SimpleStringRecyclerViewAdapter$ViewHolder(this,view);
        }
@Override
public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Row i shows loan i. The check below keeps amountFields in the same order, which Transfer
        // relies on when it pairs field i with loan i.
        SBtoLoan$SimpleStringRecyclerViewAdapter$ViewHolder holder = (SBtoLoan$SimpleStringRecyclerViewAdapter$ViewHolder)viewHolder;
        holder.tvTxnType.setText(loans.get(position).LoanNo);
        // Concatenating with an empty string turns the due amount into text for setText.
        holder.tvAmount.setText(""+loans.get(position).DueAmount);
    //Add the edittext to amount fields only once during first listing
        if (activity.amountFields.size()<=position)                    activity.amountFields.add(holder.ed_amount);
        holder.ed_amount.addTextChangedListener(new AmountTextWatcher(this));
        }
        }
