package com.talrilio.weather360.data.datamining;

import android.content.Context;

import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.table.CloudTable;
import com.microsoft.azure.storage.table.CloudTableClient;
import com.microsoft.azure.storage.table.TableOperation;
import com.talrilio.weather360.data.datamining.model.EntityPair;
import com.talrilio.weatherwiz.R;

/**
 * Writes a sample to the table store named by the table_store_connection setting, the data row and
 * the device row each in its own table, and marks the pair sent.
 */
public class DataReporter {

    public void report(Context context, EntityPair pair) throws Exception {
        CloudTableClient client = CloudStorageAccount
                .parse(context.getString(R.string.table_store_connection))
                .createCloudTableClient();
        CloudTable data = client.getTableReference("UserData");
        data.createIfNotExists();
        data.execute(TableOperation.insertOrReplace(pair.first));
        CloudTable devices = client.getTableReference("UserDevice");
        devices.createIfNotExists();
        devices.execute(TableOperation.insertOrReplace(pair.second));
        pair.sent();
    }
}
