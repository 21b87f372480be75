package com.garsatec.phonehome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsatec.phonehome.category.CurtainActivity;
import com.garsatec.phonehome.common.LockPatternView;
import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.db.DeviceColumns;
import com.garsatec.phonehome.db.ModeColumns;
import com.garsatec.phonehome.setting.AdminAuthority;
import com.garsatec.phonehome.testing.App;
import com.garsatec.phonehome.testing.ControllerRule;
import com.garsatec.phonehome.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	@Rule
	public ControllerRule rule = new ControllerRule();
	/**
	 * The screen reached by logging in; every helper queries through it.
	 */
	private ListStyleActivity list;
	/**
	 * Device grid on that screen, read through its adapter rather than through its attached
	 * children.
	 */
	private GridView grid;

	@Before
	public void logIn() {
		App.loggedOut();
		App.wifi(true);
		App.clearStarted();
		App.addZone("Home", "127.0.0.1", rule.controller.getPort(), "", "");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Runs work queued by the login activity's setup before the button is clicked.
		ShadowLooper.idleMainLooper();
		App.click(login, R.id.login_button_view);
		list = App.started(ListStyleActivity.class);
		grid = (GridView) list.findViewById(R.id.devices_grid);
		// Waits for the controller's full device list, so every test starts from a loaded grid.
		devicesShown(rule.controller.devices.size());
		// Forgets the login's own activity starts, so later checks of started activities see only
		// what the test itself triggered.
		App.clearStarted();
	}

	@After
	public void settle() {
		App.settle();
	}

	private void devicesShown(int count) {
		// The adapter is null until the first load, so it is checked before its count; an exact
		// count also fails when there are extra rows.
		App.waitFor(count + " devices", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == count);
	}

	private View device(String name) {
		// Builds a fresh cell per position from the adapter, so the view reflects current adapter
		// data even when the grid has not laid that cell out; labels must match exactly and the
		// first match wins.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			if (((TextView) cell.findViewById(R.id.textview)).getText().toString().equals(name)) {
				return cell;
			}
		}
		// Fails the test at once instead of returning null when no label matches.
		throw new AssertionError("no device " + name);
	}

	private Cursor row(String where) {
		// The where clause is raw SQL with no arguments; callers read columns by position, here 2
		// code, 3 last address octet, 4 port, 5 status and 6 description.
		Cursor cursor = list.getContentResolver().query(DeviceColumns.CONTENT_URI, null, where, null, null);
		// Asserting a first row fails on no match and leaves the cursor on that row; with several
		// matches only the first is read.
		assertTrue(where, cursor.moveToFirst());
		return cursor;
	}

	/** Opens one of the bottom menu's grids and taps the item at position. */
	private void tapGrid(int menu, int position) {
		// The menu button swaps the bottom area to the grid with id gridview, so that grid is
		// looked up only after the click.
		App.click(list, menu);
		GridView items = (GridView) list.findViewById(R.id.gridview);
		// A freshly built view is passed with the position used as both position and id.
		items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
		// Lets posted work from the tap, such as an admin request or a dialog, run before the
		// caller checks.
		ShadowLooper.idleMainLooper();
	}

	private void adminAllows(int requestCode) {
		// The next activity started for a result must be the admin check with the given request
		// code; a missing or differently coded request fails here.
		ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(AdminAuthority.class.getName(), request.intent.getComponent().getClassName());
		assertEquals(requestCode, request.requestCode);
		// Replies as if the admin pattern was accepted, then idles so the screen's result handler
		// runs.
		shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, null);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void deviceTapOpensItsScreenOrSwitchesIt() throws Exception {
		// A curtain tap opens its own screen with the device's three-byte code and status, while a
		// light tap below switches the light in place.
		device("Curtain").performClick();
		Intent screen = shadowOf(App.app()).getNextStartedActivity();
		assertEquals(CurtainActivity.class.getName(), screen.getComponent().getClassName());
		assertArrayEquals(new byte[] {0x4E, 0x5F, 0x02}, screen.getByteArrayExtra("electriccode"));
		assertEquals(1, screen.getByteExtra("status", (byte) 0));

		View lamp = device("Hall light");
		lamp.performClick();
		// Flushes pending sends so the controller has the command before its state is read.
		App.drainSends();
		assertEquals(2, rule.device("Hall light").status);
		// The new status must reach both the controller's device and column 5 of the light's row.
		assertEquals(2, row("eletype=4").getInt(5));
		assertEquals(R.drawable.elec_open_status,
				shadowOf(((ImageView) lamp.findViewById(R.id.device_src)).getDrawable()).getCreatedFromResId());
		// Builds the cell again from the adapter; the redrawn icon may use another resource id, so
		// the raw bytes of both images are compared rather than the ids.
		int redrawn = shadowOf(((ImageView) device("Hall light").findViewById(R.id.device_src)).getDrawable()).getCreatedFromResId();
		assertArrayEquals(picture(R.drawable.elec_open_status), picture(redrawn));
	}

	private byte[] picture(int id) throws Exception {
		// Reads the whole raw resource file, so two drawables are told apart by content.
		try (java.io.InputStream in = list.getResources().openRawResource(id)) {
			return in.readAllBytes();
		}
	}

	@Test
	public void adminPatternIsSetOnceThenChecked() {
		// Without admin rights the mode grid only shows a toast, and a long press opens no menu.
		tapGrid(R.id.model, 0);
		assertEquals(list.getString(R.string.no_admin_permission), ShadowToast.getTextOfLatestToast());
		device("Hall light").performLongClick();
		assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

		AdminAuthority setUp = Robolectric.buildActivity(AdminAuthority.class).setup().get();
		LockPatternView pattern = (LockPatternView) setUp.findViewById(R.id.password_layout_id);
		// A two-point pattern is rejected with the length hint before anything is stored.
		App.drawPattern(pattern, 0, 1);
		assertEquals(setUp.getString(R.string.error_lock_pattern_length), ((TextView) setUp.findViewById(R.id.password_hint_id)).getText().toString());
		// Setting a pattern takes the same four points drawn twice, each confirmed with the right
		// button; after that both the static flag and the saved preference are set.
		App.drawPattern(pattern, 0, 1, 2, 5);
		App.click(setUp, R.id.right_btn);
		App.drawPattern(pattern, 0, 1, 2, 5);
		App.click(setUp, R.id.right_btn);
		assertTrue(AppConfig.isAdmin);
		assertTrue(PreferencesHelper.getBoolean(setUp, "is_admin"));

		// Clears the in-memory flag so the next AdminAuthority checks the stored pattern instead
		// of setting one up.
		AppConfig.isAdmin = false;
		AdminAuthority check = Robolectric.buildActivity(AdminAuthority.class).setup().get();
		pattern = (LockPatternView) check.findViewById(R.id.password_layout_id);
		// A different four-point pattern keeps admin off and shows the conflict hint; redrawing
		// the stored one grants admin and finishes with RESULT_OK.
		App.drawPattern(pattern, 0, 3, 6, 7);
		assertFalse(AppConfig.isAdmin);
		assertEquals(check.getString(R.string.error_lock_pattern_conflict), ((TextView) check.findViewById(R.id.password_hint_id)).getText().toString());
		App.drawPattern(pattern, 0, 1, 2, 5);
		assertTrue(AppConfig.isAdmin);
		assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
	}

	@Test
	public void deviceMenuRenamesDeletesAndEditsAddresses() {
		AppConfig.isAdmin = true;
		device("Hall light").performLongClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		EditText name = (EditText) menu.findViewById(R.id.dialog_edittext);
		// An empty name marks an error on the field, an over-long one only toasts, and a valid one
		// is stored in column 6 of the light's row.
		name.setText("");
		menu.findViewById(R.id.accept).performClick();
		assertNotNull(name.getError());
		name.setText("A much too long name");
		menu.findViewById(R.id.accept).performClick();
		assertEquals(list.getString(R.string.toast_description_toolong), ShadowToast.getTextOfLatestToast());
		name.setText("Porch");
		menu.findViewById(R.id.accept).performClick();
		// Trimmed because the stored bytes can carry trailing spaces or zero bytes.
		assertEquals("Porch", new String(row("eletype=4").getBlob(6)).trim());

		// Kept before deletion so the later query can look the curtain up by its id.
		long curtain = row("eletype=2").getLong(0);
		// Waits until the rename dialog is gone or replaced, so the next long press is not read
		// from the old dialog.
		App.waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing() || ShadowDialog.getLatestDialog() != menu);
		device("Curtain").performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.deleteEquipment).performClick();
		// Deleting a device needs the admin check, answered here with request code 32.
		adminAllows(32);
		assertEquals(0, list.getContentResolver().query(DeviceColumns.CONTENT_URI, null, "_id=" + curtain, null, null).getCount());

		// The type 15 device is added on the controller, and the grid must grow to show it before
		// its menu can be opened.
		App.addDevice(15, new byte[] {127, 0, 0}, 0, 1, "Camera");
		devicesShown(rule.controller.devices.size());
		device("Camera").performLongClick();
		View edit = ShadowDialog.getLatestDialog().findViewById(R.id.edit_more);
		// This device's menu shows the extra address editor.
		assertEquals(View.VISIBLE, edit.getVisibility());
		edit.performClick();
		Dialog address = ShadowDialog.getLatestDialog();
		((EditText) address.findViewById(R.id.destHost)).setText("127.0.0.2");
		((EditText) address.findViewById(R.id.destPort)).setText("8000");
		address.findViewById(R.id.save).performClick();
		// The code keeps the first three octets and column 3 takes the last octet, 2; column 4
		// holds port 8000 low byte first, since 8000 is 0x1F40, giving 0x40 then 0x1F.
		Cursor camera = row("eletype=15");
		assertArrayEquals(new byte[] {127, 0, 0}, camera.getBlob(2));
		assertEquals(2, camera.getBlob(3)[0]);
		assertArrayEquals(new byte[] {0x40, 0x1F}, camera.getBlob(4));
	}

	@Test
	public void addedDevicesTakeAFreeSlotAndStayAfterAReload() {
		AppConfig.isAdmin = true;
		// Position 0 of the equipment grid, after the admin check with code 16, opens the add
		// dialog with the default description Lamp.
		tapGrid(R.id.equipments, 0);
		adminAllows(16);
		Dialog add = ShadowDialog.getLatestDialog();
		assertEquals("Lamp", ((EditText) add.findViewById(R.id.equipment_description_edit)).getText().toString());
		((EditText) add.findViewById(R.id.equipment_description_edit)).setText("");
		add.findViewById(R.id.add_equipment_ok).performClick();
		// An empty description is refused with a toast and nothing is added.
		assertEquals(list.getString(R.string.no_remark_warning_message), ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.equipment_description_edit)).setText("Desk lamp");
		add.findViewById(R.id.add_equipment_ok).performClick();
		// The like pattern allows padding after the stored description; the code shows which slot
		// the new device took.
		assertArrayEquals(new byte[] {0x4E, 0x5F, 0x00}, row("eledescription like 'Desk lamp%'").getBlob(2));
		devicesShown(rule.controller.devices.size() + 1);

		App.click(list, R.id.refresh);
		// The login and the refresh each request the device file, so two such lines mean the
		// reload ran; the added device still being listed shows it survived the reload.
		App.waitFor("a reload from the controller", () -> rule.controller.received.stream().filter(l -> l.startsWith("device file")).count() >= 2);
		devicesShown(rule.controller.devices.size() + 1);
		assertNotNull(device("Desk lamp"));
	}

	@Test
	public void addedVideoDevicesKeepTheirAddress() {
		AppConfig.isAdmin = true;
		// Position 12 of the equipment grid opens the dialog for a device with an address, saved
		// with type 15.
		tapGrid(R.id.equipments, 12);
		adminAllows(16);
		Dialog add = ShadowDialog.getLatestDialog();
		((EditText) add.findViewById(R.id.equipment_description_edit)).setText("Door camera");
		((EditText) add.findViewById(R.id.video_ip)).setText("127.0.0.300");
		add.findViewById(R.id.add_equipment_ok).performClick();
		assertNotNull(((EditText) add.findViewById(R.id.video_ip)).getError());
		((EditText) add.findViewById(R.id.video_ip)).setText("127.0.0.9");
		((EditText) add.findViewById(R.id.video_port)).setText("8000");
		add.findViewById(R.id.video_rtsp_rbtn).performClick();
		add.findViewById(R.id.add_equipment_ok).performClick();

		// Same layout as an edited address: three octets in the code, last octet 9 in column 3,
		// port 8000 as 0x40 0x1F, and the RTSP choice as 1 in column 5.
		Cursor camera = row("eletype=15");
		assertArrayEquals(new byte[] {127, 0, 0}, camera.getBlob(2));
		assertEquals(9, camera.getBlob(3)[0]);
		assertArrayEquals(new byte[] {0x40, 0x1F}, camera.getBlob(4));
		assertEquals(1, camera.getInt(5));

		tapGrid(R.id.equipments, 12);
		adminAllows(16);
		add = ShadowDialog.getLatestDialog();
		((EditText) add.findViewById(R.id.equipment_description_edit)).setText("Gate DVR");
		((EditText) add.findViewById(R.id.video_ip)).setText("127.0.0.8");
		((EditText) add.findViewById(R.id.video_port)).setText("8000");
		// A new add dialog starts on the default stream choice, which saves 0 in column 5.
		assertTrue(((android.widget.RadioButton) add.findViewById(R.id.video_default_rbtn)).isChecked());
		add.findViewById(R.id.add_equipment_ok).performClick();
		assertEquals(0, row("eledescription like 'Gate DVR%'").getInt(5));
	}

	@Test
	public void modesCollectDevicesAndRunOnTheController() {
		AppConfig.isAdmin = true;
		tapGrid(R.id.model, 0);
		// Mode 0 starts empty, so tapping it only toasts.
		assertEquals(list.getString(R.string.toast_mode_null), ShadowToast.getTextOfLatestToast());

		GridView modes = (GridView) list.findViewById(R.id.gridview);
		// A long press on mode 0 opens its editor; each device tap confirmed with accept adds a
		// row under the title modecmd0.
		modes.getOnItemLongClickListener().onItemLongClick(modes, null, 0, 0);
		for (String name : new String[] {"Hall light", "Curtain"}) {
			device(name).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
			ShadowLooper.idleMainLooper();
		}
		GridView rows = (GridView) list.findViewById(R.id.model_custom);
		assertEquals(2, rows.getAdapter().getCount());

		// Row 1, the curtain, with close stores 1 in column 3; row 0, the light, with the left
		// status button stores 2.
		rows.performItemClick(null, 1, 1);
		list.findViewById(R.id.close).performClick();
		assertEquals(1, modeRow("modecmd0", 1).getInt(3));
		rows.performItemClick(null, 0, 0);
		list.findViewById(R.id.model_equipment_status_lt).performClick();
		assertEquals(2, modeRow("modecmd0", 0).getInt(3));

		rows.getAdapter().getView(0, null, rows).findViewById(R.id.delay).performClick();
		Dialog delay = ShadowDialog.getLatestDialog();
		((EditText) delay.findViewById(R.id.delayTime)).setText("1.5");
		delay.findViewById(R.id.save).performClick();
		// A delay typed as 1.5 seconds is stored in column 4 as 1500 milliseconds.
		assertEquals(1500, modeRow("modecmd0", 0).getInt(4));

		App.click(list, R.id.done_window_btn);
		modes.performItemClick(modes.getAdapter().getView(0, null, modes), 0, 0);
		// After leaving the editor, tapping mode 0 runs it on the controller, which logs mode 0.
		App.waitFor("the mode", () -> rule.controller.received.contains("mode 0"));

		modes.getOnItemLongClickListener().onItemLongClick(modes, null, 0, 0);
		rows.performItemClick(null, 0, 0);
		App.click(list, R.id.delete_btn);
		// Deleting the selected row leaves one of the two, and clear all removes the rest.
		assertEquals(1, list.getContentResolver().query(ModeColumns.CONTENT_URI, null, "title='modecmd0'", null, null).getCount());
		App.click(list, R.id.clear_all);
		assertEquals(0, list.getContentResolver().query(ModeColumns.CONTENT_URI, null, "title='modecmd0'", null, null).getCount());
	}

	@Test
	public void aSocketInAModeSetsItsOnAndOffCommand() {
		AppConfig.isAdmin = true;
		// A type 5 device whose mode status is set by two buttons, left giving 2 and right giving
		// 0.
		App.addDevice(5, new byte[] {0x4E, 0x5F, 0x0B}, 0, 1, "Desk socket");
		devicesShown(rule.controller.devices.size() + 1);
		tapGrid(R.id.model, 0);
		GridView modes = (GridView) list.findViewById(R.id.gridview);
		modes.getOnItemLongClickListener().onItemLongClick(modes, null, 0, 0);
		device("Desk socket").performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
		ShadowLooper.idleMainLooper();

		((GridView) list.findViewById(R.id.model_custom)).performItemClick(null, 0, 0);
		list.findViewById(R.id.model_equipment_status_lt).performClick();
		assertEquals(2, modeRow("modecmd0", 0).getInt(3));
		list.findViewById(R.id.model_equipment_status_rt).performClick();
		assertEquals(0, modeRow("modecmd0", 0).getInt(3));
	}

	private Cursor modeRow(String title, int position) {
		// Sorting by _id makes a position follow the order in which rows were added; the move
		// result is ignored, so callers must pass an existing position.
		Cursor cursor = list.getContentResolver().query(ModeColumns.CONTENT_URI, null, "title='" + title + "'", null, "_id");
		cursor.moveToPosition(position);
		return cursor;
	}

	@Test
	public void scenesArmAndDisarmWithTheSavedDays() {
		AppConfig.isAdmin = true;
		// The saved alarm_flag value 5 is sent as the days field of both arm and disarm.
		PreferencesHelper.saveInt(list, "alarm_flag", 5);
		tapGrid(R.id.alarm, 0);
		// Position 0 arms with id 66; after backing out of its details, position 2 disarms with id
		// 65.
		App.waitFor("arming", () -> rule.controller.received.contains("arm/disarm id 66 days 5"));
		App.click(list, R.id.model_details_back);
		tapGrid(R.id.alarm, 2);
		App.waitFor("disarming", () -> rule.controller.received.contains("arm/disarm id 65 days 5"));
	}

	@Test
	public void timersSaveTheirTimeAndDays() {
		AppConfig.isAdmin = true;
		// Opens timer 3's details; tapping its time text brings up the wheels, set to 7 and 5
		// before Sunday is toggled and the time saved.
		tapGrid(R.id.timer, 3);
		App.click(list, R.id.model_textview);
		((WheelView) list.findViewById(R.id.hourPicker)).setCurrentItem(7);
		((WheelView) list.findViewById(R.id.minsPicker)).setCurrentItem(5);
		App.click(list, R.id.sunday_checkbox);
		App.click(list, R.id.save_time);

		// Hour goes in the high byte and minute in the low byte: 7 << 8 | 5 is 1797, shown
		// zero-padded as 07:05.
		assertEquals(7 << 8 | 5, PreferencesHelper.getInt(list, "timer3_time", -1));
		assertEquals("07:05", ((TextView) list.findViewById(R.id.model_textview)).getText().toString());
		// The week bitmask after toggling Sunday is 0xFE.
		assertEquals(0xFE, PreferencesHelper.getInt(list, "timer3_week", -1));
		App.click(list, R.id.model_details_back);
		GridView timers = (GridView) list.findViewById(R.id.gridview);
		// After backing out, the timer grid's label shows the saved time.
		assertEquals("07:05", ((TextView) timers.getAdapter().getView(3, null, timers).findViewById(R.id.item_label)).getText().toString());
	}

	@Test
	public void menuBarTipsAndBack() {
		View menuBar = list.findViewById(R.id.list_menu);
		// The add button toggles the menu bar between gone and visible.
		App.click(list, R.id.add_layout);
		assertEquals(View.GONE, menuBar.getVisibility());
		App.click(list, R.id.add_layout);
		assertEquals(View.VISIBLE, menuBar.getVisibility());

		View tip = list.findViewById(R.id.no_data_tip);
		// A single ACTION_DOWN at (1, 1) on the empty-list tip is enough to open the Wi-Fi
		// settings.
		tip.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals("android.settings.WIFI_SETTINGS", shadowOf(App.app()).getNextStartedActivity().getAction());

		// Back on this screen starts the home screen rather than returning to login.
		list.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		assertTrue(shadowOf(App.app()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void adminMenuDeletesBacksUpAndRestoresTheDevices() {
		AppConfig.isAdmin = true;
		// Item 18 backs up the devices; it comes first so the restore has data.
		list.onContextItemSelected(new RoboMenuItem(18));
		App.waitFor("the backup", () -> list.getString(R.string.toast_backup_ok).equals(ShadowToast.getTextOfLatestToast()));

		// Item 17, once confirmed, deletes every device from the grid.
		list.onContextItemSelected(new RoboMenuItem(17));
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.accept).performClick();
		devicesShown(0);

		// Item 19, once confirmed, restores the backup and brings back the full list.
		list.onContextItemSelected(new RoboMenuItem(19));
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.accept).performClick();
		App.waitFor("the restore", () -> list.getString(R.string.toast_restore_ok).equals(ShadowToast.getTextOfLatestToast()));
		devicesShown(rule.controller.devices.size());
	}
}
