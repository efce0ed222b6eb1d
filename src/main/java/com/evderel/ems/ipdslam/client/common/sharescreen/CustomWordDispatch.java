package com.evderel.ems.ipdslam.client.common.sharescreen;

import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

/**
 * The CustomWordDispatch class encapsulates common utilities for operating
 * word documents.
 */
public class CustomWordDispatch
{

	/**
	 * Only holds static helpers; instances carry no state.
	 */
	public CustomWordDispatch()
	{

	}

    /**
     *  Word document is between invisiable and visible.
     * 
     * @param  word - reference to the word object we put
     *         the attribute for.
     * @param  flag - visible /noneVisible
     */ 
    public static void setExcelVisible( Dispatch word,boolean flag ) throws Exception
    {
    	Dispatch.put( word, "Visible", new Variant(flag) );
    }

}
