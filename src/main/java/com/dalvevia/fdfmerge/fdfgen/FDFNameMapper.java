package com.dalvevia.fdfmerge.fdfgen;

/**
* Interface for all name mappers
*/
public interface FDFNameMapper
{
	/**
	 * Converts a key or value object to the string written to the FDF.
	 */
	public String mapName(Object source);
}
