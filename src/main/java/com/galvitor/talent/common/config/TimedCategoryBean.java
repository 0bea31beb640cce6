/*
 * Holds a category read from configuration and converts it into a CategoryModel: its type, its
 * create and update times stored as strings, and a list of variables. Unlike CategoryBean it
 * carries variables directly instead of groups, and its timestamps come from the data rather than
 * the clock. toModel copies name, label, sequence, source and type and wraps each time string in a
 * TimeFormatter. canshow and variables are not copied.
 */
package com.galvitor.talent.common.config;

import com.galvitor.talent.symbols.model.CategoryModel;
import com.galvitor.talent.util.bean.BeanParser.FieldType;
import com.galvitor.talent.base.util.time.TimeFormatter;
import java.util.List;

public class TimedCategoryBean extends ConfigBean {
    @FieldType(type = String.class)
    private String catname;

    @FieldType(type = String.class)
    private String catlabel;

    @FieldType(type = boolean.class)
    private boolean canshow;

    @FieldType(type = int.class)
    private int source;

    @FieldType(type = int.class)
    private int sequence;

    @FieldType(type = int.class)
    private int type;

    /**
     * The field names use underscores, while the accessors are getCreateTime and setCreateTime
     * (and likewise for update time), so field name and property name do not match.
     */
    @FieldType(type = String.class)
    private String create_time;

    @FieldType(type = String.class)
    private String update_time;

    @FieldType(type = VariableBean.class)
    private List<VariableBean> variables;

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getCatlabel() {
        return catlabel;
    }

    public void setCatlabel(String catlabel) {
        this.catlabel = catlabel;
    }

    public boolean isCanshow() {
        return canshow;
    }

    public void setCanshow(boolean canshow) {
        this.canshow = canshow;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateTime() {
        return create_time;
    }

    public void setCreateTime(String createTime) {
        this.create_time = createTime;
    }

    public String getUpdateTime() {
        return update_time;
    }

    public void setUpdateTime(String updateTime) {
        this.update_time = updateTime;
    }

    public List<VariableBean> getVariables() {
        return variables;
    }

    public void setVariables(List<VariableBean> variables) {
        this.variables = variables;
    }

    public CategoryModel toModel(CategoryModel category) {
        if (category == null) {
            category = new CategoryModel();
        }

        category.setName(this.catname);
        category.setLabel(this.catlabel);
        category.setSequence(this.sequence);
        category.setSource(this.source);
        category.setType(this.type);
        // Each stored string is passed to a TimeFormatter constructor with false as the second
        // argument; how a null or malformed string is handled depends on that constructor.
        category.setCreateTime(new TimeFormatter(this.create_time, false));
        category.setUpdateTime(new TimeFormatter(this.update_time, false));

        return category;
    }

}
