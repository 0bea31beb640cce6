/*
 * Holds one category as parsed configuration fields and converts it into a CategoryModel. Each
 * field carries a FieldType annotation naming its value class; for the groups list it names the
 * element class GroupBean, not List. toModel fills a caller-supplied model or a new one with name,
 * label, sequence and source, and stamps both times with the current time. canshow and groups are
 * not carried into the model.
 */
package com.galvitor.talent.common.config;

import com.galvitor.talent.symbols.model.CategoryModel;
import com.galvitor.talent.util.bean.BeanParser.FieldType;
import com.galvitor.talent.base.util.time.TimeFormatter;
import java.util.List;

public class CategoryBean extends ConfigBean {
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

    @FieldType(type = GroupBean.class)
    private List<GroupBean> groups;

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

    public List<GroupBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupBean> groups) {
        this.groups = groups;
    }


    /**
     * Passing null yields a fresh CategoryModel; passing an existing one overwrites those fields
     * in place and returns the same object.
     */
    public CategoryModel toModel(CategoryModel category) {
        if (category == null) {
            category = new CategoryModel();
        }

        category.setName(this.catname);
        category.setLabel(this.catlabel);
        category.setSequence(this.sequence);
        category.setSource(this.source);
        // Both times come from the clock at conversion, not from the configuration, so each
        // conversion restamps the model and overwrites any earlier create time.
        category.setCreateTime(TimeFormatter.now());
        category.setUpdateTime(TimeFormatter.now());

        return category;
    }
}
