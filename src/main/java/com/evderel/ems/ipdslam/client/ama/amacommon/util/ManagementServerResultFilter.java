/*
 * Result filter that logs the input string, and the class of the first element of an Object[]
 * result, to standard output, then returns the result unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.util;

import com.adventnet.management.Filter;
import com.adventnet.management.Property;

public class ManagementServerResultFilter extends Filter
{
	public Object getFilteredObject(Property prop,Object obj, String input)
	{
		try
		{
				System.out.println("s:"+input);
				if ( obj != null )
				{
					Object[] obj1 = (Object[]) obj;
					System.out.println("obj[0] class name:"+obj1[0].getClass().getName());
				}
			}
		catch(Exception e)
		{
			e.printStackTrace();
		}
       return obj;
	}
}
