/*
 * Enables the AccountSupplement save button only while its description field holds at least two
 * characters, checking again on every text change.
 */
package com.garsatec.phonehome;

import android.text.Editable;
import android.text.TextWatcher;

final class SupplementTextWatcher implements TextWatcher{

	final AccountSupplement supplement;
	SupplementTextWatcher(final AccountSupplement context) {
		supplement = context;
	}

	@Override
	public final void afterTextChanged(final Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		final int minLength = 2;
		// Reads descriptionInput rather than s, so the result always reflects that field: A
		// disables saving and AB enables it.
		if (this.supplement.descriptionInput.getText().length() < minLength) {
			this.supplement.saveButton.setEnabled(false);
		} else {
			this.supplement.saveButton.setEnabled(true);
		}
	}
}
