/*
 * Keeps a key=value text file in memory. The constructor creates the file if absent and loads up
 * to 1000 lines into an array; getProperty and getProperties read from that array, setProperty
 * edits it, and only save2File writes it back. Blank lines, lines starting with '#' and lines
 * without '=' are kept in place and written out again, but are never treated as entries. The three
 * synchronized methods share the instance lock.
 */
package com.evderel.ems.ipdslam.client.common.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class PropertyUtil {
	private BufferedReader bufreader=null;
	private String newPropertyString="";
	/**
	 * Counts the used slots in allproperty; slots from this index on are null.
	 */
	int linecount=0; //total lines of the property file
	private final int MAXLINE=1000;
	private String propFileName="";

	/**
	 * Fixed capacity: lines past the 1000th are not read, and save2File writes back only what is
	 * held here.
	 */
	private String[] allproperty=new String[MAXLINE];

	public PropertyUtil(String propFileName) {		
		//check the file exist or not,if not,create a empty
		File f=new File(propFileName);
		// A missing file is created empty so the reader below has something to open, and creation
		// errors are only printed.
		if (f.exists()==false) {
			System.out.println("当前路径"+System.getProperty("user.dir")+"下配置文件"+propFileName+"不存在！创建新的文件！");
			try {
				f.createNewFile();
			}
			catch (Exception e) {
				System.out.println("file.createNewFile()发生异常:"+e);
			}
		}
		this.propFileName=propFileName;
		
		//initial and read all the property to array allproperty[]
		FileReader f1=null;
		try {
			f1=new FileReader(propFileName);	
		}
		catch (Exception e) {
			System.out.println("new FileReader("+propFileName+")时捕捉到异常:"+e);
		}
		bufreader=new BufferedReader(f1);
		String curRead="";
		int num=0;
		try {
			while ((curRead=bufreader.readLine())!=null) {
				allproperty[num]=curRead;
				num++;
				if (num==MAXLINE) break;
			}
		}
		catch (Exception e) {
			System.out.println("捕捉到异常:"+e);
		}
		linecount=num;
		try {
			bufreader.close();
			f1.close();
		}
		catch (Exception e) {
			System.out.println("bufreader.close()或filereader.close()时捕捉到异常:"+e);
		}
	}
	
	
	/**
	 * For a manual run: it loads ERCConfig.conf from the working directory, prints one key, then
	 * prints the table from test().
	 */
	public static void main(String[] args) throws Exception {
		System.out.println(System.getProperty("user.dir"));
		PropertyUtil me=new PropertyUtil("ERCConfig.conf");
		String aaa=me.getProperty("agent47_LastProcessInfoGetTime");
		System.out.println("aaa="+aaa);
		me.test();
	}
	
	/**
	 * A linear scan returns the first matching entry. The line is trimmed before splitting, so the
	 * key is compared trimmed, and the value keeps spaces after '=' but loses trailing ones: " k =
	 * v " gives " v". A missing key returns "", the same as a key with an empty value.
	 */
	public synchronized String getProperty(String str) {
		String[] retAry=null;
		for (int i=0;i<linecount;i++) {
			String temp=(allproperty[i]).trim();
			if (temp.equals("")) continue;
			if (temp.charAt(0)=='#') continue;
			int position=temp.indexOf("=");			
			if (position<0) continue;
			String oneproperty=temp.substring(0,position).trim();
			if (str.equals(oneproperty)) {
				return temp.substring(temp.indexOf("=")+1,temp.length());	
			}
		}
		return "";
	}
	
	/**
	 * Changes memory only, so call save2File to persist. A null key is ignored, and a null value
	 * is stored as the text "null" through string concatenation.
	 */
	public synchronized void setProperty(String str,String str1) {	
		if (str==null) return;
		String out="";
		boolean flag=false;
		for (int i=0;i<linecount;i++) {		
			String temp=(allproperty[i]);
			// As in getProperty, the key part is compared trimmed, so "a =1" matches
			// "a". Only the first match is replaced.
			if ((flag==false)&&(!temp.trim().equals(""))&&(temp.trim().charAt(0)!='#')&&(temp.indexOf("=")>=0)&&(temp.substring(0,temp.indexOf("=")).trim().equals(str)) ){
				// The matched line is rewritten as key=value, losing its original spacing.
				allproperty[i]=str+"="+str1;
				flag=true;
			}
		}
		if (flag==false) {
			// New keys go at the end; with 1000 lines already held, this index is out of range and
			// throws ArrayIndexOutOfBoundsException.
			allproperty[linecount]=str+"="+str1;
			linecount++;
		}
		
	}
	/**
	 * Overwrites the whole file from the array, joining lines with "\r\n" and leaving no newline
	 * after the last one. FileWriter, like the FileReader in the constructor, uses the platform
	 * default charset.
	 */
	public synchronized void save2File() throws Exception {
		FileWriter f2 = null; 
		f2=new FileWriter(propFileName);
		BufferedWriter bufwriter=new BufferedWriter(f2);
		for (int i=0;i<linecount;i++) {
			bufwriter.write(allproperty[i]);
			if(i<linecount-1){
				bufwriter.write("\r\n");
			}
		}
		bufwriter.close();
		f2.close();
		
	}
	
	/**
	 * Unlike getProperty, this skips lines with '=' in the first position and does not trim the
	 * key after the split, so "a =1" yields key "a " and value "1". Each element is a new
	 * String[2] of key then value, in file order, with one element per line for duplicate keys.
	 */
	public ArrayList getProperties() { //返回属性素组，每个数组的第一个元素为键名，第二个元素为值。
		ArrayList ret=new ArrayList();
		String[] keyValue=null;
		for (int i=0;i<linecount;i++) {		
			String temp=(allproperty[i]).trim();
			if (temp.equals("")) continue;
			if (temp.charAt(0)=='#') continue;
			if (temp.indexOf("=")<=0) continue;			
			keyValue=new String[2];
			String left=temp.substring(0,temp.indexOf("="));
			String right=temp.substring(temp.indexOf("=")+1,temp.length());						
			keyValue[0]=left;
			keyValue[1]=right;
			ret.add(keyValue);
		}		
		return ret;
	}
	
	/**
	 * Prints the entries as an HTML table of text inputs, one row per entry, as a manual check of
	 * getProperties.
	 */
	private void test() {  //测试getProperties();
		ArrayList list=this.getProperties();
		String[] temp=new String[2];
		System.out.println("list.size()="+list.size());
		System.out.println("<table border=1>");
		for (int i=0;i<list.size();i++) {
			temp=(String[])list.get(i);
			System.out.print("<tr>");   			
	   	System.out.print("<td>");   			
			System.out.print(temp[0]); 
			System.out.print("</td>");   	
			System.out.print("<td>");
			System.out.print("<input name="+temp[0]+" value="+temp[1]+">");
			System.out.print("</td>");   	
			System.out.println("</tr>");   			
		}
		System.out.println("</table>");
		String line="";
		BufferedReader br=new BufferedReader(new InputStreamReader(System.in));
		
	}
}
