/*
 * Backs the search screen: hot keywords come from the network interactor and return through
 * onSearchKeywords, while search history lives in a local SQLite table named keywords. openSearch
 * inserts each searched term and then tells the view to open results. initKeyWords reads the whole
 * table, reverses the row order, drops repeats and gives at most eight terms to the view along
 * with the matching clear-label style. onClearClick calls the helper's deleteTable and reloads,
 * and idList from the last reload supplies the id that openSearch writes next.
 */
package com.milatec.baihuisc.ui.baihui.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.MySQLiteOpenHelper;
import com.milatec.baihuisc.model.baihui.SearchKeywords;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenterImpl extends SearchPresenter<SearchView> implements SearchInteractor.OnRequestFinishedListener {
    private Context context;
    private SQLiteDatabase database;
    private List<String> list = new ArrayList<>();
    /**
     * Ids read by the last initKeyWords; openSearch uses the last one plus one for the new row.
     */
    List<Integer> idList = new ArrayList<>();
    private final SearchInterfaceImpl interactor;

    public SearchPresenterImpl(Context context) {
        this.context = context;
        interactor = new SearchInterfaceImpl();
    }

    /**
     * 初始化热门搜索
     */
    @Override
    void initTagFlow() {
        // This presenter is the listener, so the keywords come back through onSearchKeywords.
        view.showProgress();
        interactor.getKeywords(this);
    }

    @Override
    void openSearch(String keywords) {
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context);
        database = helper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", keywords);
        // Example: ids [0, 1, 2] give 3 and an empty list gives 0; idList is not updated here, so
        // two searches without a reload in between both write the same id.
        values.put("id", ListUtils.isEmpty(idList) ? 0 : (idList.get(ListUtils.getSize(idList) - 1) + 1));
        database.insert("keywords", null, values);
        database.close();
        view.openSearchResult(keywords);
    }

    /**
     * 初始化搜索历史
     */
    @Override
    void initKeyWords() {
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context);
        database = helper.getReadableDatabase();
        list = new ArrayList<>();
        idList = new ArrayList<>();
        String query = "select * from keywords;";
        Cursor cursor = database.rawQuery(query, null);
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
        // Walks the rows backwards, so the row read last comes first.
        for (int i = ListUtils.getSize(list) - 1; i > -1; i--) {
            newestFirst.add(list.get(i));
        }
        for (int i = 0; i < ListUtils.getSize(newestFirst); i++) {
            // Removes later copies of each term and keeps its first position; j-- re-checks the
            // index that the removal shifted down. Example: [b, a, b, c, a] becomes [b, a, c].
            for (int j = i + 1; j < ListUtils.getSize(newestFirst); j++) {
                if (StringUtils.equals(newestFirst.get(i), newestFirst.get(j))) {
                    newestFirst.remove(j);
                    j--;
                }
            }
        }
        for (int i = 0; i < ListUtils.getSize(newestFirst); i++) {
            // Caps history at eight terms; further terms are skipped while the loop runs to the
            // end.
            if (ListUtils.getSize(keywordList) < 8) {
                keywordList.add(newestFirst.get(i));
            }
        }
        view.showKeywords(keywordList);
        // An empty history gets a dark label with no icon (resId 0); otherwise the label offers
        // clearing, in a lighter color with a delete icon.
        if (ListUtils.isEmpty(keywordList))
            view.showClear("搜索历史为空", Color.parseColor("#323232"), 0);
        else
            view.showClear("清空搜索历史", Color.parseColor("#a4afbb"), R.drawable.flag_class_delete);
    }

    @Override
    void onClearClick() {
        String[] deleteKeyWords = new String[ListUtils.getSize(list)];
        for (int i = 0; i < ListUtils.getSize(list); i++) {
            deleteKeyWords[i] = String.valueOf(i);
        }
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context);
        database = helper.getReadableDatabase();
        helper.deleteTable(database);
        database.close();
        // Rereads the table after deleteTable, so the view, list and idList match what is stored.
        initKeyWords();
    }

    @Override
    public void onSearchKeywords(List<SearchKeywords.ListBean> list) {
        // Passes the fetched list straight to the view's tag cloud.
        view.showTagFlow(list);
    }
}
