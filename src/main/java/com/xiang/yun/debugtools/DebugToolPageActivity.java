package com.xiang.yun.debugtools;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.xiang.yun.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugToolManager;

/**
 * The debug tools' first page: the list of the entries that DebugToolManager holds; a tap opens
 * the entry's page.
 */
public class DebugToolPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<DebugModel> models = DebugToolManager.getInstance(this).getModels();
        List<String> titles = new ArrayList<>();
        for (DebugModel model : models) {
            titles.add(model.getTitle());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) ->
                DebugToolSecondPageActivity.start(this, models.get(position)));
        setContentView(list);
    }
}
