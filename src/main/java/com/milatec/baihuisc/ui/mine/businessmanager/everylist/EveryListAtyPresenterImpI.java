/*
 * Drives the single-choice list: start picks from the flag what to load, the loaded labels go into
 * names and the values to return into ids, and the view shows names. Shop categories are fetched
 * page after page until a short page arrives, and only then are they shown. The platform category
 * tree is kept as a stack of levels with a matching path of chosen names; choose pushes onto it
 * and back pops it. start must run before choose or back, since both switch on the flag it sets.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.everylist;

import android.content.Intent;

import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.goods.GoodsCategoryTreeModel;
import com.milatec.baihuisc.model.shopgoodscategory.IndexModel;

import java.util.ArrayList;
import java.util.List;

import cn.zero.android.common.util.ListUtils;

/**
 * Flags: "shopGoodsCategoryList" (the shop's enabled categories → name, shop_goods_cate_id),
 * "goodsCategoryList" (the platform categories of the shops' mall, drilled down to a leaf → name,
 * goods_cate_id), "ManagerAddDetailAttributeFgt" (goods types, the top categories → type_name,
 * type_id), "ManagerAddDetailAttributeFgt2" (one of the passed values → attr_value).
 */
public class EveryListAtyPresenterImpI extends EveryListAtyPresenter<EveryListAtyView>
        implements EveryListAtyInterface.OnRequestFinishedListener {

    /** The mall the shops sell in (商家商城). */
    private static final String SHOP_MALL = "2";
    /**
     * Page length assumed for the shop category list: a page with exactly this many entries leads
     * to a request for the next page.
     */
    private static final int PAGE_SIZE = 10;

    private EveryListAtyInterface mInterface = new EveryListAtyInterfaceImpI();
    private String flag;
    /**
     * ids and names stay index-aligned for the flat lists, so entry i of names is shown and entry
     * i of ids is returned for it; the tree flags use only names, rebuilt for each level.
     */
    private final List<String> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    /** The tree levels opened so far; the last is shown. */
    private final List<List<GoodsCategoryTreeModel.NodeBean>> levels = new ArrayList<>();
    /**
     * Names of the nodes opened to reach the shown level; once the tree has loaded it is always
     * one entry shorter than levels.
     */
    private final List<String> path = new ArrayList<>();

    @Override
    void start(String flag, ArrayList<String> values) {
        // A null flag becomes empty so the switch does not throw; it falls to default and an empty
        // list is shown.
        this.flag = flag == null ? "" : flag;
        switch (this.flag) {
            case "shopGoodsCategoryList":
                view.showProgress();
                mInterface.shopGoodsCategoryList(DataSet.getInstance().getUser().getShop_id(), 1, this);
                break;
            case "goodsCategoryList":
            case "ManagerAddDetailAttributeFgt":
                view.showProgress();
                mInterface.goodsCategoryList(SHOP_MALL, this);
                break;
            case "ManagerAddDetailAttributeFgt2":
                // Each passed value is both the label and the returned value; null values leave
                // the list empty.
                if (values != null) {
                    names.addAll(values);
                    ids.addAll(values);
                }
                view.showChoices(names, "");
                break;
            default:
                view.showChoices(names, "");
                break;
        }
    }

    @Override
    public void shopGoodsCategoryListFinished(int p, IndexModel model) {
        // Entries are appended, so the pages add up across the chained requests started below.
        for (IndexModel.ListBean bean : model.getList()) {
            ids.add(bean.getId());
            names.add(bean.getName());
        }
        // A full page may be followed by another one.
        if (ListUtils.getSize(model.getList()) == PAGE_SIZE) {
            mInterface.shopGoodsCategoryList(DataSet.getInstance().getUser().getShop_id(), p + 1, this);
        } else {
            view.showChoices(names, "");
        }
    }

    @Override
    public void goodsCategoryListFinished(GoodsCategoryTreeModel model) {
        // Clearing first makes a repeated answer start again at the top level instead of stacking
        // on an old tree; a null top list becomes an empty level.
        levels.clear();
        path.clear();
        levels.add(model.getList() == null ? new ArrayList<GoodsCategoryTreeModel.NodeBean>() : model.getList());
        showLevel();
    }

    private void showLevel() {
        names.clear();
        for (GoodsCategoryTreeModel.NodeBean node : levels.get(levels.size() - 1)) {
            names.add(node.getName());
        }
        StringBuilder sb = new StringBuilder();
        // Joins the opened names with " > ", e.g. path [A, B] gives "A > B"; at the top level the
        // path is empty.
        for (String p : path) {
            sb.append(sb.length() == 0 ? "" : " > ").append(p);
        }
        view.showChoices(names, sb.toString());
    }

    @Override
    void choose(int position) {
        Intent data = new Intent();
        switch (flag) {
            case "shopGoodsCategoryList":
                data.putExtra("name", names.get(position));
                data.putExtra("shop_goods_cate_id", ids.get(position));
                view.finishWithChoice(data);
                break;
            case "goodsCategoryList": {
                // position indexes the shown level, which is the last entry of levels.
                GoodsCategoryTreeModel.NodeBean node = levels.get(levels.size() - 1).get(position);
                // A node with no children is a leaf and ends the choice; otherwise its children
                // become the shown level and its name is added to the path.
                if (ListUtils.isEmpty(node.get_child())) {
                    data.putExtra("name", node.getName());
                    data.putExtra("goods_cate_id", node.getGoods_cate_id());
                    view.finishWithChoice(data);
                } else {
                    path.add(node.getName());
                    levels.add(node.get_child());
                    showLevel();
                }
                break;
            }
            case "ManagerAddDetailAttributeFgt": {
                // This flag answers from the top level only and pushes nothing, so back stays
                // false here.
                GoodsCategoryTreeModel.NodeBean node = levels.get(0).get(position);
                data.putExtra("type_name", node.getName());
                data.putExtra("type_id", node.getGoods_cate_id());
                view.finishWithChoice(data);
                break;
            }
            case "ManagerAddDetailAttributeFgt2":
                data.putExtra("attr_value", names.get(position));
                view.finishWithChoice(data);
                break;
        }
    }

    @Override
    boolean back() {
        // The top level is never removed, so back returns false there and the caller can act on
        // the key itself; levels and path are popped together to keep their sizes in step.
        if (levels.size() > 1) {
            levels.remove(levels.size() - 1);
            path.remove(path.size() - 1);
            showLevel();
            return true;
        }
        return false;
    }
}
