package com.garsatec.phonehome;

import android.text.Editable;
import android.text.TextWatcher;

final class SupplementTextWatcher implements TextWatcher{

	final AccountSupplement supplement;
	SupplementTextWatcher(final AccountSupplement context) {
		supplement = context;
	}

	@Override
	public final void afterTextChanged(final Editable connInfo) {
	}

	@Override
	public final void beforeTextChanged(CharSequence remarkCs, int arg1, int arg2, int arg3) {
	}

	@Override
	public final void onTextChanged(final CharSequence arg0, final int i1, final int i2, final int i3) {
		// Save stays disabled below 2 characters: "A" disables it and "AB" enables it. The
		// description field is checked, whichever field changed.
		final int noRemark = 2;
		if ((this.supplement.descriptionInput.getText().length() < noRemark)) {
			this.supplement.saveButton.setEnabled(false);
		} else {
			this.supplement.saveButton.setEnabled(true);
		}
	}
}
