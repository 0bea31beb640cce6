/*
 * Carries one input variable from configuration and copies it into a Variable: its name, label,
 * type code, unit, display precision, default value, ordering and source. The default value is
 * held as a string whatever the type code, and nothing here converts it. Every field is annotated
 * with its scalar value class.
 */
package com.galvitor.talent.common.config;

import com.galvitor.talent.symbols.model.Variable;
import com.galvitor.talent.util.bean.BeanParser.FieldType;

public class VariableBean extends ConfigBean {
    @FieldType(type = String.class)
    private String vname;

    @FieldType(type = String.class)
    private String vlabel;

    @FieldType(type = int.class)
    private int type;

    @FieldType(type = String.class)
    private String unit;

    @FieldType(type = int.class)
    private int precision;

    /**
     * Kept as text even when the type is numeric; if it is never set it stays null and is copied
     * as null.
     */
    @FieldType(type = String.class)
    private String defaultvalue;

    @FieldType(type = int.class)
    private int sequence;

    @FieldType(type = int.class)
    private int source;

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getVlabel() {
        return vlabel;
    }

    public void setVlabel(String vlabel) {
        this.vlabel = vlabel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDefaultvalue() {
        return defaultvalue;
    }

    public void setDefaultvalue(String defaultvalue) {
        this.defaultvalue = defaultvalue;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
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


    /**
     * Null input creates a new Variable; otherwise all eight fields of the given one are
     * overwritten and that same instance is returned.
     */
    public Variable toModel(Variable variable) {
        if (variable == null) {
            variable = new Variable();
        }
        variable.setName(this.vname);
        variable.setLabel(this.vlabel);
        variable.setType(this.type);
        variable.setUnit(this.unit);
        variable.setPrecision(this.precision);
        variable.setSequence(this.sequence);
        variable.setSource(this.source);
        variable.setDefaultValue(this.defaultvalue);
        return variable;
    }
}
