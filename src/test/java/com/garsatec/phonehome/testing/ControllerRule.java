/*
 * JUnit rule that starts a HomeControllerStandIn before each test, closes it afterwards, and looks
 * up its devices by name.
 */
package com.garsatec.phonehome.testing;

import com.touchhome.net.HomeControllerStandIn;

import org.junit.rules.ExternalResource;

/** The home-controller stand-in on a free loopback port, with the data file from stubs/. */
public class ControllerRule extends ExternalResource {
	public HomeControllerStandIn controller;

	@Override
	protected void before() throws Exception {
		// Port 0 lets the system pick a free loopback port.
		controller = new HomeControllerStandIn(0, "stubs/controller-data.txt").start();
	}

	@Override
	protected void after() {
		try {
			controller.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public HomeControllerStandIn.Device device(String name) {
		for (HomeControllerStandIn.Device device : controller.devices) {
			if (device.name.equals(name)) {
				return device;
			}
		}
		// An unknown name fails the test instead of returning null.
		throw new AssertionError("no device " + name);
	}
}
