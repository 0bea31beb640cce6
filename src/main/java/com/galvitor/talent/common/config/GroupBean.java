/*
 * Describes one group of calculations from configuration: its name, label, description, icon, an
 * added count with a flag, ordering and source, plus nested lists of VariableBean and
 * EquationBean. The annotations on the list fields name their element classes, so each entry is
 * typed as its own bean. toModel turns only the group's own scalar fields into a CalcInfo. The
 * needadded flag and both nested lists stay on this bean, and each list element has its own
 * toModel.
 */
package com.galvitor.talent.common.config;

import com.galvitor.talent.symbols.model.CalcInfo;
import com.galvitor.talent.util.bean.BeanParser.FieldType;
import java.util.List;

public class GroupBean extends ConfigBean {
    @FieldType(type = String.class)
    private String gname;

    @FieldType(type = String.class)
    private String glabel;

    @FieldType(type = String.class)
    private String description;

    @FieldType(type = String.class)
    private String icon;

    @FieldType(type = int.class)
    private int addednum;

    @FieldType(type = boolean.class)
    private boolean needadded;

    @FieldType(type = int.class)
    private int sequence;

    @FieldType(type = int.class)
    private int source;

    /**
     * The annotation names the element class VariableBean, not List; the equations list below
     * follows the same rule.
     */
    @FieldType(type = VariableBean.class)
    private List<VariableBean> variables;

    @FieldType(type = EquationBean.class)
    private List<EquationBean> equations;

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGlabel() {
        return glabel;
    }

    public void setGlabel(String glabel) {
        this.glabel = glabel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getAddednum() {
        return addednum;
    }

    public void setAddednum(int addednum) {
        this.addednum = addednum;
    }

    public boolean isNeedadded() {
        return needadded;
    }

    public void setNeedadded(boolean needadded) {
        this.needadded = needadded;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public List<VariableBean> getVariables() {
        return variables;
    }

    public void setVariables(List<VariableBean> variables) {
        this.variables = variables;
    }

    public List<EquationBean> getEquations() {
        return equations;
    }

    public void setEquations(List<EquationBean> equations) {
        this.equations = equations;
    }

    /**
     * Null input creates a new CalcInfo; otherwise seven fields of the given one are overwritten
     * (name, label, description, icon, added count, sequence and source) and that same object is
     * returned.
     */
    public CalcInfo toModel(CalcInfo info) {
        if (info== null) {
            info = new CalcInfo();
        }
        info.setName(this.gname);
        info.setLabel(this.glabel);
        info.setDescription(this.description);
        info.setIcon(this.icon);
        info.setAddedNum(this.addednum);
        info.setSequence(this.sequence);
        info.setSource(this.source);
        return info;
    }
}
