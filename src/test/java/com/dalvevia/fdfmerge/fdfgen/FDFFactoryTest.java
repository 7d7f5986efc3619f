/*
 * Tests FDFFactory. toString stays empty until setFdfFileContents builds the text from the added
 * pairs. The tests check how text and Boolean values are written, that the saved file holds
 * Latin-1 bytes, and that the static writeFile overwrites a file and reports a failed write.
 */
package com.dalvevia.fdfmerge.fdfgen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FDFFactoryTest
{
	@TempDir
	Path dir;

	@Test
	@SuppressWarnings("removal")
	void documentEscapesTextAndWritesBooleansAsNames()
	{
		FDFFactory factory = new FDFFactory();
		factory.addKeyValPair("note", "a\\b (c)\nd");
		factory.addKeyValPair("yes", Boolean.TRUE);
		factory.addKeyValPair("no", Boolean.FALSE);
		// A newly built Boolean, not the Boolean.TRUE constant, still gives /Yes, so the value is
		// judged by content, not identity.
		factory.addKeyValPair("new", new Boolean(true));
		assertEquals("", factory.toString());
		factory.setFdfFileContents("form.pdf");
		// Backslashes and parentheses get a backslash before them, and the newline is written as a
		// carriage return.
		assertEquals("%FDF-1.2\n%âãÏÓ\n1 0 obj\n<<\n/FDF << /Fields [\n"
				+ "<< /V (a\\\\b \\(c\\)\rd)/T (note)>>\n"
				+ "<< /V /Yes/T (yes)>>\n"
				+ "<< /V /Off/T (no)>>\n"
				+ "<< /V /Yes/T (new)>>\n"
				+ "]\n/F (form.pdf)>>\n>>\nendobj\ntrailer\n<<\n/Root 1 0 R\n\n>>\n%%EOF\n",
				factory.getFdfFileContents());
	}

	@Test
	void writeFileEncodesLatin1()
			throws Exception
	{
		FDFFactory factory = new FDFFactory();
		factory.addKeyValPair("name", "Hélène");
		factory.setFdfFileContents("form.pdf");
		File out = dir.resolve("out.fdf").toFile();
		factory.writeFile(out.getPath());
		byte[] bytes = Files.readAllBytes(out.toPath());
		byte[] header = { '%', (byte) 0xE2, (byte) 0xE3, (byte) 0xCF, (byte) 0xD3 };
		byte[] value = { 'H', (byte) 0xE9, 'l', (byte) 0xE8, 'n', 'e' };
		String text = new String(bytes, "ISO-8859-1");
		// Bytes 9 to 13 follow the nine-character first line, so they hold the second header line,
		// each character as one Latin-1 byte.
		assertArrayEquals(header, java.util.Arrays.copyOfRange(bytes, 9, 14));
		assertTrue(text.contains(new String(value, "ISO-8859-1")));
		assertEquals(factory.toString(), text);
	}

	@Test
	void staticWriteFileReplacesOlderContentAndReportsFailure()
			throws Exception
	{
		File out = dir.resolve("old.fdf").toFile();
		Files.write(out.toPath(), "older and longer content".getBytes("ISO-8859-1"));
		// The shorter new content must replace the file entirely, leaving no tail of the older
		// bytes.
		FDFFactory.writeFile("new".getBytes("ISO-8859-1"), out.getPath());
		assertEquals("new", new String(Files.readAllBytes(out.toPath()), "ISO-8859-1"));

		String bad = dir.resolve("missing/out.fdf").toString();
		// A path inside a directory that does not exist makes the write fail, and the message
		// starts with that path.
		Exception ex = assertThrows(Exception.class, () -> FDFFactory.writeFile(new byte[0], bad));
		assertTrue(ex.getMessage().startsWith("Problème d'ecriture " + bad));
	}
}
