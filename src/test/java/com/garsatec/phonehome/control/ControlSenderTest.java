package com.garsatec.phonehome.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.garsatec.phonehome.config.AppConfig;
import com.garsatec.phonehome.testing.App;
import com.garsatec.phonehome.testing.ControllerRule;
import com.touchhome.net.HomeControllerStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ControlSenderTest {
	@Rule
	public ControllerRule rule = new ControllerRule();
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void pointAtController() {
		// Only host and port are set here; each test sets Wi-Fi itself, because the network state
		// is what the tests vary.
		AppConfig.host = "127.0.0.1";
		AppConfig.port = rule.controller.getPort();
	}

	@Test
	public void frameReachesControllerAndSetsDeviceStatus() throws Exception {
		App.wifi(true);
		HomeControllerStandIn.Device lamp = rule.device("Hall light");

		ControlSender.sendElectric(context, new byte[] {0x4E, 0x5F, 0x01, 2, 1});
		// Sends run off the calling thread, so they are drained before the status is read.
		App.drainSends();

		// The frame's fourth byte, 2, becomes the Hall light's status.
		assertEquals(2, lamp.status);
	}

	@Test
	public void wifiGoingDownOnADeviceWithoutMobileRadioLeavesNoNetwork() {
		App.wifi(true);
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the mobile network info leaves Wi-Fi as the only network, so turning it off
		// leaves none.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		App.wifi(false);

		assertEquals(0, NetworkMonitor.networkType);
	}

	@Test
	public void withoutNetworkNothingIsSent() throws Exception {
		App.wifi(false);
		HomeControllerStandIn.Device lamp = rule.device("Hall light");

		ControlSender.sendElectric(context, new byte[] {0x4E, 0x5F, 0x01, 2, 1});
		App.drainSends();

		assertEquals("Not connected to the network", ShadowToast.getTextOfLatestToast());
		assertEquals(0, lamp.status);
	}
}
