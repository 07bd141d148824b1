/*
 * Feeds a RecyclerView with job entries, each row showing a job's location, title and description
 * from a JobDetailsModel. Tapping a row starts EditProfileActivity with the job title under the
 * extra "JobTitle" and then finishes the hosting activity, so the context given to the constructor
 * has to be an Activity for the cast in the click handler to work. The adapter works on its own
 * copy of the list it is given, so later changes to the caller's list do not reach it.
 */
package com.tv1.live.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tv1.live.R;
import com.tv1.live.activity.EditProfileActivity;
import com.tv1.live.model.JobDetailsModel;

import java.util.ArrayList;

public class JobListAdapter extends RecyclerView.Adapter<JobListAdapter.MyViewHolder> {

    private ArrayList<JobDetailsModel> values;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView jobTitle;
        private TextView jobLocation;
        private TextView tvDescription;
        protected RelativeLayout relativeLayout;

        public MyViewHolder(View view) {
            super(view);
            jobTitle = view.findViewById(R.id.tv_jobTitle);
            jobLocation = view.findViewById(R.id.jobLocation);
            tvDescription = view.findViewById(R.id.tvDescription);
            relativeLayout = view.findViewById(R.id.relativeLayout);
        }
    }


    public JobListAdapter(Context con, ArrayList<JobDetailsModel> values) {
        context = con;
        // Shallow copy: adding to or removing from the caller's list afterwards changes nothing
        // here, though the JobDetailsModel objects themselves are shared.
        this.values = new ArrayList<JobDetailsModel>(values);
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jobs_lists, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final JobDetailsModel jobDetailsModel = values.get(position);
        holder.jobLocation.setText(jobDetailsModel.getLocation());
        holder.jobTitle.setText(jobDetailsModel.getJobTitle());
        holder.tvDescription.setText(jobDetailsModel.getDescription());

        // The listener is replaced on every bind, so a recycled holder always opens the job it
        // currently shows, reached through the final local captured above.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EditProfileActivity.class);
                intent.putExtra("JobTitle", jobDetailsModel.getJobTitle());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });

    }


    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Uses the same indexes as the list behind getItemCount; an index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public JobDetailsModel getItem(int position) {
        return values.get(position);
    }
}
