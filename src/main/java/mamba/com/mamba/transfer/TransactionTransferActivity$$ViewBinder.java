/*
 * Binds the bank name text and bank logo views of a TransactionTransferActivity layout to its
 * fields, failing with the quoted field description when an id is missing; unbind sets both fields
 * back to null.
 */
package mamba.com.mamba.transfer;

import android.view.View;

import butterknife.ButterKnife;

import mamba.com.mamba.R;

public class TransactionTransferActivity$$ViewBinder<T extends mamba.com.mamba.transfer.TransactionTransferActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.iv_bank_logo, "field 'ivBankLogo'");
    target.ivBankLogo = finder.castView(view, R.id.iv_bank_logo, "field 'ivBankLogo'");
  }

  @Override public void unbind(T target) {
    target.tvBankName = null;
    target.ivBankLogo = null;
  }
}
