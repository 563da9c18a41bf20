/*
 * Create request carrying node selection fields (node, ASIC id, name, target ASIC and target node)
 * on top of the base object-selection create data, as independent string properties with no
 * validation.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.node;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionCreateV1;

public class NodeObjectSelectionCreateV1 extends ObjectSelectionCreateV1 {

    private String node;

    private String asicId;

    private String name;

    private String toAsic;

    private String toNode;

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getAsicId() {
        return asicId;
    }

    public void setAsicId(String asicId) {
        this.asicId = asicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToAsic() {
        return toAsic;
    }

    public void setToAsic(String toAsic) {
        this.toAsic = toAsic;
    }

    public String getToNode() {
        return toNode;
    }

    public void setToNode(String toNode) {
        this.toNode = toNode;
    }

}
