/*
 * Binds a list of Notification objects to rows that show the formatted creation time and the
 * status message. The delete button in each row removes nothing itself; it hands the row's
 * Notification to the OnClickListener set through setListener, which decides what to do. The
 * adapter keeps the caller's list object rather than copying it, so removals made on that list
 * appear once the adapter is notified of them.
 */
package com.tv1.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tv1.live.R;
import com.tv1.live.model.Notification;
import com.tv1.live.util.Utility;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    private List<Notification> notificationList;

    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public NotificationAdapter(List<Notification> notifications) {
        this.notificationList = notifications;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        holder.tvDate.setText(Utility.getDate(notificationList.get(position).getCreatedTime()));
        holder.tvStatusMessage.setText(notificationList.get(position).getStatus_msg());
    }


    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDate, tvStatusMessage;
        public Button btDelete;
        public NotificationViewHolder(View view) {
            super(view);

            tvDate = view.findViewById(R.id.tvDate);
            tvStatusMessage = view.findViewById(R.id.tvStatusMessage);
            btDelete = view.findViewById(R.id.btDelete);
            // The click handler is set once per holder, not per bind; the position is looked up at
            // click time with getAdapterPosition so it stays correct after items move or are
            // removed.
            btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION is returned while the item is gone or its position is not yet
                    // known; such clicks, and clicks with no listener set, are dropped.
                    if (listener != null && position != RecyclerView.NO_POSITION) listener.onItemClick(v, getItem(position));
                }
            });


        }

    }

    public Notification getItem(int position) {
        return notificationList.get(position);
    }

    public interface OnClickListener {
        void onItemClick(View view, Notification notification);
    }


}
