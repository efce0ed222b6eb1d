package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.security.authorization.AuthorizedViewObject;
import com.adventnet.security.authorization.CustomViewScopeAPI;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.MapLocation;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * The class defines common methods which are used for
 * setting Location to all related CVSs.
 */
public class SecurityCVSLocationUtil {
	private static Logger logger = AskeyLogger.getLogger(ClientAPIUtil.class.getName());
	private static CustomViewScopeAPI customViewScopeAPI = ClientAPIUtil.getCustomViewScopeAPI();
	private static TopoAPI toAPI = ClientAPIUtil.getTopoAPI();
	// Maps,Network Database,Events,Alerts
	private static String[] cvscopeNameArray = {"Maps", "Network Database","Events","Alerts"};

	/**
	 * Determine if a specified location is authorized to a user.
	 * @param locationName MapLocation's name
	 * @param userName user's name
	 * @return boolean true-authorized; false-not authorized
	 */
	public static boolean isMapLocationAuthorized(String locationName,String userName)
	{
		if(locationName==null)
			return false;
		try
		{
			// The "Maps" scope's criteria decide location access; the other scopes are not
			// consulted here.
			Properties[] props=customViewScopeAPI.getCriteria("Maps", userName);
			for (int i = 0; i < props.length; i++)
			{
				String type=props[i].getProperty("type");
				String name=props[i].getProperty("name");
				if(type!=null&&type.equals("MapLocation"))
				{
					if(name!=null&&name.equals(locationName))
						return true;
				}
				// A criterion named "*" grants every location, whatever its type, so it can return
				// true before a matching MapLocation entry is reached.
				if(name!=null&&name.equals("*"))
					return true;
			}
		}
		catch (Exception a_ex)
		{
			a_ex.printStackTrace();
			logger.debug("Exception occured in isMapLocationAuthorized()", a_ex);
			// Any failure, including a null criteria array, counts as not authorized.
			return false;		}
		return false;
	}

	/**
	 * Determine if all child locations of a specified location are authorized to a user
	 * (all locations, cards, ports and their related objects are authorized to a user ,too).
	 * @param locationName father location
	 * @param userName user's name
	 * @return boolean true-authorized; false-not authorized
	 */
	public static boolean isMapLocationAllAuthorized(String locationName,String userName)
	{
		if(locationName==null)
			return false;
		try
		{
			// Same criteria scan as isMapLocationAuthorized, but a match also requires every
			// descendant location to be authorized.
			Properties[] props=customViewScopeAPI.getCriteria("Maps",userName);
			for (int i = 0; i < props.length; i++)
			{
				String type=props[i].getProperty("type");
				String name=props[i].getProperty("name");
				if(type!=null&&type.equals("MapLocation"))
				{
					if(name!=null&&name.equals(locationName))
					{
						Properties prop=new Properties();
						prop.setProperty("parentKey", locationName);
						// Direct children are found by their parentKey being this location's name,
						// so names must be unique for the walk to stay in one subtree.
						Vector vec=toAPI.getObjects("MapLocation",prop);
						if(vec!=null)
						{
							for (int j = 0; j < vec.size(); j++)
							{
								MapLocation map=(MapLocation)vec.get(j);
								// Recursion walks the whole subtree depth first; one unauthorized
								// descendant at any depth makes the whole answer false.
								if(!isMapLocationAllAuthorized(map.getName(),userName))
								{
									logger.debug("Location '"+map.getName()+"'{FullLocationName = "+map.getFullLocationName()+"} is not authorized to user '"+userName+"'.");
									return false;
								}
							}
							// A match is only final when the child lookup returned a vector; on
							// null the scan goes on through the remaining criteria.
							return true;
						}
					}
				}
				// A "*" criterion covers every subtree, so no child walk is needed.
				if(name!=null&&name.equals("*"))
					return true;
			}
		}
		catch (Exception a_ex)
		{
			a_ex.printStackTrace();
			logger.debug("Exception occured in isMapLocationAllAuthorized()", a_ex);
			return false;		}
		logger.debug("Location '"+locationName+"' is not authorized to user '"+userName+"'.");
		return false;
	}

	/**
	 * Check if a group has been assigned systemDefaultAuthorizedViews,
	 * which means all related objects of group have full authroized view..
	 * @param groupName group's name
	 * @return boolean true-authorized; false-not authorized
	 */
	public static boolean isGroupAllAuthorized(String groupName)
	{
		if(groupName==null)
			return false;
		try
		{
			Vector allViewVector=customViewScopeAPI.getAllViewNames(groupName);
			logger.debug("allViewVector for Group "+groupName+":"+allViewVector);
			for (int i = 0; i < allViewVector.size(); i++)
			{
				// a view named "A_<groupName>_..." means the group is all authorized
				String temp=allViewVector.get(i).toString();
				String locationName=null;
				// Both tests together match names like "A_sales_x" for group "sales". A view name
				// shorter than two characters makes substring throw, which the catch turns into
				// false.
				if(temp.substring(2).startsWith(groupName+"_")&&temp.startsWith("A_"))
					return true;
			}
		}
		catch (Exception a_ex)
		{
			a_ex.printStackTrace();
			logger.debug("Exception occured in isGroupAllAuthorized()", a_ex);
			return false;
		}
		return false;
	}

	/**
	 * Check if a specified group has been assigned systemDefaultAuthorizedViews or
	 * authorized views which contain the specified location.
	 * If yes,the group have authroized view about the location or father location .
	 * @param locationName father location's name
	 * @param groupName the group's name
	 * @return boolean true-authorized; false-not authorized
	 */
	public static boolean isGroupAuthorizedToMapLocation(String locationName, String groupName)
	{
		// Only groupName is checked; a null locationName is folded into the text "null" in the
		// prefix below.
		if(groupName==null)
			return false;
		try
		{
			Vector allViewVector=customViewScopeAPI.getAllViewNames(groupName);
			logger.debug("allViewVector for Group "+groupName+":"+allViewVector);
			for (int i = 0; i < allViewVector.size(); i++)
			{
				// a view named "A_<groupName>_..." means the group is all authorized
				String temp=allViewVector.get(i).toString();
				String locName=null;
				if(temp.substring(2).startsWith(groupName+"_")&&temp.startsWith("A_"))
					return true;
				// The view must be the location's own L_ view for one of the scopes, so location
				// "Lab" does not match views of "Lab2" for the same group.
				String locPrefix="L"+"_"+groupName+"_"+locationName+"_";
				if(temp.startsWith(locPrefix)&&Arrays.asList(cvscopeNameArray).contains(temp.substring(locPrefix.length())))
					return true;
			}
		}
		catch (Exception a_ex)
		{
			a_ex.printStackTrace();
			logger.debug("Exception occured in isGroupAllAuthorized()", a_ex);
			// The log text names isGroupAllAuthorized although the failure happened here.
			return false;
		}
		return false;
	}

	/**
	 * When a location created,all authorized groups for father location
	 * should create appropriate AuthroizedView(s) for the location and
	 * add the authorized views to CVSs of the group.Only do create for
	 * the new created location and add to appropriate groups,does not
	 * involve other location.
	 * @param locationName sub location's name and FullLocationName
	 * @param parentLocationName Father location's name and FullLocationName
	 */
	public static void addCVSForMapLocation(String locationName,String parentLocationName,String userName)
	{
		logger.debug("Start addCVSForMapLocation()");
		logger.debug("locationName:"+locationName);
		logger.debug("userName:"+userName);
		if(locationName==null)
			return;
		try
		{
			// Only groups visible to userName are updated; other groups never receive views for
			// the new location.
			Vector allGroups=customViewScopeAPI.getAllGroupNames(userName);
			logger.debug("allGroup:"+allGroups);
			if(allGroups==null||allGroups.size()==0)
			{
				logger.debug("allGroup == null || allGroup.size() == 0");
				logger.debug("Finish addCVSForMapLocation()");
				return;
			}
			// temp group name
			String groupName=null;

			for (int i = 0; i < allGroups.size(); i++)
			{
				groupName=allGroups.get(i).toString();
				logger.debug("Checking Group:"+groupName);
				// Groups whose names start with "default", in any letter case, are never given
				// per-location views.
				if(groupName.toLowerCase().startsWith("default"))
				{
					logger.debug("Group '"+groupName+"' is a reverved group");
					continue;
				}

				// If group's authorized views contains "systemDefaultAuthorizedViews",
				// nothing need to be done for this group.
				if(isGroupAllAuthorized(groupName))
				{
					logger.debug("Group '"+groupName+"' is all authorized");
					continue;
				}
				// A group that cannot see the parent does not inherit the child either; access is
				// granted down the tree, never up.
				if(!isGroupAuthorizedToMapLocation(parentLocationName,groupName))
				{
					logger.debug("Group '"+groupName+"' is not all authorized");
					logger.debug("Group '"+groupName+"' is not authorized to parent Location");
					logger.debug("Group '"+groupName+"' do not need to be added with CVS views for the new Location");
					continue;
				}
				logger.debug("Group '"+groupName+"' is not all authorized");
				logger.debug("Group '"+groupName+"' is authorized to parent Location");
				logger.debug("Group '"+groupName+"' should be added with CVS views for the new Location");
				// create authorized views for the new location
				Properties props=null;
				AuthorizedViewObject avo=null;
				String avoName=null;

				//Vector to add all Authorized Views for a Group
				Vector avoVector=new Vector();

				// View name for adding to Group and CVS
				Vector avoVectorTemp=new Vector();
				// Each scope gets its own list of view names, because a view is assigned only to
				// the scope it was built for.
				Hashtable cvCVS=new Hashtable();
				for (int j = 0; j < cvscopeNameArray.length; j++)
				{
					// Maps,Network Database,Events,Alerts
					String cvscopeName=cvscopeNameArray[j];
					// one view name vector per CVS
					cvCVS.put(cvscopeName, new Vector());
					Vector avoVectorSingleCVS=(Vector)cvCVS.get(cvscopeName);
					if(cvscopeName.equals("Maps")||cvscopeName.equals("Network Database"))
					{
						// create L_  for Maps or Network Database
						// {"type","MapLocation"},
						// {"name",locationName},
						props=new Properties();
						props.setProperty("name", locationName);
						props.setProperty("type", "MapLocation");
						// For group "ops", location "Lab" and scope "Maps" this gives
						// "L_ops_Lab_Maps", one of the views isGroupAuthorizedToMapLocation looks for.
						avoName="L_"+groupName+"_"+locationName+"_"+cvscopeName;
						avo=new AuthorizedViewObject();
						avo.setAuthorizedViewName(avoName);
						avo.setViewProperties(props);
						// add L_
						avoVector.add(avo);
						avoVectorTemp.add(avo.getAuthorizedViewName());
						avoVectorSingleCVS.add(avo.getAuthorizedViewName());

						// create D_ for Maps or Network Database
						// {"parentKey",locationName},
						// {"type","!MapLocation"}
						props=new Properties();
						props.setProperty("parentKey", locationName);
						props.setProperty("type", "!MapLocation");
						// D_ covers objects whose parent is the location but that are not
						// locations themselves.
						avoName="D_"+groupName+"_"+locationName+"_"+cvscopeName;
						avo=new AuthorizedViewObject();
						avo.setAuthorizedViewName(avoName);
						avo.setViewProperties(props);
						// add D_
						avoVector.add(avo);
						avoVectorTemp.add(avo.getAuthorizedViewName());
						avoVectorSingleCVS.add(avo.getAuthorizedViewName());

						// create I_  for Maps or Network Database
						// {"webNMS",locationName},
						// {"type","Interface"}
						props=new Properties();
						props.setProperty("webNMS", locationName);
						props.setProperty("type", "Interface");
						avoName="I_"+groupName+"_"+locationName+"_"+cvscopeName;
						avo=new AuthorizedViewObject();
						avo.setAuthorizedViewName(avoName);
						avo.setViewProperties(props);
						// add I_
						avoVector.add(avo);
						avoVectorTemp.add(avo.getAuthorizedViewName());
						avoVectorSingleCVS.add(avo.getAuthorizedViewName());
					}
					else if(cvscopeName.equals("Events")||cvscopeName.equals("Alerts"))// Events or Alerts
					{
						// create L_  for Events or Alerts, matched by webNMS
						props=new Properties();
						props.setProperty("webNMS", locationName);
						avoName="L_"+groupName+"_"+locationName+"_"+cvscopeName;
						avo=new AuthorizedViewObject();
						avo.setAuthorizedViewName(avoName);
						avo.setViewProperties(props);
						// add L_
						avoVector.add(avo);
						avoVectorTemp.add(avo.getAuthorizedViewName());
						avoVectorSingleCVS.add(avo.getAuthorizedViewName());
					}
				}
				logger.debug("avoVector:"+avoVector);
				logger.debug("avoVectorTemp:"+avoVectorTemp);
				// create Authorized View
				customViewScopeAPI.createAuthorizedView(avoVector);
				for (int j = 0; j < cvscopeNameArray.length; j++)
				{
					String cvscopeName=cvscopeNameArray[j];
					Vector avoVectorSingleCVS=(Vector)cvCVS.get(cvscopeName);
					logger.debug("avoVector for cvscopeName "+cvscopeName+":"+avoVectorSingleCVS);
					// Assign views to the CVS
					customViewScopeAPI.assignViewToCVScope(cvscopeName, avoVectorSingleCVS);
				}
				logger.debug("avoVectorTemp:"+avoVectorTemp);
				// The group receives every new view in one call: three each for Maps and Network
				// Database and one each for Events and Alerts, seven in all.
				customViewScopeAPI.assignViewToGroup(groupName, avoVectorTemp);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			logger.debug("Exception occured in addCVSForMapLocation", ex);
		}
		logger.debug("Finish addCVSForMapLocation()");
	}

	/**
	 * When a location deleted,all authorized groups for father location
	 * should delete appropriate AuthroizedView(s) for the location and
	 * remove the authorized views from CVSs of the groups.Only do delete
	 * for the deleted location and remove from appropriate groups,does
	 * not involve other location.
	 * @param locationName sub location's name and FullLocationName
	 */
	public static void deleteCVSForMapLocation(String locationName, String userName)
	{
		logger.debug("Start deleteCVSForMapLocation()");
		if(locationName==null)
			return;
		try
		{
			Vector allGroups=customViewScopeAPI.getAllGroupNames(userName);
			if(allGroups==null||allGroups.size()==0)
				return;
			// temp group name
			String groupName=null;

			for (int i = 0; i < allGroups.size(); i++)
			{
				groupName=allGroups.get(i).toString();
				logger.debug("Checking Group:"+groupName);
				// Same reserved-name and all-authorized skips as on creation, so only groups that
				// could hold these views are touched.
				if(groupName.toLowerCase().startsWith("default"))
				{
					logger.debug("Group '"+groupName+"' is a reverved group");
					continue;
				}

				// If group's authorized views contains "systemDefaultAuthorizedViews",
				// nothing need to be done for this group.
				if(isGroupAllAuthorized(groupName))
				{
					logger.debug("Group '"+groupName+"' is all authorized");
					continue;
				}
				else
				{
					logger.debug("Group '"+groupName+"' is not all authorized");
					logger.debug("Start deleteCVSForMapLocationFromGroup()");
					// Unlike creation, there is no parent-access check; the remove calls run for
					// every remaining group.
					deleteCVSForMapLocationFromGroup(locationName,groupName);
					logger.debug("Finish deleteCVSForMapLocationFromGroup()");
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			logger.debug("Exception occured in deleteCVSForMapLocation", ex);
		}
		logger.debug("Finish deleteCVSForMapLocation()");
	}

	/**
	 * Delete the CVS AuthroizedView(s) for the deleted location.
	 * Remove the authorized views from CVSs of the groups.Only do delete
	 * for the deleted location and remove from appropriate groups,does not
	 * involve other location.
	 * @param locationName deleted location's name and FullLocationName
	 */
	public static void deleteCVSForMapLocationFromGroup(String locationName,String groupName){
		try
		{
			// Check if this location has child
			Properties prop=new Properties();
			prop.setProperty("parentKey", locationName);
			// Children are processed before the location itself, so a whole deleted subtree loses
			// its views bottom up.
			Vector vec=toAPI.getObjects("MapLocation",prop);
			if(vec!=null)
			{
				for (int j = 0; j < vec.size(); j++)
				{
					MapLocation map=(MapLocation)vec.get(j);
					deleteCVSForMapLocationFromGroup(map.getName(),groupName);
				}
			}
			logger.debug("Start to remove Location '"+locationName+"' CVS views from Group "+"Group '"+groupName+"'");
			// Iterate all CVS
			for (int k = 0; k < cvscopeNameArray.length; k++)
			{
				// The CVS to remove authorized views,e.g.Maps
				String cvscopeName=cvscopeNameArray[k];
				Vector viewsForCustom = new Vector();
				if(cvscopeName.equals("Maps")||cvscopeName.equals("Network Database"))
				{
					viewsForCustom.add("L_"+groupName+"_"+locationName+"_"+cvscopeName);
					viewsForCustom.add("D_"+groupName+"_"+locationName+"_"+cvscopeName);
					viewsForCustom.add("I_"+groupName+"_"+locationName+"_"+cvscopeName);
				}
				else if(cvscopeName.equals("Events")||cvscopeName.equals("Alerts"))
				{
					viewsForCustom.add("L_"+groupName+"_"+locationName+"_"+cvscopeName);
				}
				else
					continue;
				logger.debug("viewsForCustom:"+viewsForCustom);
				if(viewsForCustom!=null){
					logger.debug("Removing viewsForCustom from Group:"+groupName);
					// Views leave the group first, then each one leaves its scope and is deleted;
					// deleting a view while it is still assigned is avoided.
					customViewScopeAPI.removeViewFromGroup(groupName, viewsForCustom);
					// remove each view from the CVS and delete it
					for (int i = 0; i < viewsForCustom.size(); i++)
					{
						String avoName=viewsForCustom.get(i).toString();
						logger.debug("Removing "+cvscopeName+" AuthorizedView:"+avoName+" from Group "+groupName);
						customViewScopeAPI.removeViewFromCVScope(cvscopeName, avoName);
						customViewScopeAPI.removeAuthorizedView(avoName);
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			logger.debug("Exception occured in deleteCVSForMapLocationFromGroup", e);
		}
	}
}
