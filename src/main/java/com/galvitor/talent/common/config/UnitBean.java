/*
 * Carries one unit from configuration, its name, label and formula text, and copies these three
 * strings into a UnitModel.
 */
package com.galvitor.talent.common.config;

import com.galvitor.talent.symbols.model.UnitModel;
import com.galvitor.talent.util.bean.BeanParser.FieldType;

public class UnitBean extends ConfigBean {
    @FieldType(type = String.class)
    private String uname;

    @FieldType(type = String.class)
    private String ulabel;

    @FieldType(type = String.class)
    private String formula;

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUlabel() {
        return ulabel;
    }

    public void setUlabel(String ulabel) {
        this.ulabel = ulabel;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    /**
     * A null argument creates a new UnitModel; otherwise the given one is overwritten in place and
     * returned. Null fields are copied as null.
     */
    public UnitModel toModel(UnitModel unit) {
        if (unit == null) {
            unit = new UnitModel();
        }
        unit.setName(this.uname);
        unit.setLabel(this.ulabel);
        unit.setFormula(this.formula);
        return unit;
    }


}
