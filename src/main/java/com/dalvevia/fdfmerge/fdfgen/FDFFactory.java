package com.dalvevia.fdfmerge.fdfgen;

import java.io.IOException;
import java.io.RandomAccessFile;

public class FDFFactory {

	private StringBuffer mFdfContents = null;
	private StringBuffer fdfFileContents = null;

	public FDFFactory() {
		mFdfContents = new StringBuffer();
		fdfFileContents = new StringBuffer();
	}

	/**
	 * Snapshots the fields added so far, so call it after the last addKeyValPair. Until it is
	 * called, getFdfFileContents and toString return "".
	 */
	public void setFdfFileContents(String namePdfFile) {
		fdfFileContents = new StringBuffer();

		fdfFileContents.append("%FDF-1.2\n");
		fdfFileContents.append("%âãÏÓ\n");
		fdfFileContents.append("1 0 obj\n");
		fdfFileContents.append("<<\n");
		fdfFileContents.append("/FDF << /Fields [\n");
		fdfFileContents.append(mFdfContents.toString());
		fdfFileContents.append("]\n");
		fdfFileContents.append("/F (" + escapePdfString(namePdfFile) + ")>>\n");
		fdfFileContents.append(">>\n");
		fdfFileContents.append("endobj\n");
		fdfFileContents.append("trailer\n");
		fdfFileContents.append("<<\n");
		fdfFileContents.append("/Root 1 0 R\n");
		fdfFileContents.append("\n");
		fdfFileContents.append(">>\n");
		fdfFileContents.append("%%EOF\n");

	}

	public String getFdfFileContents() {
		return this.fdfFileContents.toString();
	}

	/**
	 * Failures are only printed, so the caller gets no error signal. The content is encoded as
	 * ISO-8859-1, one byte per character, as the FDF's header and literal strings need.
	 */
	public void writeFile(String nameFile) {
		try {
			String content = this.getFdfFileContents();
			FDFFactory.writeFile(content.getBytes("ISO-8859-1"), nameFile);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	static public void writeFile(byte[] byteToWrite, String nameFile)
			throws Exception {

		// In "rws" mode each write is synced to the device, and setLength(0) drops any older,
		// longer content. The file is closed even when a write fails.
		try (RandomAccessFile fOUT = new RandomAccessFile(nameFile, "rws")) {

			fOUT.setLength(0);
			fOUT.write(byteToWrite, 0, byteToWrite.length);

		} catch (IOException e) {
			throw new Exception("Problème d'ecriture " + nameFile
					+ ", désolé. \n ");
		}
	}

	public String toString() {
		return getFdfFileContents();
	}

	/**
	 * Appends one field dictionary per call. A Boolean becomes the name /Yes or /Off; any other
	 * value becomes an escaped literal string, null an empty one.
	 */
	public void addKeyValPair(Object key, Object value) {
		mFdfContents.append("<< ");
		mFdfContents.append("/V ");
		if (value instanceof Boolean) {
			if (((Boolean) value).booleanValue()) {
				mFdfContents.append("/Yes");
			} else {
				mFdfContents.append("/Off");
			}
		} else {
			mFdfContents.append("(");
			mFdfContents.append(escapePdfString((value == null ? "" : value.toString()).replace('\n', '\r')));
			mFdfContents.append(")");
		}
		mFdfContents.append("/T (");
		mFdfContents.append(escapePdfString(key.toString()));
		mFdfContents.append(")>>\n");
	}

	// Escapes the characters that delimit or escape a PDF literal string
	private static String escapePdfString(String text) {
		StringBuffer escaped = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' || c == '(' || c == ')') {
				escaped.append('\\');
			}
			escaped.append(c);
		}
		return escaped.toString();
	}
}
