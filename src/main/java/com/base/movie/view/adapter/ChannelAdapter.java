/*
 * Lists channels as a row of selectable labels and reports clicks to a listener. The adapter keeps
 * the selected channel value, not a position. Each bind compares that value with the channel at
 * the position and draws a match highlighted and without a click handler. Every other label gets a
 * handler that selects its channel, redraws the whole list and then tells the listener the clicked
 * position.
 */
package com.base.movie.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.movie.R;
import com.base.movie.view.activity.ErrorReporter;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter {

    Context context;
    List<Integer> channels;
    /**
     * Holds a channel value from the list. It starts at 0, so a channel whose value is 0 shows as
     * selected before any selection is made, and duplicate values are all highlighted.
     */
    int selectedChannel;
    OnChannelSelectedListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChannelHolder((ChannelHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChannelHolder(parent, viewType);
    }

    public ChannelAdapter(List<Integer> channels, Context context, OnChannelSelectedListener listener) {
        this.channels = channels;
        this.context = context;
        this.listener = listener;
    }

    public ChannelHolder createChannelHolder(ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_video_channel, null);
        return new ChannelHolder(view);
    }

    public void bindChannelHolder(ChannelHolder holder, final int position) {
        if (selectedChannel == channels.get(position)) {
            holder.channelText.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.channelText.setBackgroundResource(R.drawable.shape_btn_seleted_bg);
            // Clearing the handler matters because holders are reused: a label that was unselected
            // before would otherwise keep its old click handler.
            holder.channelText.setOnClickListener(null);
        } else {
            holder.channelText.setTextColor(context.getResources().getColor(R.color.white));
            holder.channelText.setBackground(null);

            holder.channelText.setOnClickListener(v -> {
                if (listener == null) return;
                try {
                    // The selection is stored and the list redrawn before the listener runs, so
                    // the listener sees the new state; an exception from either step is reported
                    // rather than thrown.
                    setSelectedChannel(channels.get(position));
                    listener.onChannelSelected(position, true);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }

            });
        }

        // The label comes from the position, not the channel value: position 0 shows the prefix
        // followed by 1.
        holder.channelText.setText("通道" + (position + 1));
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    class ChannelHolder extends RecyclerView.ViewHolder {
        TextView channelText;

        public ChannelHolder(View itemView) {
            super(itemView);
            channelText = itemView.findViewById(R.id.tv_channel);
        }
    }

    public interface OnChannelSelectedListener {
        void onChannelSelected(int position, boolean notify);
    }

    public void setChannels(List<Integer> channels) {
        // A null list is ignored, and no refresh happens here; the new list shows on the next
        // notify, such as the one in setSelectedChannel.
        if (channels == null) return;
        this.channels = channels;
    }

    public void setSelectedChannel(int selectedChannel) {
        this.selectedChannel = selectedChannel;
        notifyDataSetChanged();
    }
}
