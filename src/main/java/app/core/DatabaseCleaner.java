/*
 * Empties local database tables through SugarRecord. clearSyncTables deletes the five tables
 * filled from a sync response, and clearAllTables calls it and then also deletes the class records
 * and the unsent-class queue.
 */
package app.core;

import com.orm.SugarRecord;
import com.valletia.dtemonitoring.models.ClassMainModel;
import com.valletia.dtemonitoring.models.ClassUnsent;
import com.valletia.dtemonitoring.models.syncResponse.AEOObject;
import com.valletia.dtemonitoring.models.syncResponse.AllGrade;
import com.valletia.dtemonitoring.models.syncResponse.AllSubject;
import com.valletia.dtemonitoring.models.syncResponse.AssignedSchool;
import com.valletia.dtemonitoring.models.syncResponse.Teacher;

public class DatabaseCleaner {

    public static void clearAllTables() {
        try {
            // Clear sync-related tables
            clearSyncTables();

            // clearSyncTables catches its own exceptions, so these deletes still run if a sync
            // table fails.
            SugarRecord.deleteAll(ClassMainModel.class);
            SugarRecord.deleteAll(ClassUnsent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clear only synchronization-related tables
     */
    public static void clearSyncTables() {
        // One try covers all five deletes, so an exception stops the remaining tables in this list
        // from being cleared.
        try {
            SugarRecord.deleteAll(AEOObject.class);
            SugarRecord.deleteAll(AssignedSchool.class);
            SugarRecord.deleteAll(Teacher.class);
            SugarRecord.deleteAll(AllGrade.class);
            SugarRecord.deleteAll(AllSubject.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
