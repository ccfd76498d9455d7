/*
 * Keeps one shared collection of DeviceWrapper entries, created on first use through getInstance.
 * Devices are added, removed, and looked up by their Cling Device. setDevices can swap in any
 * collection, including null. With a null collection, addDevice does nothing, findDevice returns
 * null and removeDevice reports the exception.
 */
package com.base.movie.projection.entity;

import android.support.annotation.Nullable;

import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.ObjectUtils;

import java.util.ArrayList;
import java.util.Collection;

import org.fourthline.cling.model.meta.Device;

public class DeviceList {
    private Collection<DeviceWrapper> devices = new ArrayList<DeviceWrapper>();

    private static DeviceList instance = null;
    private DeviceList() {
    }
    public static DeviceList getInstance(){
        if(ObjectUtils.isNull(instance)){
            instance = new DeviceList();
        }
        return instance;
    }
    /**
     * Removes the first entry equal to the argument, and DeviceWrapper compares by identity. Any
     * exception, such as one from a null collection, goes to ErrorReporter instead of the caller.
     */
    public void removeDevice(DeviceWrapper deviceWrapper){
        try {
            devices.remove(deviceWrapper);
        }catch (Exception e){
            ErrorReporter.report(e);
        }
    }


    /**
     * Skips a null wrapper or a null collection. Duplicates are not checked, so the same wrapper
     * can be added twice.
     */
    public void addDevice(DeviceWrapper deviceWrapper){
        if(deviceWrapper!=null&&devices!=null){
            devices.add(deviceWrapper);
        }
    }

    @Nullable
    public DeviceWrapper findDevice(Device device){
        if(devices==null){
            return null;
        }
        // The variable is reset to null after each entry that does not match, so after the loop it
        // holds either the match or null. A null entry met before the match ends the search with
        // null.
        DeviceWrapper deviceWrapper = null;
        // An ArrayList is walked by index, and any other collection is walked with its iterator,
        // following the same rules.
        if(devices instanceof ArrayList){
            for (int i=0;i<devices.size();i++){
                deviceWrapper = ((ArrayList<DeviceWrapper>) devices).get(i);
                if(deviceWrapper==null){
                    return null;
                }
                Device tmpDevice = deviceWrapper.getDevice();
                if(tmpDevice!=null&&tmpDevice.equals(device)){
                    break;
                }
                deviceWrapper = null;
            }
        }else{
            for (DeviceWrapper w :
                    devices) {
                deviceWrapper = w;
                if(deviceWrapper==null){
                    return null;
                }
                Device tmpDevice = deviceWrapper.getDevice();
                if(tmpDevice!=null&&tmpDevice.equals(device)){
                    break;
                }
                deviceWrapper = null;
            }
        }
        return deviceWrapper;
    }

    @Nullable
    public Collection<DeviceWrapper> getDevices() {
        return devices;
    }

    public void setDevices(Collection<DeviceWrapper> devices) {
        this.devices = devices;
    }
}
