/*
 * Presses save on AccountSettings with one bad input at a time: a server that is not an address,
 * an out-of-range port, then account mode with no account. Each must set an error on its own
 * field. None may store a server address or start another screen.
 */
package com.garsatec.phonehome.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

	private static EditText field(AccountSettings settings, int id, String value) {
		EditText field = (EditText) settings.findViewById(id);
		field.setText(value);
		return field;
	}

	@Test
	public void badServerSettingsMarkTheirFieldAndStoreNothing() {
		// Cleared first, so the null check at the end shows this test stored nothing.
		AppConfig.serverAddress = null;
		AccountSettings settings = Robolectric.buildActivity(AccountSettings.class).setup().get();
		EditText server = field(settings, R.id.serverInput, "127.0.0.x");
		EditText port = field(settings, R.id.portInput, "9100");
		settings.findViewById(R.id.save_btn).performClick();
		assertNotNull(server.getError());

		server.setText("127.0.0.1");
		port.setText("70000");
		settings.findViewById(R.id.save_btn).performClick();
		assertNotNull(port.getError());

		// with an account, the account is needed too
		((CheckBox) settings.findViewById(R.id.accountCheck)).setChecked(true);
		port.setText("9100");
		settings.findViewById(R.id.save_btn).performClick();
		assertNotNull(((EditText) settings.findViewById(R.id.accountInput)).getError());

		assertEquals(null, AppConfig.serverAddress);
		// No screen was started by any of the three presses.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
