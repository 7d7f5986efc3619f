package com.dalvevia.fdfmerge.fdfgen;

/**
* One to one mapper does one-to-one mapping from return column names to fdf
* entries
*/
public class OneToOneNameMapper implements FDFNameMapper
{
	public OneToOneNameMapper()
	{

	}

	/**
	 * A null source gives "". Anything else uses its toString, e.g. Integer 42 becomes "42".
	 */
	public String mapName(Object source)
	{
		String theReturnString = "";

		if (null != source)
			theReturnString = source.toString();

		return theReturnString;
	}
}
