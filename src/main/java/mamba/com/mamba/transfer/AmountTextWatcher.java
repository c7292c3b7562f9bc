package mamba.com.mamba.transfer;

import android.text.Editable;
import android.text.TextWatcher;

import mamba.com.mamba.utils.UtilsPref;

final class AmountTextWatcher implements TextWatcher {
	private SBtoLoan$SimpleStringRecyclerViewAdapter adapter;
	
	AmountTextWatcher(SBtoLoan$SimpleStringRecyclerViewAdapter adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * Recomputes the total from every amount field on each change, with blank fields counting as
	 * zero. "100" and "50.5" show "Total Amount : 150.5". Text that is no number, such as a lone ".",
	 * counts as zero too.
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		float sum=0;

		for (int i=0; i < adapter.activity.amountFields.size(); i++) {
			String amountText = adapter.activity.amountFields.get(i).getText().toString();
			if (!amountText.equals("")) {
				sum += UtilsPref.amountOf(amountText);
			}
		}

		adapter.activity.tvTotal.setText("Total Amount : " + sum);
		adapter.activity.amount=sum;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
