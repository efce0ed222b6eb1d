/*
 * Holds four integers, an index plus stage, rule and order identifiers. They are set once in the
 * constructor and read back through getters, and since there are no setters a mapping never
 * changes after creation.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

public class InterfaceMapping
{
    private int index;
    private int stageId;
    private int ruleId;
    private int orderId;


    public InterfaceMapping(int index, int stageId, int ruleId, int orderId)
    {
        this.index = index;
        this.stageId = stageId;
        this.ruleId = ruleId;
        this.orderId = orderId;
    }


    public int getIndex()
    {
        return index;
    }


    public int getOrderId()
    {
        return orderId;
    }


    public int getRuleId()
    {
        return ruleId;
    }


    public int getStageId()
    {
        return stageId;
    }
}
