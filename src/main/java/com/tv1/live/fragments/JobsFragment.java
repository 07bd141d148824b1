/*
 * Builds a sectioned list of jobs from the bundled asset jobs.json, where each top-level key is a
 * section title and its array holds the job names. onCreateView binds views, applies a bold asset
 * font, parses the JSON into map, turns map into SectionDataModel entries through
 * createSectionData, and hands them to a vertical RecyclerView via RecyclerViewDataAdapter. That
 * order is needed: map is filled and allSectionData allocated before createSectionData reads and
 * writes them. A submit button opens EditProfileActivity with the typed job title under
 * "JobTitle", or shows a toast when the field is empty.
 */
package com.tv1.live.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tv1.live.R;
import com.tv1.live.activity.EditProfileActivity;
import com.tv1.live.adapter.RecyclerViewDataAdapter;
import com.tv1.live.model.SectionDataModel;
import com.tv1.live.model.SingleItemModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobsFragment extends Fragment {
    ArrayList<SectionDataModel> allSectionData;
    @BindView(R.id.et_other_jobName)
    EditText et_other_jobName;
    /**
     * Section title mapped to the job names under it.
     */
    Map<String, ArrayList<String>> map;
    @BindView(R.id.tv_jobs)
    TextView tv_jobs;
    @BindView(R.id.tv_chooseDepartment)
    TextView tv_chooseDepartment;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.btSubmit)
    Button btSubmit;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        final View view = inflater.inflate(R.layout.fragment_job_list, container, false);


        // Must run before the typeface calls below, since it fills the @BindView fields they use.
        ButterKnife.bind(this, view);


        // A LinkedHashMap keeps the sections in the order the JSON keys are read, which becomes
        // the order on screen.
        map = new LinkedHashMap<>();

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/arial_bold.ttf");

        tv_jobs.setTypeface(typeface);
        tv_chooseDepartment.setTypeface(typeface);
        btSubmit.setTypeface(typeface);
        et_other_jobName.setTypeface(typeface);
        other.setTypeface(typeface);

        JSONObject obj = null;
        try {
            // A JSONException anywhere in parsing is caught and logged, leaving in map only the
            // sections read before it, so the list may show fewer sections or none.
            obj = new JSONObject(loadJSONFromAsset());

            Iterator<String> iter = obj.keys();
            while (iter.hasNext()) {
                String keyvalue = iter.next();
                // Each top-level value has to be an array of job names; any other type throws
                // JSONException and ends the loop.
                JSONArray arr = obj.getJSONArray(keyvalue);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) {
                    list.add(arr.getString(i));
                }
                map.put(keyvalue, list);

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Allocated before createSectionData runs below, which appends into it.
        allSectionData = new ArrayList<SectionDataModel>();
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String jobTitle = et_other_jobName.getText().toString();
                // Only an exactly empty field is rejected; a title of spaces alone still opens
                // EditProfileActivity.
                if(!jobTitle.equals("")) {
                    Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                    intent.putExtra("JobTitle", jobTitle);
                    startActivity(intent);
                }else{
                    Toast.makeText(getContext(), getString(R.string.job_title), Toast.LENGTH_SHORT).show();
                }
            }
        });
        createSectionData();


        RecyclerView my_recycler_view = view.findViewById(R.id.my_recycler_view);
        ViewCompat.setNestedScrollingEnabled(my_recycler_view, false);
        // Tells the RecyclerView its size does not depend on adapter content, letting it skip some
        // layout passes on item changes.
        my_recycler_view.setHasFixedSize(true);
        RecyclerViewDataAdapter adapter = new RecyclerViewDataAdapter(getContext(), allSectionData);
        my_recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        my_recycler_view.setAdapter(adapter);
        return view;


    }

    /**
     * Reads the whole asset into one buffer sized by available(), decodes it as UTF-8 and returns
     * it; on IOException it logs the error and returns null.
     */
    private String loadJSONFromAsset() {
        String json = null;
        try {

            InputStream is = getActivity().getAssets().open("jobs.json");

            int size = is.available();
            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return json;
    }

    /**
     * Appends one SectionDataModel per map entry to allSectionData, in map order; calling it again
     * would add every section a second time.
     */
    public void createSectionData() {
        for (Map.Entry<String, ArrayList<String>> entry : map.entrySet()) {
            SectionDataModel dm = new SectionDataModel();

            String key = entry.getKey();
            final ArrayList<String> value = entry.getValue();
            dm.setHeaderTitle(key);

            ArrayList<SingleItemModel> singleItem = new ArrayList<SingleItemModel>();
            for (int j = 0; j < value.size(); j++) {
                // Each item gets the job name, the label "URL " plus its index, and the index
                // itself; a section ["A", "B"] yields ("A", "URL 0", 0) and ("B", "URL 1", 1).
                singleItem.add(new SingleItemModel(value.get(j), "URL " + j, j));
            }

            dm.setAllItemsInSection(singleItem);

            allSectionData.add(dm);

        }
    }
}
