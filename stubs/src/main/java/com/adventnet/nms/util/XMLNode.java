/* Stand-in for the host library type com.adventnet.nms.util.XMLNode: only the members this project calls. */
package com.adventnet.nms.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.tree.TreeNode;

/**
 * The host's uniform tree of named nodes with attributes: the nodes of the NMS tree, and what a
 * topology deletion notice carries (a node with one PROPS child whose "parentkey" attribute is the
 * deleted object's name).
 */
public class XMLNode implements java.io.Serializable, TreeNode {
    private static final long serialVersionUID = 1L;

    public static final int ELEMENT = 1;

    private String nodeName;
    private String nodeValue;
    private int nodeType = ELEMENT;
    private Hashtable attributeList = new Hashtable();
    private Vector childNodes = new Vector();
    private XMLNode parentNode;

    public XMLNode() {
    }

    public XMLNode(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeName() { return nodeName; }
    public void setNodeName(String nodeName) { this.nodeName = nodeName; }
    public String getNodeValue() { return nodeValue; }
    public void setNodeValue(String nodeValue) { this.nodeValue = nodeValue; }
    public int getNodeType() { return nodeType; }
    public void setNodeType(int nodeType) { this.nodeType = nodeType; }

    public Object getAttribute(String name) { return attributeList.get(name); }
    public void setAttribute(String name, Object value) {
        if (value == null) attributeList.remove(name); else attributeList.put(name, value);
    }
    public Hashtable getAttributeList() { return attributeList; }

    public Vector getChildNodes() { return childNodes; }
    public void addChildNode(XMLNode child) {
        child.parentNode = this;
        childNodes.addElement(child);
    }
    public XMLNode getParentNode() { return parentNode; }

    public Enumeration children() { return childNodes.elements(); }
    public TreeNode getChildAt(int index) { return (TreeNode) childNodes.elementAt(index); }
    public int getChildCount() { return childNodes.size(); }
    public TreeNode getParent() { return parentNode; }
    public int getIndex(TreeNode node) { return childNodes.indexOf(node); }
    public boolean getAllowsChildren() { return true; }
    public boolean isLeaf() { return childNodes.isEmpty(); }

    public String toString() {
        Object treeName = attributeList.get("TREE-NAME");
        return treeName != null ? treeName.toString() : String.valueOf(nodeName);
    }
}
