/*
 * Reuses the grid of GridPindao_Adapter but labels each cell with the item's keyword instead of
 * its name.
 */
package yd.view.sz.adapter;

import java.util.List;

import yd.view.sz.bean.XmjbList;

/**
 * The search screen's hot words: one cell per keyword, text only.
 */
public class GridHot_Adapter extends GridPindao_Adapter {
    public GridHot_Adapter(List<XmjbList> list) {
        super(list);
    }

    @Override
    protected String text(XmjbList item) {
        return item.getKeyword();
    }
}
