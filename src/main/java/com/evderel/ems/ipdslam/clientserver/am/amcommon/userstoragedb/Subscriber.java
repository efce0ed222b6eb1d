/*
 * Carries one subscriber's record as eleven string fields: a network address, a shelf, slot and
 * port location, identifiers, a service type and contact details. getProperties and setProperties
 * convert between the object and a java.util.Properties map using the same key strings, so a map
 * produced by one can be read back by the other. The class holds no other state, so an instance is
 * a plain value that can be passed around or stored.
 */
package com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb;

import java.io.Serializable;
import java.util.Properties;

public class Subscriber implements Serializable {
    /**
     * The map key used by getProperties and setProperties is spelled the same way as this field,
     * subsriberIP, so renaming the key breaks round trips with maps built under the current
     * spelling.
     */
    private String subsriberIP;
    private String Shelf;
    private String Slot;
    private String Port;
    private String SubID;
    private String SubClass;
    private String ServiceType;
    private String Tel;
    private String Mobile;
    private String Email;
    private String Address;

    public String getSubsriberIP() {
        return subsriberIP;
    }

    public String getShelf() {
        return Shelf;
    }

    public String getSlot() {
        return Slot;
    }

    public String getPort() {
        return Port;
    }

    public String getSubID() {
        return SubID;
    }

    public String getSubClass() {
        return SubClass;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public String getTel() {
        return Tel;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getEmail() {
        return Email;
    }

    public String getAddress() {
        return Address;
    }

    public void setSubsriberIP(String subsriberIP) {
        this.subsriberIP = subsriberIP;
    }

    public void setShelf(String shelf) {
        Shelf = shelf;
    }

    public void setSlot(String slot) {
        Slot = slot;
    }

    public void setPort(String port) {
        Port = port;
    }

    public void setSubID(String subID) {
        SubID = subID;
    }

    public void setSubClass(String subClass) {
        SubClass = subClass;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Builds a new map with one entry per field. Properties inherits Hashtable.put, which rejects
     * null values, so every field must be set to a non-null value first; otherwise a
     * NullPointerException is thrown at the first unset field in the order below.
     */
    public Properties getProperties() {
        Properties properties = new Properties();
        properties.put("subsriberIP", getSubsriberIP());
        properties.put("Shelf", getShelf());
        properties.put("Slot", getSlot());
        properties.put("Port", getPort());
        properties.put("SubID", getSubID());
        properties.put("SubClass", getSubClass());
        properties.put("ServiceType", getServiceType());
        properties.put("Tel", getTel());
        properties.put("Mobile", getMobile());
        properties.put("Email", getEmail());
        properties.put("Address", getAddress());
        return properties;
    }

    /**
     * Copies each recognised key into its field and then removes that key from the caller's map,
     * so on return the map holds only entries this class does not know. A key that is absent, or
     * whose value is not a String, makes getProperty return null and leaves the field unchanged,
     * so a partial map updates only the fields it names.
     */
    public void setProperties(Properties properties) {
        String subsriberIP = properties.getProperty("subsriberIP");
        if (subsriberIP != null) {
            this.subsriberIP = subsriberIP;
            // getProperty also looks in the map's defaults table, but remove only touches the map
            // itself, so a key supplied only through defaults is applied and still stays visible
            // afterwards.
            properties.remove("subsriberIP");
        }
        String shelf = properties.getProperty("Shelf");
        if (shelf != null) {
            Shelf = shelf;
            properties.remove("Shelf");
        }
        String slot = properties.getProperty("Slot");
        if (slot != null) {
            Slot = slot;
            properties.remove("Slot");
        }
        String port = properties.getProperty("Port");
        if (port != null) {
            Port = port;
            properties.remove("Port");
        }
        String subID = properties.getProperty("SubID");
        if (subID != null) {
            SubID = subID;
            properties.remove("SubID");
        }
        String subClass = properties.getProperty("SubClass");
        if (subClass != null) {
            SubClass = subClass;
            properties.remove("SubClass");
        }
        String serviceType = properties.getProperty("ServiceType");
        if (serviceType != null) {
            ServiceType = serviceType;
            properties.remove("ServiceType");
        }
        String tel = properties.getProperty("Tel");
        if (tel != null) {
            Tel = tel;
            properties.remove("Tel");
        }
        String mobile = properties.getProperty("Mobile");
        if (mobile != null) {
            Mobile = mobile;
            properties.remove("Mobile");
        }
        String email = properties.getProperty("Email");
        if (email != null) {
            Email = email;
            properties.remove("Email");
        }
        String address = properties.getProperty("Address");
        if (address != null) {
            Address = address;
            properties.remove("Address");
        }
    }
}
