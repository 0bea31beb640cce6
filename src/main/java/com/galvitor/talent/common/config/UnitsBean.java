/*
 * Wraps the list of UnitBean entries; the annotation names UnitBean as the list's element class.
 */
package com.galvitor.talent.common.config;

import com.galvitor.talent.util.bean.BeanParser.FieldType;
import java.util.List;

public class UnitsBean extends ConfigBean {
    @FieldType(type = UnitBean.class)
    private List<UnitBean> units;

    public List<UnitBean> getUnits() {
        return units;
    }

    public void setUnits(List<UnitBean> units) {
        this.units = units;
    }

}
