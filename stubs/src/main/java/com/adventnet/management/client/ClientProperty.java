/* Stand-in for the host library type com.adventnet.management.client.ClientProperty: only the members this project calls. */
package com.adventnet.management.client;

/**
 * A property defined in a property data file. Its URL is "<file>#<key>": the file holds the
 * definition stored under the key (see MultipleClientPropertyHandler).
 */
public class ClientProperty extends com.adventnet.management.Property {

    private String url;

    public ClientProperty() {
    }

    public void setURL(String url) {
        this.url = url;
    }

    public String getURL() {
        return url;
    }
}
