package com.talrilio.weather360.data.datamining.model;

import com.microsoft.azure.storage.table.TableServiceEntity;

/**
 * The device half of a report, one row per device under the partition UserDataEntity uses.
 */
public class UserDeviceEntity extends TableServiceEntity {

    private String manufacturer = "";
    private String model = "";
    private String osVersion = "";

    public UserDeviceEntity() {
    }

    public UserDeviceEntity(String uniqueId) {
        setPartitionKey("1000029");
        setRowKey(uniqueId);
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
