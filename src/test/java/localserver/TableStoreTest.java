package localserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.table.CloudTable;
import com.microsoft.azure.storage.table.TableOperation;
import com.talrilio.weather360.data.datamining.model.UserDataEntity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TableStoreTest {

  @BeforeClass public static void startServers() throws Exception {
    LocalServers.start();
    TableStore.clear();
  }

  @AfterClass public static void stopServers() {
    LocalServers.stop();
  }

  @Test public void azureClientInsertsAUserDataRow() throws Exception {
    CloudTable table = CloudStorageAccount.parse("DefaultEndpointsProtocol=http;"
        + "AccountName=devstoreaccount1;AccountKey=bG9jYWw=;"
        + "TableEndpoint=http://127.0.0.1:18083/devstoreaccount1;")
        .createCloudTableClient().getTableReference("UserData");
    table.createIfNotExists();
    UserDataEntity entity = new UserDataEntity();
    entity.setLatitude("48.8566");
    entity.setCid(4021);

    table.execute(TableOperation.insert(entity));

    List<JsonObject> rows = TableStore.rows("UserData");
    assertEquals(1, rows.size());
    assertEquals("1000029", rows.get(0).get("PartitionKey").getAsString());
    assertEquals(entity.getRowKey(), rows.get(0).get("RowKey").getAsString());
    assertEquals("48.8566", rows.get(0).get("Latitude").getAsString());
    assertEquals(4021, rows.get(0).get("Cid").getAsInt());
  }
}
