/*
 * Records an integer needRefresh value for one network element and table name as a serializable
 * bean with plain accessors. getKey identifies a record by type, name and table and leaves
 * needRefresh out, so changing that value never changes the key.
 */
package com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb;

import java.io.Serializable;

public class AMAPVCRefresh implements Serializable {

    private String neName;

    private int neType;

    private String tableName;

    private int needRefresh;

    /**
     * Type 5, name "n" and table "t" give "5\tn\tt", and StringBuffer writes a null name or table
     * as "null".
     */
    public String getKey() {
        return new StringBuffer().append(neType).append("\t").append(neName).append("\t").append(tableName).toString();
    }

    @Override
    public String toString() {
        return new StringBuffer().append("neType: ").append(neType).append(", neName: ").append(neName).append(
                ", tableName: ").append(tableName).append(", needRefresh: ").append(needRefresh).toString();
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public void setNeType(int neType) {
        this.neType = neType;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setNeedRefresh(int needRefresh) {
        this.needRefresh = needRefresh;
    }

    public String getNeName() {
        return neName;
    }

    public int getNeType() {
        return neType;
    }

    public String getTableName() {
        return tableName;
    }

    public int getNeedRefresh() {
        return needRefresh;
    }

}
