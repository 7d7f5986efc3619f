package com.dalvevia.fdfmerge.fdfgen;

import java.util.AbstractMap;

/**
* Name Mappers map from return column names based on the map passed in at
* construction time
*/
public class AbstractMapNameMapper implements FDFNameMapper
{
	private AbstractMap mMap;

	public AbstractMapNameMapper(AbstractMap map)
	{
		mMap = map;
	}

	/**
	 * Looks the source up in the map and falls back to source.toString() when no entry exists, so
	 * unmapped names pass through unchanged. A null source gives "", never null.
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
