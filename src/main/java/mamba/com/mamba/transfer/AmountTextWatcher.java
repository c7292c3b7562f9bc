package mamba.com.mamba.transfer;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {
	private SBtoLoan$SimpleStringRecyclerViewAdapter adapter;
	
	AmountTextWatcher(SBtoLoan$SimpleStringRecyclerViewAdapter adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * Recomputes the total from every amount field on each change, with blank fields counting as
	 * zero. "100" and "50.5" show "Total Amount : 150.5". Non-numeric text makes parseFloat throw.
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		float sum=0;

		for (int i=0; i < adapter.loan.amountFields.size(); i++) {
			String textField = adapter.loan.amountFields.get(i).getText().toString();
			if (!textField.equals("")) {
				sum += Float.parseFloat(textField);
			}
		}

		adapter.loan.tvTotal.setText("Total Amount : " + sum);
		adapter.loan.amount=sum;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
