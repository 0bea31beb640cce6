/*
 * Carries one calculated item from configuration and copies it into a CalcItem: its name, label,
 * unit, tip, display precision, sequence, source and formula text. Every field is annotated with
 * its scalar value class. toModel is a straight field-by-field copy with no validation, so an
 * unset string reaches the CalcItem as null and an unset int as 0.
 */
package com.galvitor.talent.common.config;

import com.galvitor.talent.symbols.model.CalcItem;
import com.galvitor.talent.util.bean.BeanParser.FieldType;

public class EquationBean extends ConfigBean {
    @FieldType(type = String.class)
    private String ename;

    @FieldType(type = String.class)
    private String elabel;

    @FieldType(type = String.class)
    private String unit;

    @FieldType(type = String.class)
    private String tip;

    @FieldType(type = int.class)
    private int precision;

    @FieldType(type = int.class)
    private int sequence;

    @FieldType(type = int.class)
    private int source;

    /**
     * The formula is kept as raw text; nothing in this class parses or checks it.
     */
    @FieldType(type = String.class)
    private String formula;

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getElabel() {
        return elabel;
    }

    public void setElabel(String elabel) {
        this.elabel = elabel;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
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

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    /**
     * Reuses the given CalcItem when it is non-null and overwrites all eight fields, otherwise
     * creates one; the object returned is the one that was filled.
     */
    public CalcItem toModel(CalcItem item) {
        if (item == null) {
            item = new CalcItem();
        }
        item.setName(this.ename);
        item.setLabel(this.elabel);
        item.setUnit(this.unit);
        item.setTip(this.tip);
        item.setPrecision(this.precision);
        item.setSequence(this.sequence);
        item.setSource(this.source);
        item.setFormula(this.formula);
        return item;
    }

}
