/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lower-case hex characters.
 */
package com.dravonex.myscrambledword_esp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	// lower-case hex MD5 of the string, e.g. "1234" -> "81dc9bdb52d04dc20036dbd8313eb055"
	public static String getHashString(String s) {
		try {
			// getBytes() uses the platform default charset, so text outside ASCII hashes according
			// to that encoding.
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes());
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff turns the signed byte into 0 to 255, so each byte prints as
				// exactly two digits.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}
}
