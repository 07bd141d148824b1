/*
 * Shows a vertical list of sections, each row a header title over its own nested RecyclerView of
 * jobs. Binding a row turns the section's SingleItemModel entries into JobDetailsModel objects
 * that carry only the name. It hands them to a new JobListAdapter with a new vertical
 * LinearLayoutManager. The Context given to the constructor is used for both.
 */
package com.tv1.live.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tv1.live.R;
import com.tv1.live.model.JobDetailsModel;
import com.tv1.live.model.SectionDataModel;
import com.tv1.live.model.SingleItemModel;

import java.util.ArrayList;

/**
 * A row per department: its name, then its jobs listed through JobListAdapter.
 */
public class RecyclerViewDataAdapter extends RecyclerView.Adapter<RecyclerViewDataAdapter.ItemRowHolder> {

    private ArrayList<SectionDataModel> dataList;
    private Context mContext;

    public RecyclerViewDataAdapter(Context context, ArrayList<SectionDataModel> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder itemRowHolder, int i) {
        // Rows are recycled, so each bind gives the nested list a new adapter and layout manager
        // rather than keeping the previous section's.
        SectionDataModel section = dataList.get(i);
        itemRowHolder.itemTitle.setText(section.getHeaderTitle());

        // Only the name crosses over; url and position are left behind. setAllItemsInSection must
        // have been called for every section, because the loop iterates that list directly.
        ArrayList<JobDetailsModel> jobs = new ArrayList<>();
        for (SingleItemModel item : section.getAllItemsInSection()) {
            jobs.add(new JobDetailsModel(item.getName()));
        }
        itemRowHolder.recyclerViewList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        itemRowHolder.recyclerViewList.setAdapter(new JobListAdapter(mContext, jobs));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the two views looked up by id in list_item: the section title and the nested list for
     * that row.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView itemTitle;
        protected RecyclerView recyclerViewList;

        public ItemRowHolder(View view) {
            super(view);
            itemTitle = view.findViewById(R.id.itemTitle);
            recyclerViewList = view.findViewById(R.id.recycler_view_list);
        }
    }
}
