/*
 * Presenter for the search screen that fetches hot keywords through SearchInterfaceImpl, keeps
 * search history in a local SQLite "keywords" table, and sends each search to goods or shop
 * results. Every database action opens its own helper database and closes it. initKeyWords
 * rebuilds list and idList, which openSearch and onClearClick later read, and onTitleClick sets
 * the isGoods flag that onResult reads.
 */
package com.milatec.baihuisc.ui.integral.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.MySQLiteOpenHelperI;
import com.milatec.baihuisc.model.baihui.SearchKeywords;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenterImpl extends SearchPresenter<SearchView> implements SearchInterface.OnRequestFinishedListener {
    private final String strings[] = {"香蕉", "西瓜", "火龙果", "哈密瓜", "香蕉", "西瓜", "火龙果", "哈密瓜", "葡萄",};
    private final SearchInterfaceImpl interactor;
    private Bundle searchArgs;
    private SQLiteDatabase database;
    private List<String> list = new ArrayList<>();
    /**
     * Starts true, so searches made before any title choice open goods results.
     */
    boolean isGoods = true;
    /**
     * Ids as read by the latest initKeyWords, in query order.
     */
    List<Integer> idList = new ArrayList<>();
    Context context;

    public SearchPresenterImpl(Context context) {
        this.context = context;
        interactor = new SearchInterfaceImpl();
    }

    @Override
    void initTagFlow() {
        view.showProgress();
        interactor.getKeywords(this);
    }

    @Override
    void onResult() {
        if (isGoods) {
            view.openGoodsResult(searchArgs);
        } else {
            view.openBusinessResult(searchArgs);
        }
    }

    //搜索条件的切换
    @Override
    void onTitleClick(int position) {
        // Position 0 selects goods; every other index selects shops.
        if (position == 0) {
            isGoods = true;
        } else {
            isGoods = false;
        }
    }

    //点击搜索，根据输入的关键字进行结果跳转
    @Override
    void openSearch(String txt) {
        MySQLiteOpenHelperI helper = new MySQLiteOpenHelperI(context);
        database = helper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", txt);//要保存的数据
        // The new id is one more than the last id read, so ids [0, 1, 2] give 3, and an empty
        // idList gives 0.
        values.put("id", ListUtils.isEmpty(idList) ? 0 : idList.get(ListUtils.getSize(idList) - 1) + 1);
        database.insert("keywords", null, values);
        database.close();
        // A fresh Bundle holds the term under "keywords" for the result screen; onResult picks
        // goods or shops from isGoods.
        searchArgs = new Bundle();
        searchArgs.putString("keywords", txt);
        onResult();
    }

    @Override
    void initKeyWords() {//搜索历史初始化
        MySQLiteOpenHelperI helper = new MySQLiteOpenHelperI(context);
        database = helper.getReadableDatabase();
        list = new ArrayList<>();
        idList = new ArrayList<>();
        String sql = "select * from keywords;";
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            list.add(name);
            idList.add(id);
        }
        database.close();
        cursor.close();
        List<String> keywordList = new ArrayList<>();
        List<String> newestFirst = new ArrayList<>();
        // Reversed so the rows read last come first.
        for (int i = ListUtils.getSize(list) - 1; i > -1; i--) {
            newestFirst.add(list.get(i));
        }
        // Removes later duplicates so only the newest copy stays, and k-- rechecks the element
        // shifted into slot k; stored [a, b, a, c] becomes [c, a, b, a] and then [c, a, b].
        for (int j = 0; j < ListUtils.getSize(newestFirst); j++) {
            for (int k = j + 1; k < ListUtils.getSize(newestFirst); k++) {
                if (StringUtils.equals(newestFirst.get(j), newestFirst.get(k))) {
                    newestFirst.remove(k);
                    k--;
                }
            }
        }
        for (int i = 0; i < ListUtils.getSize(newestFirst); i++) {
            // At most the first 8 distinct terms are shown.
            if (ListUtils.getSize(keywordList) < 8) {
                keywordList.add(newestFirst.get(i));
            }
        }
        view.showKeywords(keywordList);
        //根据adapter中的size成立与否，来控制是否展示清空搜索历史
        if (ListUtils.isEmpty(keywordList)) {
            view.showClear("搜索历史为空", Color.parseColor("#323232"), 0);
        } else {
            view.showClear("清空搜索历史", Color.parseColor("#a4afbb"), R.drawable.flag_class_delete);
        }
    }

    //点击清空搜索历史所需的操作
    @Override
    void onClearClick() {
        String[] deleTable = new String[ListUtils.getSize(list)];
        for (int i = 0; i < ListUtils.getSize(list); i++) {
            deleTable[i] = String.valueOf(i);
        }
        MySQLiteOpenHelperI helper = new MySQLiteOpenHelperI(context);
        database = helper.getReadableDatabase();
        // Clearing is left to the helper's deleteTable, and the initKeyWords that follows
        // refreshes list, idList and the view.
        helper.deleteTable(database);
        database.close();
        initKeyWords();
    }

    @Override
    public void onSearchKeywords(List<SearchKeywords.ListBean> list) {
        // Forwards the hot keyword list to the view.
        view.showTagFlow(list);
    }
}
