/*
 * Static string helpers for network settings: UTF-8 decoding, IPv4 pattern checking, formatting
 * four bytes as a dotted address, checking a port range and pulling up to three numbers out of a
 * version string.
 */
package com.garsatec.phonehome.common;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串帮助类
 * 
 * @Title: StringUtil.java
 * @Package com.garsatec.phonehome.common
 * 
 */
public final class StringUtil {

	/**
	 * 获取utf-8编码的字符串
	 * 
	 * @param temp
	 * @return
	 */
	public static String toUtf8String(final byte[] temp) {
		// Null input or a decoding failure returns an empty string; decoded text has leading and
		// trailing spaces and control characters trimmed.
		String ret = "";
		if (temp != null) {
			try {
				ret = new String(temp, "UTF-8").trim();
			} catch (final UnsupportedEncodingException e) {
				Log.e("ControlPanel", "StringUtil--- convert byte arrays to utf-8 string exception:" + e);
			}
		}
		return ret;
	}

	/**
	 * 判断字符串是否是IP地址
	 * 
	 * @param ip
	 * @return
	 */
	public static boolean isIpAddress(final String ip) {
		final Pattern patt = Pattern.compile("^((\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])\\.){3}(\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])$");
		final Matcher matcher = patt.matcher(ip);
		return matcher.matches();
	}

	/**
	 * byte[]转换成String
	 * 
	 * @param byteArray
	 * @return
	 */
	public static String bytesToIp(final byte[] byteArray) {
		// Null or any length other than 4 returns null.
		if (byteArray != null && byteArray.length == 4) {
			final byte[] byteArrayDesc = new byte[4];

			System.arraycopy(byteArray, 0, byteArrayDesc, 0, 4);
			final int[] intTemp = new int[4];

			for (int i = 0; i < 4; i++) {
				// Java bytes are signed, so 256 is added to negative values; for example, byte -64
				// becomes 192.
				if (byteArrayDesc[i] < 0) {
					intTemp[i] = byteArrayDesc[i] + 256;
				} else {
					intTemp[i] = byteArrayDesc[i];
				}
			}

			final String ipAddress1 = String.valueOf(intTemp[0]);
			final String ipAddress2 = String.valueOf(intTemp[1]);
			final String ipAddress3 = String.valueOf(intTemp[2]);
			final String ipAddress4 = String.valueOf(intTemp[3]);

			final StringBuilder builder = new StringBuilder(ipAddress1);
			builder.append(".").append(ipAddress2).append(".").append(ipAddress3).append(".").append(ipAddress4);
			return builder.toString();
		}
		return null;
	}

	/**
	 * 检查端口是否正确
	 * @param ports
	 * @return
	 */
	public static boolean isValidPort(final String ports) {
		boolean flag = false;
		try {
			// Non-numeric text or null throws and leaves false; only 0 to 65535 is accepted.
			final int port = Integer.valueOf(ports);
			if (port <= 65535 && port >= 0) {
				flag = true;
			}
		} catch (final Exception e) {}
		return flag;
	}
	
	/**
	 * 将字符串中的数字依次转换为byte数组
	 * @param ips
	 * @return
	 */
	public static byte[] parseVersion(final String ips) {
		final Pattern regex1 = Pattern.compile("\\d+");
		final Matcher regexMatcher1 = regex1.matcher(ips);
		// Each run of digits fills the next byte in order, so "1.2.10" gives {1, 2, 10}. Fewer
		// than three runs leave zeros, a fourth run throws ArrayIndexOutOfBoundsException, and
		// values over 127 wrap, so 200 gives -56.
		final byte[] temp = new byte[3];
		int i = 0;
		while (regexMatcher1.find()) {
			temp[i] = (byte) Integer.parseInt(regexMatcher1.group());
			i++;
		}
		return temp;
	}
	
	
}
