/*
 * Handles the loan list reply. It hides the loading bar and, on success, parses the JSON into
 * DetailLoanInt entries stored on the activity. These are shown through a new
 * SBtoLoan$SimpleStringRecyclerViewAdapter.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import mamba.com.mamba.ResponseCallback;

final class SBtoLoanCallback implements ResponseCallback {
	private SBtoLoan activity;
	
	SBtoLoanCallback(SBtoLoan activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String result, boolean success) {
		activity.pbLoading.setVisibility(View.GONE);
		if (success) {
			Type listType = new LoanIntTypeToken(this).getType();
			activity.loanList = new Gson().fromJson(result, listType);
			
			SBtoLoan$SimpleStringRecyclerViewAdapter adapter = new SBtoLoan$SimpleStringRecyclerViewAdapter(activity, activity, activity.loanList);
			activity.recyclerview.setAdapter(adapter);
			// One kept row per loan, so a scrolled list never hands a loan's amount field to another.
			activity.recyclerview.setItemViewCacheSize(activity.loanList.size());
		}
	}

}
