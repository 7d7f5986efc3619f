/*
 * Collects form-field name/value pairs from parallel arrays, maps or the current row of a JDBC
 * result set into an FDFFactory, then renders the complete FDF text on request. Each constructor
 * passes its pairs through a name mapper and adds them to the factory one by one.
 */
package com.dalvevia.fdfmerge.fdfgen;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.AbstractMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
* FDF Generator 
*/
public class FDFGenerator
{
	private FDFFactory mFactory = null;

	private FDFGenerator()
	{
		mFactory = new FDFFactory();
	}

	public FDFGenerator(Object[] inKeys, Object[] inValues) throws Exception
	{
		this(inKeys, inValues, new OneToOneNameMapper());
	}
	
    public FDFGenerator(Object[] inKeys, Object[] inValues, FDFNameMapper mapper) throws Exception 
    {
		this();
		int len = inKeys.length;
		// Unequal lengths are rejected before any pair is added.
		if (len != inValues.length)
			throw new Exception("Keys and value array length must be the same");
		for (int i = 0; i < len; i++) 
		{
			// Here the mapper is applied to each value, not the key; the default mapper turns a
			// null value into an empty string.
			mFactory.addKeyValPair(inKeys[i], mapper.mapName(inValues[i]));
		}
	}

	public FDFGenerator(AbstractMap map)
	{
		this(map, new OneToOneNameMapper());
	}

	public FDFGenerator(AbstractMap map, FDFNameMapper mapper)
	{
		this();
		Object key = null;
		// Fields are written in the map's key iteration order.
		for (Iterator iter = map.keySet().iterator(); iter.hasNext();) 
		{
			key = iter.next();
			mFactory.addKeyValPair(key, mapper.mapName(map.get(key)));
		}
	}
	
    /**
     * The intent in this method is to have support for hashtable
     * @param map the map to be passed in
     */
    public FDFGenerator(Hashtable map) 
    {
        this(map, new OneToOneNameMapper());
    }
        
    /**
     * The intent in this method is to have support for hashtable
     * @param map the map to be passed in
     * @param mapper the naming mapper
     */
    public FDFGenerator(Hashtable map, FDFNameMapper mapper) 
    {
        this();
        Object key = null;
        for (Iterator iter = map.keySet().iterator(); iter.hasNext();) 
        {
            key = iter.next();
            mFactory.addKeyValPair(key, mapper.mapName(map.get(key)));
        }
    }
    
	public FDFGenerator(ResultSet rs) throws SQLException
	{
		this(rs, new OneToOneNameMapper());
	}

	public FDFGenerator(ResultSet rs, FDFNameMapper mapper)
			throws SQLException
	    {
		this();
		ResultSetMetaData rsmd = rs.getMetaData();
		int noColumns = rsmd.getColumnCount();
		// Only the row the cursor already points at is read, so the caller must have positioned it
		// first. Here the mapper renames column names, and raw column objects are passed on, so a
		// Boolean column becomes /Yes or /Off.
		for (int i = 1; i <= noColumns; i++) 
        {
			mFactory.addKeyValPair(mapper.mapName(rsmd.getColumnName(i)), rs
					.getObject(i));
		}
	}

	public String getFdfContent()
    {
		return getFdfContent("");
	}

	public String getFdfContent(String namePdfFile)
    {
		// The text is rebuilt from every pair added so far, so repeated calls can target different
		// PDF names; an empty name gives /F ().
		mFactory.setFdfFileContents(namePdfFile);
		return mFactory.toString();
	}

	public String toString()
    {
		return getFdfContent();
	}
}
