/* Stand-in for the host library type com.adventnet.security.authorization.AuthorizedViewObject: only the members this project calls. */
package com.adventnet.security.authorization;

import java.util.Properties;

/** A named view: criteria (Properties) saying which objects it lets a group see. */
public class AuthorizedViewObject implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String authorizedViewName;
    private Properties viewProperties = new Properties();

    public String getAuthorizedViewName() { return authorizedViewName; }
    public void setAuthorizedViewName(String authorizedViewName) { this.authorizedViewName = authorizedViewName; }
    public Properties getViewProperties() { return viewProperties; }
    public void setViewProperties(Properties viewProperties) { this.viewProperties = viewProperties; }
}
