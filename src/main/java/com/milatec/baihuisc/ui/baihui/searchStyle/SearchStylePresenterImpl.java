/*
 * Holds the checked state of each attribute value by position and applies the selection rules. The
 * constructor seeds the map from the caller's previous selection string, and onSelDate pushes it
 * to the view. OnItemClick updates it, treating a first value of "全部" as a select-all toggle that
 * stays consistent with the others. OnSureClick turns the checked positions into identifier and
 * name lists for the view.
 */
package com.milatec.baihuisc.ui.baihui.searchStyle;

import android.text.TextUtils;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.model.baihui.GoodsScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchStylePresenterImpl extends SearchStylePresenter<SearchStyleView> {
    ArrayList<GoodsScreen.ListBean.AttrValuesBean> attr_values = new ArrayList<>();
    Map<Integer, Boolean> map = new HashMap<>();
    public SearchStylePresenterImpl(ArrayList attr_values,String sel) {
        this.attr_values = attr_values;
        for (int i = 0; i < ListUtils.getSize(attr_values); i++) {
            // Seeding rules: an empty sel checks nothing, "全部" checks everything, a comma list
            // checks each value equal to any piece, and any other sel checks only an exact match;
            // e.g. sel 红,蓝 over values 全部,红,绿,蓝 gives false,true,false,true.
            if (StringUtils.isEmpty(sel)) {
                map.put(i, false);
            } else {
                if (StringUtils.equals(sel, "全部")) {
                    map.put(i, true);
                } else {
                    if (StringUtils.contains(sel, ",")) {
                        String[] split = sel.split(",");
                        for (int j = 0; j < split.length; j++) {
                            if (TextUtils.equals(this.attr_values.get(i).getAttr_value(), split[j])) {
                                map.put(i, true);
                                break;
                            }{
                                map.put(i,false);
                            }

                        }
                        // Skips the single-value check below, which would otherwise overwrite the
                        // comma result.
                        continue;
                    }

                    if (TextUtils.equals(this.attr_values.get(i).getAttr_value(), sel)) {
                        map.put(i, true);
                    } else {
                        map.put(i, false);
                    }

                }


            }
        }
    }

    @Override
    void OnItemClick(int position, boolean ischecked) {
        map.put(position,ischecked);
        // The select-all rules apply only when the first value is literally 全部; otherwise the
        // click is stored as is.
        if (StringUtils.equals(attr_values.get(0).getAttr_value(),"全部")){
            //点击其他项时先取消“全部”
            if (position != 0){
                map.put(0,false);
            }
            // E.g. with 全部,A,B,C where A and B are checked, checking C leaves item 0 false, so the
            // loop reaches the last branch, finds A to C all checked and checks 全部; unchecking any
            // item instead finds one false and clears 全部.
            for (int i = 0; i < ListUtils.getSize(attr_values); i++) {
                //如果点全部就全选，如果全部取消就全部取消，如果其他全部选中 就选中全部
                if (i == 0  && map.get(i)){
                    for (int j = 0; j < ListUtils.getSize(attr_values); j++) {
                        if (i != j){
                            map.put(j,true);
                        }
                    }
                }else {
                    //如果点击第0个并取消选中 执行取消全部
                    if (i == 0 && position == i && !ischecked){
                        for (int j = 0; j < ListUtils.getSize(attr_values); j++) {
                            map.put(j,false);
                        }
                    }else {
                        //遍历,如果全正确，则第0个也对,如果其中有一个值错误,则全部错误并且退出循环
                        boolean othersAllChecked = true;
                        for (int j = 0; j < ListUtils.getSize(attr_values); j++) {
                            //第零个不算
                            if (j != 0){
                                if (!map.get(j))
                                { othersAllChecked = false;
                                    break;
                                }else {
                                    othersAllChecked = true;
                                }
                            }

                        }
                        if (othersAllChecked)
                        {
                            map.put(0,true);
                        }else {
                            map.put(0,false);
                        }

                    }
                }
            }
            view.showCbClick(map);
        } else {
            view.showCbClick(map);
        }
    }

    @Override
    void OnSureClick() {
        List<String> strings = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ListUtils.getSize(attr_values); i++) {
            // A checked position 0 decides the result whatever its value: only it is reported and
            // the loop stops.
            if (i == 0 && map.get(i)) {
                //第一个全部，如果选中了全部就不统计其他的值
                strings.add(attr_values.get(i).getAttr_value_identify());
                names.add(attr_values.get(i).getAttr_value());
                break;
            } else {
                if (map.get(i)) {
                    strings.add(attr_values.get(i).getAttr_value_identify());
                    names.add(attr_values.get(i).getAttr_value());
                }
            }
        }

        view.OnSetResult(strings, ListUtils.join(names));
    }

    @Override
    void onSelDate() {
        view.showCbClick(map);
    }
}
