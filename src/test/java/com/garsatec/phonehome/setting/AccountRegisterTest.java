/*
 * Fills the AccountRegister form under Robolectric and presses register while ControllerRule runs
 * a controller on the loopback interface. What that controller prints is captured from System.out
 * and shows what the form sent. A complete form must send a type-1 registration whose byte count
 * is checked. Each missing or mismatched field must show its own toast and send nothing at all.
 */
package com.garsatec.phonehome.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.garsatec.phonehome.R;
import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.control.ControlSender;
import com.garsatec.phonehome.testing.ControllerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class AccountRegisterTest {
	@Rule
	public ControllerRule rule = new ControllerRule();
	/**
	 * Order matches register's arguments: values[i] goes into FIELDS[i], so every call passes
	 * exactly eight strings.
	 */
	private static final int[] FIELDS = {R.id.register_account_id, R.id.register_password_id,
			R.id.register_confirm_password_id, R.id.register_server_address_id, R.id.register_server_port_id,
			R.id.register_username_id, R.id.register_info_text_id, R.id.register_text_area_id};

	@Before
	public void reachController() {
		// AppConfig's fields are static, so each test points them at this rule's controller before
		// it runs.
		AppConfig.host = "127.0.0.1";
		AppConfig.port = rule.controller.getPort();
		// the app has talked to its controller (here a mode) before registering there
		ControlSender.sendMode((byte) 1);
	}

	/** Fills the form, presses register and answers what the controller printed. */
	private static String register(String... values) {
		AccountRegister form = Robolectric.buildActivity(AccountRegister.class).setup().get();
		for (int i = 0; i < FIELDS.length; i++) {
			((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
		}
		// System.out is swapped only around the click and restored in finally, so a failing click
		// cannot leave output captured. The test expects the controller to print before
		// performClick returns; an empty string means nothing arrived by then.
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			form.findViewById(R.id.register_btn_id).performClick();
		} finally {
			System.setOut(console);
		}
		return printed.toString();
	}

	@Test
	public void filledFormReachesController() {
		String printed = register("ab", "cd", "cd", "10.0.0.9", "9000", "u", "i", "x");
		// account, password, user name, port, server, info, extra, then 3 + 96 bytes
		assertTrue(printed, printed.startsWith("[controller] registration type 1: 61 62 63 64 75 39 30 30 30 31 30 2E"));
		assertEquals(19 + 3 + 96, printed.trim().split(": ")[1].split(" ").length);
	}

	@Test
	public void mistakesShowTheirMessageAndSendNothing() {
		// Each row empties or mismatches one field, in form order; an empty port, user name or
		// information share one message.
		String[][] forms = {
				{"", "cd", "cd", "s", "9000", "u", "i", "x"},
				{"ab", "", "", "s", "9000", "u", "i", "x"},
				{"ab", "cd", "ce", "s", "9000", "u", "i", "x"},
				{"ab", "cd", "cd", "", "9000", "u", "i", "x"},
				{"ab", "cd", "cd", "s", "", "u", "i", "x"},
				{"ab", "cd", "cd", "s", "9000", "u", "i", ""}};
		String[] messages = {"Enter an account name", "Enter a password", "The two passwords differ",
				"Enter the server address", "Enter the port, the user name and the information", "Enter the extra text"};
		for (int i = 0; i < forms.length; i++) {
			// The expected toast doubles as the assertion message; nothing may be printed, so no
			// registration reached the controller.
			assertEquals(messages[i], "", register(forms[i]));
			assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
		}
	}
}
