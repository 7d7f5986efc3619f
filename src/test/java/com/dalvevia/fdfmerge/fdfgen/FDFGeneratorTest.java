/*
 * Tests that each FDFGenerator source gives one FDF field per key: parallel key and value arrays,
 * a Map, a Hashtable and the current row of a JDBC ResultSet. An optional name mapper renames
 * values or column names. assertFields checks the header, the field list with the PDF name and the
 * trailer.
 */
package com.dalvevia.fdfmerge.fdfgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.Hashtable;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class FDFGeneratorTest
{
	private static void assertFields(String fdf, String namePdfFile, String fields)
	{
		assertTrue(fdf.startsWith("%FDF-1.2\n"), fdf);
		// The fields must appear in the given order, directly before the /F entry holding the PDF
		// name.
		assertTrue(fdf.contains("/FDF << /Fields [\n" + fields + "]\n/F (" + namePdfFile + ")>>\n"), fdf);
		assertTrue(fdf.endsWith("trailer\n<<\n/Root 1 0 R\n\n>>\n%%EOF\n"), fdf);
	}

	@Test
	void arraysGiveOneFieldPerIndexWithMappedValues()
			throws Exception
	{
		Hashtable table = new Hashtable();
		// For arrays the mapper applies to values, so Lyon is written as LYON while keys stay as
		// given.
		table.put("Lyon", "LYON");
		FDFGenerator generator = new FDFGenerator(new String[] { "name", "city" },
				new Object[] { "Ann", "Lyon" }, new HashtableNameMapper(table));
		String fields = "<< /V (Ann)/T (name)>>\n<< /V (LYON)/T (city)>>\n";
		assertFields(generator.getFdfContent("form.pdf"), "form.pdf", fields);
		// toString gives the same fields with an empty PDF name.
		assertFields(generator.toString(), "", fields);

		Exception ex = assertThrows(Exception.class,
				() -> new FDFGenerator(new String[] { "a", "b" }, new String[] { "a" }));
		assertEquals("Keys and value array length must be the same", ex.getMessage());
	}

	@Test
	void mapGivesOneFieldPerEntry()
	{
		TreeMap map = new TreeMap();
		map.put("city", "Lyon");
		// TreeMap sorts keys, so age comes first, and the Integer 42 is written as its text.
		map.put("age", Integer.valueOf(42));
		assertFields(new FDFGenerator(map).getFdfContent("form.pdf"), "form.pdf",
				"<< /V (42)/T (age)>>\n<< /V (Lyon)/T (city)>>\n");
	}

	@Test
	void hashtableGivesOneFieldPerEntry()
	{
		Hashtable table = new Hashtable();
		table.put("name", "Ann");
		table.put("city", "Lyon");
		// Hashtable order is unspecified, so each field is checked alone.
		String fdf = new FDFGenerator(table).getFdfContent("form.pdf");
		assertTrue(fdf.contains("<< /V (Ann)/T (name)>>\n"), fdf);
		assertTrue(fdf.contains("<< /V (Lyon)/T (city)>>\n"), fdf);
	}

	@Test
	void resultSetRowGivesOneFieldPerColumn()
			throws Exception
	{
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:"))
		{
			con.createStatement().execute("CREATE TABLE person (full_name VARCHAR(40), member BOOLEAN, city VARCHAR(40))");
			PreparedStatement insert = con.prepareStatement("INSERT INTO person VALUES (?, ?, ?)");
			insert.setString(1, "Ann (Lee)");
			insert.setBoolean(2, true);
			insert.setNull(3, Types.VARCHAR);
			insert.executeUpdate();
			ResultSet rs = con.createStatement().executeQuery("SELECT full_name, member, city FROM person");
			rs.next();
			Hashtable columns = new Hashtable();
			columns.put("FULL_NAME", "name");
			columns.put("MEMBER", "member");
			// For a row, the mapper renames column labels, which H2 reports in upper case. CITY
			// has no mapping and keeps its label. Its NULL becomes an empty value, and true
			// becomes /Yes.
			assertFields(new FDFGenerator(rs, new HashtableNameMapper(columns)).getFdfContent("form.pdf"),
					"form.pdf", "<< /V (Ann \\(Lee\\))/T (name)>>\n<< /V /Yes/T (member)>>\n<< /V ()/T (CITY)>>\n");
		}
	}
}
