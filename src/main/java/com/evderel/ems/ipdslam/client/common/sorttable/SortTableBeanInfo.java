/*
 * Describes SortTable to JavaBeans introspection: it declares no properties of its own, supplies
 * icons by kind, and points to the superclass's bean info so inherited JTable properties still
 * appear.
 */
package com.evderel.ems.ipdslam.client.common.sorttable;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class SortTableBeanInfo extends SimpleBeanInfo {
//    JavaBean description data
    Class beanClass = SortTable.class;

    public PropertyDescriptor[] getPropertyDescriptors() {
        // An empty, non-null array means the bean exposes no properties of its own, whereas a null
        // return would let the Introspector discover them by reflection.
        PropertyDescriptor[] dd = new PropertyDescriptor[0];
        return dd;
    }

    // Here are the image filenames for our icons
    String iconColor16x16Filename = "JTableColor16.gif";
    String iconColor32x32Filename = "JTableColor32.gif";
    String iconMono16x16Filename = "JTableMono16.gif";
    String iconMono32x32Filename = "JTableMono32.gif";

    public Image getIcon(int iconKind) {
        switch (iconKind) {
        case java.beans.BeanInfo.ICON_COLOR_16x16:
            // loadImage resolves the name relative to this class, so the icon files sit beside it
            // in the package; a missing file gives null.
            return iconColor16x16Filename != null ? loadImage(iconColor16x16Filename) : null;
        case java.beans.BeanInfo.ICON_COLOR_32x32:
            return iconColor32x32Filename != null ? loadImage(iconColor32x32Filename) : null;
        case java.beans.BeanInfo.ICON_MONO_16x16:
            return iconMono16x16Filename != null ? loadImage(iconMono16x16Filename) : null;
        case java.beans.BeanInfo.ICON_MONO_32x32:
            return iconMono32x32Filename != null ? loadImage(iconMono32x32Filename) : null;
        default:
            return null;
        }
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        BeanInfo superBeanInfo = null;
        Class superBeanClass = beanClass.getSuperclass();
        try {
            superBeanInfo = Introspector.getBeanInfo(superBeanClass);
        } catch (IntrospectionException ex) {
            ex.printStackTrace();
            // Without superclass info no additional bean info is returned at all; the error is
            // only printed.
            return null;
        }
        BeanInfo[] bia = new BeanInfo[1];
        bia[0] = superBeanInfo;
        return bia;
    }
}
