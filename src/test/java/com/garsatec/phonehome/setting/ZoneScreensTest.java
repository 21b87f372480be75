package com.garsatec.phonehome.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garsatec.phonehome.LoginActivity;
import com.garsatec.phonehome.R;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.db.AccountColumns;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZoneScreensTest {
	private static final int[] FORM = {R.id.description, R.id.address, R.id.port, R.id.user_name,
			R.id.password, R.id.video_password};

	@After
	public void forgetServer() {
		AppConfig.serverAddress = null;
		AppConfig.serverPort = 0;
		AppConfig.useAccount = false;
	}

	private static void fill(Activity activity, int[] ids, String... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i] != null) {
				((EditText) activity.findViewById(ids[i])).setText(values[i]);
			}
		}
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String zones() {
		Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(AccountColumns.CONTENT_URI,
				new String[] {"description", "addr", "port", "user_name", "user_passwod", "video_password"}, null, null, "_id");
		StringBuilder rows = new StringBuilder();
		while (cursor.moveToNext()) {
			for (int i = 0; i < 6; i++) {
				rows.append(cursor.getString(i)).append(i < 5 ? "," : ";");
			}
		}
		cursor.close();
		return rows.toString();
	}

	private static ZoneSettings openForm(Activity from, int view) {
		from.findViewById(view).performClick();
		return Robolectric.buildActivity(ZoneSettings.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	@Test
	public void zoneIsAddedEditedAndDeleted() {
		ActivityController<MultiAccountManager> controller = Robolectric.buildActivity(MultiAccountManager.class).setup();
		MultiAccountManager manager = controller.get();
		ZoneSettings add = openForm(manager, R.id.add_account);
		fill(add, FORM, "Home", "127.0.0.1", "9000", "", "", "v1");
		add.findViewById(R.id.title_right).performClick();
		assertTrue(add.isFinishing());
		assertEquals("Home,127.0.0.1,9000,,,v1;", zones());

		controller.pause().resume();
		ListView list = (ListView) manager.findViewById(R.id.account_list);
		ShadowLooper.idleMainLooper();
		assertEquals("Home", ((TextView) list.getChildAt(0).findViewById(R.id.account_name)).getText().toString());
		ZoneSettings edit = openRow(list, 0);
		assertEquals("9000", text(edit, R.id.port));
		fill(edit, FORM, "Flat");
		edit.findViewById(R.id.title_right).performClick();
		assertEquals("Flat,127.0.0.1,9000,,,v1;", zones());

		controller.pause().resume();
		manager.findViewById(R.id.title_right).performClick();
		ShadowLooper.idleMainLooper();
		View delete = list.getChildAt(0).findViewById(R.id.account_delete);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("", zones());
		assertEquals(View.GONE, manager.findViewById(R.id.title_right).getVisibility());
	}

	private static ZoneSettings openRow(ListView list, int position) {
		list.getChildAt(position).performClick();
		Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		return Robolectric.buildActivity(ZoneSettings.class, intent).setup().get();
	}

	@Test
	public void badZoneFormIsNotSavedAndLeavingAsks() {
		String[][] forms = {{"", "127.0.0.1", "9000"}, {"Home", "", "9000", "user"}, {"Home", "127.0.0.x", "9000"},
				{"Home", "127.0.0.1", ""}};
		String[] messages = {"Enter a description", "Enter an address, or a user and a password",
				"Enter an IP address", "Enter the port"};
		for (int i = 0; i < forms.length; i++) {
			ZoneSettings form = Robolectric.buildActivity(ZoneSettings.class).setup().get();
			fill(form, FORM, forms[i]);
			form.findViewById(R.id.title_right).performClick();
			assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
			assertFalse(form.isFinishing());
			if (i == 0) {
				form.findViewById(R.id.title_back).performClick();
				assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
				assertFalse(form.isFinishing());
			}
		}
		assertEquals("", zones());
	}

	@Test
	public void serverSettingsAreStoredAndLeadBackToLogin() {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		AccountSettings settings = Robolectric.buildActivity(AccountSettings.class).setup().get();
		int[] fields = {R.id.serverInput, R.id.portInput};
		fill(settings, fields, "127.0.0.x", "9100");
		settings.findViewById(R.id.save_btn).performClick();
		assertNotNull(((EditText) settings.findViewById(R.id.serverInput)).getError());
		fill(settings, fields, "127.0.0.1", "70000");
		settings.findViewById(R.id.save_btn).performClick();
		assertNotNull(((EditText) settings.findViewById(R.id.portInput)).getError());
		assertEquals(null, shadowOf(login).getNextStartedActivity());

		fill(settings, fields, "127.0.0.1", "9100");
		settings.findViewById(R.id.save_btn).performClick();
		assertEquals("127.0.0.1", AppConfig.serverAddress);
		assertEquals(9100, AppConfig.serverPort);
		assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		((CheckBox) settings.findViewById(R.id.accountCheck)).setChecked(true);
		fill(settings, new int[] {R.id.portInput, R.id.accountInput}, "9200", "");
		settings.findViewById(R.id.save_btn).performClick();
		assertNotNull(((EditText) settings.findViewById(R.id.accountInput)).getError());
		assertEquals(9100, AppConfig.serverPort);
	}
}
