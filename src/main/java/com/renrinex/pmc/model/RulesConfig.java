/*
 * Groups three int values, rule, vAttrId and attributeId, behind plain getters and setters; each
 * is 0 until set, with no range check.
 */
package com.renrinex.pmc.model;

public class RulesConfig {
    private int rule;
    private int vAttrId;
    private int attributeId;

    public int getRule() {
        return rule;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }

    public int getvAttrId() {
        return vAttrId;
    }

    public void setvAttrId(int vAttrId) {
        this.vAttrId = vAttrId;
    }

    public int getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }
}
