package com.dalvevia.fdfmerge.fdfgen;

import java.util.Hashtable;

/**
* Name Mappers map from return column names based on the hashtable passed in at
* construction time
*/
public class HashtableNameMapper implements FDFNameMapper
{
	private Hashtable mMap;

	public HashtableNameMapper(Hashtable map)
	{
		mMap = map;
	}

	/**
	 * Missing entries fall back to source.toString(), so unmapped names pass through. A null
	 * source gives "", never null.
	 */
	public String mapName(Object source)
	{
		String theReturnString = "";

		if (null != source) {
			Object value = mMap.get(source);
			if (null == value)
				theReturnString = source.toString();
			else
				theReturnString = value.toString();
		}

		return theReturnString;
	}
}
