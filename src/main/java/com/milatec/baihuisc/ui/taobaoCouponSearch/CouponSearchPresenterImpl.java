/*
 * Keeps a local search history in an SQLite table named keywords and drives the search screen from
 * it. initKeyWords reads every row into list and idList, then shows at most eight distinct names,
 * newest first, plus a clear-history label. openSearch adds a row whose id follows the last id
 * read, then opens results in one of two modes; onZhanStateClick picks the mode. onClearClick
 * calls the helper's deleteTable and reloads the history. onGetTag fetches tags through the
 * interactor, which answers via onTagFinished.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.MySQLiteOpenHelper2;
import com.milatec.baihuisc.model.baihui.SearchKeywords;

import java.util.ArrayList;
import java.util.List;

public class CouponSearchPresenterImpl extends CouponSearchPresenter<CouponSearchView>  implements CouponSearchInteractor.OnRequestFinishedListener {
    private final CouponSearchInteractorImpl interactor;
    private SQLiteDatabase database;
    private Context context;
    /**
     * Names from the last initKeyWords read, in cursor order; idList holds the matching ids at the
     * same indexes.
     */
    private List<String> list = new ArrayList<>();
    List<Integer> idList = new ArrayList<>();
    /**
     * Chosen by onZhanStateClick; false sends openSearch to openSearchResult, true to
     * openAllSearchResult.
     */
    private boolean isAll=false;

    public CouponSearchPresenterImpl(Context context) {
        this.context=context;
        interactor = new CouponSearchInteractorImpl();
    }


    @Override
    void openSearch(String name) {
        MySQLiteOpenHelper2 mySQLiteOpenHelper = new MySQLiteOpenHelper2(context);
         database = mySQLiteOpenHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        // The new id is one more than the last id read by initKeyWords, or 0 when none were read.
        // With idList [0, 1, 2] it is 3, so initKeyWords must have run first for ids to advance.
        values.put("id", ListUtils.isEmpty(idList) ? 0  :idList.get(ListUtils.getSize(idList) - 1) + 1);
        database.insert("keywords", null, values);
        // The database is closed before the view opens the results, so no connection stays open
        // across screens.
        database.close();
        if (!isAll) {
            view.openSearchResult(name);
        } else {
            view.openAllSearchResult(name);
        }
    }

    @Override
    void initKeyWords() {
        MySQLiteOpenHelper2 mySQLiteOpenHelper = new MySQLiteOpenHelper2(context);
        database = mySQLiteOpenHelper.getReadableDatabase();
        // Fresh lists replace the old ones, so rows deleted since the last read do not linger.
        list = new ArrayList<>();
        idList = new ArrayList<>();
        String sql="select * from keywords;";
        Cursor cursor=database.rawQuery(sql,null);
        while (cursor.moveToNext()){
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            list.add(name);
            idList.add(id);
        }

        database.close();
        cursor.close();

        List<String> stringList = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        // Reverses the names so the rows the cursor returned last come first.
        for (int j = ListUtils.getSize(list) - 1; j > -1; j--) {
            list1.add(list.get(j));
        }
        for (int i = 0; i < ListUtils.getSize(list1); i++) {
            for (int j = i+1; j < ListUtils.getSize(list1); j++) {
                // Keeps only the first copy of each name, which is the newest. j-- makes the
                // element shifted into slot j get checked too. Rows a, b, a, c become c, a, b.
                if (StringUtils.equals(list1.get(i), list1.get(j))) {
                    list1.remove(j);
                    j--;
                }
            }
        }
        for (int i = 0; i < ListUtils.getSize(list1); i++) {
            // Only the first eight distinct names are shown.
            if (ListUtils.getSize(stringList) < 8) {
                stringList.add(list1.get(i));
            }
        }
        view.showKeywords(stringList);
        // An empty history gets its own label, a darker color and drawable 0.
        if (ListUtils.isEmpty(stringList)) {
            view.showClear("搜索历史为空",Color.parseColor("#323232"),0);
        } else {
            view.showClear("清空搜索历史",Color.parseColor("#a4afbb"), R.drawable.flag_class_delete);
        }

    }

    @Override
    void onClearClick() {
        String[] string=new String[ListUtils.getSize(list)];
        for (int i = 0; i < ListUtils.getSize(list); i++) {
            string[i]=String.valueOf(i);
        }

        MySQLiteOpenHelper2 mySQLiteOpenHelper = new MySQLiteOpenHelper2(context);
        database = mySQLiteOpenHelper.getReadableDatabase();
        mySQLiteOpenHelper.deleteTable(database);

        database.close();
        // Reloading refreshes list, idList and the view in one pass, so it shows whatever rows
        // deleteTable left.
        initKeyWords();
    }

    @Override
    void onGetTag() {
        interactor.getKeywords(this);

    }

    @Override
    void onZhanStateClick(boolean all) {
        isAll = all;
    }

    @Override
    public void onTagFinished(SearchKeywords rs) {
        // Only the result's list is passed on; the view renders it as tags.
        view.showTag(rs.getList());
    }


}
