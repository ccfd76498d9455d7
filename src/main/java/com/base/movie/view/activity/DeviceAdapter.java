/*
 * Shows discovered DLNA devices in a RecyclerView, one row per DeviceWrapper showing its friendly
 * name. Taps are reported by list position through an optional OnItemClickListener. The adapter
 * keeps a reference to the list it was given, so changes to that list need a notify call before
 * they appear.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.movie.R;
import com.base.movie.projection.entity.DeviceWrapper;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {

    Context context;
    List<DeviceWrapper> devices;

    OnItemClickListener onItemClickListener;

    public DeviceAdapter( List<DeviceWrapper> devices,Context context) {
        this.devices = devices;
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's root layout params are not resolved against the
        // RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_dlna_divice, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.nameView.setText(devices.get(position).getDevice().getDetails().getFriendlyName());
        // Only the name view is clickable, and the position is captured at bind time. With no
        // listener set, taps are ignored.
        holder.nameView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_device_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback that receives the tapped row's position, which is an index into the devices list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
