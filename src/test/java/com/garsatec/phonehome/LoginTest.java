/*
 * Robolectric tests of zones and logins, run against the controller that ControllerRule provides;
 * the tests check its device list and the commands it receives. Each test starts logged out, with
 * wifi on and no started screens recorded, and settles the app afterwards. App.started, App.click
 * and App.waitFor drive the screens and wait until a condition holds. The helpers open the login
 * screen, read zone descriptions from the accounts table and confirm the device list, so each test
 * states only its own steps and outcome.
 */
package com.garsatec.phonehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsatec.phonehome.common.PreferencesHelper;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.db.AccountColumns;
import com.garsatec.phonehome.setting.AccountSettings;
import com.garsatec.phonehome.setting.MultiAccountManager;
import com.garsatec.phonehome.setting.ZoneSettings;
import com.garsatec.phonehome.testing.App;
import com.garsatec.phonehome.testing.ControllerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Rule
	public ControllerRule rule = new ControllerRule();

	@Before
	public void setUp() {
		App.loggedOut();
		App.wifi(true);
		App.clearStarted();
	}

	@After
	public void settle() {
		App.settle();
	}

	private LoginActivity openLogin() {
		return loginScreen().get();
	}

	private ActivityController<LoginActivity> loginScreen() {
		ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
		// Runs the tasks the screen posted while starting, so the screen is ready to use.
		ShadowLooper.idleMainLooper();
		return screen;
	}

	private String[] zoneDescriptions() {
		// Sorted by _id, so index 0 is the first zone added; column 1 is read as the description.
		Cursor cursor = App.app().getContentResolver().query(AccountColumns.CONTENT_URI, null, null, null, "_id");
		String[] descriptions = new String[cursor.getCount()];
		for (int i = 0; cursor.moveToNext(); i++) {
			descriptions[i] = cursor.getString(1);
		}
		cursor.close();
		return descriptions;
	}

	private void type(ZoneSettings form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	/** Logs in from the login screen to the zone it chooses, and waits for the device list. */
	private ListStyleActivity logInToTheChosenZone() {
		// Uses whichever zone is selected when the login screen opens.
		App.click(openLogin(), R.id.login_button_view);
		return deviceListShown();
	}

	/** Waits for the device list and checks that it shows every device of the controller. */
	private ListStyleActivity deviceListShown() {
		ListStyleActivity list = App.started(ListStyleActivity.class);
		GridView grid = (GridView) list.findViewById(R.id.devices_grid);
		// Waits until the grid holds exactly as many cells as the controller has devices, then
		// compares the first cell's label with the first device's name.
		App.waitFor("the device grid", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == rule.controller.devices.size());
		TextView firstName = (TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.textview);
		assertEquals(rule.controller.devices.get(0).name, firstName.getText().toString());
		return list;
	}

	@Test
	public void zonesAreAddedEditedAndDeleted() {
		// Adding a zone: the form must close, and the first stored zone must carry its
		// description.
		MultiAccountManager manager = Robolectric.buildActivity(MultiAccountManager.class).setup().get();
		App.click(manager, R.id.add_account);
		ZoneSettings add = App.started(ZoneSettings.class);
		type(add, R.id.description, "Home");
		type(add, R.id.address, "127.0.0.1");
		type(add, R.id.port, "9000");
		App.click(add, R.id.title_right);
		assertTrue(add.isFinishing());
		assertEquals("Home", zoneDescriptions()[0]);

		// A fresh manager lists the saved zone; tapping its row opens the form filled with the
		// zone's values, and saving changes the description in place.
		manager = Robolectric.buildActivity(MultiAccountManager.class).setup().get();
		ListView list = (ListView) manager.findViewById(R.id.account_list);
		list.getAdapter().getView(0, null, list).performClick();
		ZoneSettings edit = App.started(ZoneSettings.class);
		assertEquals("127.0.0.1", ((EditText) edit.findViewById(R.id.address)).getText().toString());
		type(edit, R.id.description, "Flat");
		App.click(edit, R.id.title_right);
		assertEquals("Flat", zoneDescriptions()[0]);

		// The delete button is pressed after the manager's title button, and the looper runs so
		// the deletion finishes before the table is read.
		App.click(manager, R.id.title_right);
		list.getAdapter().getView(0, null, list).findViewById(R.id.account_delete).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, zoneDescriptions().length);
	}

	@Test
	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // decodes as Android does
	public void aZoneWhosePhotoIsNoPictureIsListedAndDeleted() {
		// Three bytes that are no image: the list must still build the row and delete the zone.
		long zone = App.addZone("Home", "127.0.0.1", 9000, "", "");
		android.content.ContentValues photo = new android.content.ContentValues();
		photo.put("photo", new byte[] {1, 2, 3});
		App.app().getContentResolver().update(AccountColumns.CONTENT_URI, photo, "_id=" + zone, null);

		MultiAccountManager manager = Robolectric.buildActivity(MultiAccountManager.class).setup().get();
		App.click(manager, R.id.title_right);
		ListView list = (ListView) manager.findViewById(R.id.account_list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.account_delete).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, zoneDescriptions().length);
	}

	@Test
	public void zoneFormRefusesHarmlessMistakesAndAsksBeforeLeaving() {
		ZoneSettings form = Robolectric.buildActivity(ZoneSettings.class).setup().get();
		type(form, R.id.address, "127.0.0.1");
		type(form, R.id.port, "9000");
		App.click(form, R.id.title_right);
		assertEquals(form.getString(R.string.pls_input_account_description), ShadowToast.getTextOfLatestToast());

		type(form, R.id.description, "Home");
		type(form, R.id.address, "127.0.0");
		App.click(form, R.id.title_right);
		assertEquals(form.getString(R.string.wrong_addr), ShadowToast.getTextOfLatestToast());

		type(form, R.id.address, "127.0.0.1");
		type(form, R.id.port, "");
		App.click(form, R.id.title_right);
		assertEquals(form.getString(R.string.pls_input_port), ShadowToast.getTextOfLatestToast());
		assertEquals(0, zoneDescriptions().length);

		// Back first asks instead of closing; only the positive button finishes the form.
		App.click(form, R.id.title_back);
		assertFalse(form.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(form.isFinishing());
	}

	@Test
	public void localLoginLoadsTheControllersDevices() {
		// A zone at the controller's address and port, with no user or password, gives a local
		// login.
		App.addZone("Home", "127.0.0.1", rule.controller.getPort(), "", "");
		LoginActivity login = openLogin();
		App.click(login, R.id.login_button_view);

		ListStyleActivity list = deviceListShown();
		// The login screen closes once the device list is up, and the list shows the zone's name.
		assertTrue(login.isFinishing());
		assertEquals("Home", ((TextView) list.findViewById(R.id.zone_name)).getText().toString());
		assertEquals("127.0.0.1", AppConfig.host);
	}

	@Test
	public void loginWithoutControllerShowsTheErrorAndStaysOnLogin() throws Exception {
		// The port is read before closing, so the zone points at a port where no controller
		// answers.
		int port = rule.controller.getPort();
		rule.controller.close();
		App.addZone("Home", "127.0.0.1", port, "", "");
		LoginActivity login = openLogin();
		App.click(login, R.id.login_button_view);

		App.waitFor("the connection error", () -> login.getString(R.string.connect_error).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertEquals(null, shadowOf(App.app()).getNextStartedActivity());
	}

	@Test
	public void remoteLoginGoesThroughTheServerAddress() {
		// The zone address is empty, so only the server address typed in AccountSettings can lead
		// to the controller.
		App.addZone("Office", "", rule.controller.getPort(), "user", "secret");
		openLogin();
		AccountSettings server = Robolectric.buildActivity(AccountSettings.class).setup().get();
		((EditText) server.findViewById(R.id.serverInput)).setText("127.0.0.1");
		((EditText) server.findViewById(R.id.portInput)).setText("9100");
		App.click(server, R.id.save_btn);

		// Saving the server settings starts a new login screen, and the test continues on that
		// one.
		LoginActivity login = App.started(LoginActivity.class);
		((CheckBox) login.findViewById(R.id.txtShowRemoteFr)).setChecked(true);
		// The ticked checkbox makes the login remote, so the zone's user is stored along with the
		// remote flag.
		App.click(login, R.id.login_button_view);

		deviceListShown();
		assertTrue(AppConfig.isRemote);
		assertEquals("user", AppConfig.userName);
	}

	@Test
	public void remoteLoginNeedsUserAndPassword() {
		App.addZone("Office", "", 9000, "", "");
		LoginActivity login = openLogin();
		((CheckBox) login.findViewById(R.id.txtShowRemoteFr)).setChecked(true);
		App.click(login, R.id.login_button_view);
		// The toast is checked right after the click, without waiting, so the refusal happens
		// during the click itself.
		assertEquals(login.getString(R.string.login_failure_prompt_message), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(App.app()).getNextStartedActivity());
	}

	/** Fills the remote login form for user at 127.0.0.1 with the given port and taps login. */
	private AccountLogin remoteLogin(String port) {
		// The user is set, but the password is left empty.
		AccountLogin remote = Robolectric.buildActivity(AccountLogin.class).setup().get();
		((EditText) remote.findViewById(R.id.address)).setText("127.0.0.1");
		((EditText) remote.findViewById(R.id.user)).setText("user");
		((EditText) remote.findViewById(R.id.port)).setText(port);
		App.click(remote, R.id.loginButton);
		return remote;
	}

	@Test
	public void accountLoginLogsInThroughTheServerItIsGiven() {
		remoteLogin(String.valueOf(rule.controller.getPort()));

		deviceListShown();
		// The address typed on the remote login form becomes the server address.
		assertEquals("127.0.0.1", AppConfig.serverAddress);
		assertTrue(AppConfig.isRemote);
	}

	@Test
	public void accountLoginRefusesAPortThatIsNoNumber() {
		// "90a0" is not a number, so a hint toast appears and the server address is not stored.
		AccountLogin remote = remoteLogin("90a0");

		assertEquals(remote.getString(R.string.hint_input_port), ShadowToast.getTextOfLatestToast());
		assertEquals(null, AppConfig.serverAddress);
	}

	@Test
	public void aModeForAllZonesReachesTheUsersZonesAtTheirAddresses() {
		// A zone of the same user at the controller's address, with the all-zones preference set
		// before logging in.
		App.addZone("Office", "127.0.0.1", rule.controller.getPort(), "user", "");
		PreferencesHelper.saveBoolean(App.app(), "zone_all_mode", true);
		remoteLogin(String.valueOf(rule.controller.getPort()));
		ListStyleActivity list = deviceListShown();

		AppConfig.isAdmin = true;
		App.click(list, R.id.model);
		GridView modes = (GridView) list.findViewById(R.id.gridview);
		// Tapping grid position 2 must reach the controller as "mode 2".
		modes.performItemClick(modes.getAdapter().getView(2, null, modes), 2, 2);
		App.waitFor("the mode", () -> rule.controller.received.contains("mode 2"));
	}

	/** Leaves the login screen for another one and comes back to it, as the back key does. */
	private void comeBack(ActivityController<LoginActivity> screen) {
		// The lifecycle steps a screen goes through when a screen above it closes.
		screen.pause().stop().restart().resume();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void pickingTheFirstZoneAgainOpensTheRemoteLogin() {
		App.addZone("Home", "127.0.0.1", rule.controller.getPort(), "", "");
		App.addZone("Office", "", 9000, "user", "secret");
		ActivityController<LoginActivity> screen = loginScreen();
		LoginActivity login = screen.get();
		android.widget.Spinner zones = (android.widget.Spinner) login.findViewById(R.id.account_dropdown);
		// a pick from the list, reported once (Robolectric's setSelection(int) reports it twice)
		zones.setSelection(1, false);
		ShadowLooper.idleMainLooper();
		// The pick is recorded as the screen's zone description.
		assertEquals("Office", login.zoneDescription);
		// Going back to the first zone opens the remote login form.
		zones.setSelection(0, false);
		ShadowLooper.idleMainLooper();
		assertNotNull(App.started(AccountLogin.class));

		// Returning must not open the remote login form again, and the login must still use the
		// first zone's port.
		comeBack(screen);
		assertEquals(null, shadowOf(App.app()).getNextStartedActivity());
		App.click(login, R.id.login_button_view);
		deviceListShown();
		assertEquals(rule.controller.getPort(), AppConfig.port);
	}

	@Test
	public void comingBackToTheLoginScreenKeepsTheChosenZone() {
		App.addZone("Home", "127.0.0.1", rule.controller.getPort(), "", "");
		App.addZone("Office", "", 9000, "user", "secret");
		ActivityController<LoginActivity> screen = loginScreen();
		// Opening the zone manager and coming back must leave the first zone chosen, so the login
		// still reaches the controller's port.
		App.click(screen.get(), R.id.account_manager_view);
		assertNotNull(App.started(MultiAccountManager.class));

		comeBack(screen);
		assertEquals(null, shadowOf(App.app()).getNextStartedActivity());
		App.click(screen.get(), R.id.login_button_view);
		deviceListShown();
		assertEquals(rule.controller.getPort(), AppConfig.port);
	}

	@Test
	public void accountSupplementNamesTheCurrentZone() {
		App.addZone("Home", "127.0.0.1", rule.controller.getPort(), "", "");
		logInToTheChosenZone();

		// Saving a description on the supplement screen renames the current zone, opens the device
		// list and closes the supplement.
		AccountSupplement supplement = Robolectric.buildActivity(AccountSupplement.class).setup().get();
		((EditText) supplement.findViewById(R.id.description)).setText("Flat");
		App.click(supplement, R.id.saveButton);
		assertEquals("Flat", zoneDescriptions()[0]);
		assertEquals(ListStyleActivity.class.getName(), shadowOf(App.app()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(supplement.isFinishing());
	}

	@Test
	public void accountSettingsChecksTheServerBeforeStoringIt() {
		openLogin();
		AccountSettings server = Robolectric.buildActivity(AccountSettings.class).setup().get();
		EditText address = (EditText) server.findViewById(R.id.serverInput);
		EditText port = (EditText) server.findViewById(R.id.portInput);
		// An address with three parts sets an error on the address field.
		address.setText("127.0.0");
		port.setText("9100");
		App.click(server, R.id.save_btn);
		assertNotNull(address.getError());
		address.setText("127.0.0.1");
		// 70000 is above 65535, the largest TCP port, so the port field gets an error; neither
		// attempt stores a server address.
		port.setText("70000");
		App.click(server, R.id.save_btn);
		assertNotNull(port.getError());
		assertEquals(null, AppConfig.serverAddress);
	}

	@Test
	public void zoneSwitchFromTheMainScreenLoadsThatZone() throws Exception {
		App.addZone("Home", "127.0.0.1", rule.controller.getPort(), "", "");
		// A second controller with its own data; its port is read back with getPort.
		com.touchhome.net.HomeControllerStandIn other = new com.touchhome.net.HomeControllerStandIn(0, "stubs/controller-data.txt").start();
		App.addZone("Cabin", "127.0.0.1", other.getPort(), "", "");
		// No controller listens on port 1, so switching to this zone must fail.
		App.addZone("Gone", "127.0.0.1", 1, "", "");
		ListStyleActivity list = logInToTheChosenZone();

		App.click(list, R.id.zone_layout);
		android.view.View popup = list.zonePopup.getContentView();
		((CheckBox) popup.findViewById(R.id.zone_remote)).setChecked(true);
		// The popup's remote box changes AppConfig.isRemote at once, and unticking it stores false
		// under is_remote.
		assertTrue(AppConfig.isRemote);
		((CheckBox) popup.findViewById(R.id.zone_remote)).setChecked(false);
		assertFalse(com.garsatec.phonehome.common.PreferencesHelper.getBoolean(list, "is_remote"));

		ListView zones = (ListView) popup.findViewById(R.id.zone_list);
		// Row 1 is Cabin: the second controller must be asked for its device file, and AppConfig
		// takes its port and name.
		zones.getAdapter().getView(1, null, zones).performClick();
		App.waitFor("the other zone's devices", () -> other.received.stream().anyMatch(l -> l.startsWith("device file")));
		assertEquals(other.getPort(), AppConfig.port);
		assertEquals("Cabin", AppConfig.zoneName);

		App.click(list, R.id.zone_layout);
		// Row 2 is Gone, where nothing answers, so the switch ends with the redirect failure
		// toast.
		zones.getAdapter().getView(2, null, zones).performClick();
		App.waitFor("the redirect failure", () -> list.getString(R.string.redirect_failed).equals(ShadowToast.getTextOfLatestToast()));
		other.close();
	}

	@Test
	public void exitLogsOutToTheLoginScreen() {
		App.addZone("Home", "127.0.0.1", rule.controller.getPort(), "", "");
		ListStyleActivity list = logInToTheChosenZone();

		// The exit menu item closes the device list and starts a login screen.
		list.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_exit));
		assertTrue(list.isFinishing());
		assertNotNull(App.started(LoginActivity.class));
	}

	@Test
	public void demoLoginLogsInRemotelyWithWhatTheScreenHolds() {
		App.addZone("Office", "", rule.controller.getPort(), "user", "secret");
		// The server address is set directly instead of through AccountSettings.
		AppConfig.serverAddress = "127.0.0.1";
		LoginActivity login = openLogin();
		// The demo button logs in remotely with the zone the screen holds, and names the session
		// with the demo title.
		App.click(login, R.id.login_demo_view);

		deviceListShown();
		assertTrue(AppConfig.isDemo);
		assertEquals(login.getString(R.string.title_remote_demo), AppConfig.zoneName);
	}
}
