/*
 * Tests EncodingUtility's delimited signed-byte encoding, its round trips through encodeJsStr and
 * decodeJsStr (with the default form and with a "$" argument), and the console output of main,
 * captured by swapping System.out.
 */
package com.renlalix.encoding;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class EncodingUtilityTest {
	private static final String DEMO = "سلامhe";
	private static final String DEMO_ENCODED = "_D8_B3_D9_84_D8_A7_D9_85he";

	@Test
	public void encodeStrWritesSignedBytes() {
		// é is two UTF-8 bytes above 127, so each is written as a negative Java byte.
		assertEquals("-61,-87", EncodingUtility.encodeStr("é", "UTF-8", ","));
	}

	@Test
	public void decodeStrSplitsOnPlainDelimiter() {
		// "|" is a regex metacharacter, so this passes only if the delimiter is split literally.
		assertEquals("é", EncodingUtility.decodeStr("-61|-87", "UTF-8", "|"));
		assertEquals("", EncodingUtility.decodeStr(EncodingUtility.encodeStr("", "UTF-8", "|"), "UTF-8", "|"));
	}

	@Test(expected = NumberFormatException.class)
	public void decodeStrRefusesPieceOutsideByte() {
		// 200 lies outside the byte range -128..127, so parsing must fail rather than wrap.
		EncodingUtility.decodeStr("200", "UTF-8", ",");
	}

	@Test
	public void encodeJsStrRoundTrip() throws Exception {
		assertEquals(DEMO_ENCODED, EncodingUtility.encodeJsStr(DEMO, "UTF-8"));
		assertEquals(DEMO, EncodingUtility.decodeJsStr(DEMO_ENCODED, "UTF-8"));
		// A literal underscore must not be read back as an encoded byte.
		assertEquals("a_b", EncodingUtility.decodeJsStr(EncodingUtility.encodeJsStr("a_b", "UTF-8"), "UTF-8"));
		String text = "a b+c/é$";
		assertEquals(text, EncodingUtility.decodeJsStr(EncodingUtility.encodeJsStr(text, "$", "UTF-8"), "$", "UTF-8"));
	}

	@Test
	public void mainPrintsEncodedAndDecoded() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			EncodingUtility.main(new String[0]);
		} finally {
			// Restored in finally so a failing main cannot leave later output redirected into the
			// buffer.
			System.setOut(old);
		}
		String n = System.lineSeparator();
		assertEquals(DEMO_ENCODED + n + DEMO + n, out.toString("UTF-8"));
	}
}
