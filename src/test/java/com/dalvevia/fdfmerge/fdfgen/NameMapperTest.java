/*
 * Checks that the Hashtable and Map mappers return the mapped name for a known key, the string
 * form of an unknown key and an empty string for null. OneToOneNameMapper returns its input, or an
 * empty string for null.
 */
package com.dalvevia.fdfmerge.fdfgen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Hashtable;

import org.junit.jupiter.api.Test;

class NameMapperTest
{
	@Test
	void mappersRenameKnownNamesAndPassOthersThrough()
	{
		Hashtable table = new Hashtable();
		table.put("NAME", "name");
		HashMap map = new HashMap(table);
		FDFNameMapper[] mappers = { new HashtableNameMapper(table), new AbstractMapNameMapper(map) };
		for (int i = 0; i < mappers.length; i++)
		{
			assertEquals("name", mappers[i].mapName("NAME"));
			assertEquals("42", mappers[i].mapName(Integer.valueOf(42)));
			assertEquals("", mappers[i].mapName(null));
		}
		assertEquals("NAME", new OneToOneNameMapper().mapName("NAME"));
		assertEquals("", new OneToOneNameMapper().mapName(null));
	}
}
