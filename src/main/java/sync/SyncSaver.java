package sync;

import android.util.Log;

import app.core.DatabaseCleaner;

import com.valletia.dtemonitoring.models.syncResponse.AEOObject;
import com.valletia.dtemonitoring.models.syncResponse.AllGrade;
import com.valletia.dtemonitoring.models.syncResponse.AllSubject;
import com.valletia.dtemonitoring.models.syncResponse.AssignedSchool;
import com.valletia.dtemonitoring.models.syncResponse.SyncResponse;
import com.valletia.dtemonitoring.models.syncResponse.Teacher;

import listeners.LoginResultListener;

/**
 * Replaces the local sync tables with a sign-in or sync reply: the AEO (with the reply's district
 * flag), its assigned schools and their teachers, all grades and all subjects. The listener hears
 * whether the whole save went through.
 */
public class SyncSaver {
    private final LoginResultListener listener;
    private final SyncResponse syncResponse;

    public SyncSaver(LoginResultListener listener, SyncResponse syncResponse) {
        this.listener = listener;
        this.syncResponse = syncResponse;
    }

    public void save() {
        boolean saved;
        try {
            DatabaseCleaner.clearSyncTables();
            for (AEOObject aeo : syncResponse.getData()) {
                aeo.setStudentClassInfoDistrict(syncResponse.getStudentClassInfoDistrict());
                aeo.save();
                for (AssignedSchool school : aeo.getAssignedSchools()) {
                    school.save();
                    for (Teacher teacher : school.getTeachers()) {
                        teacher.save();
                    }
                }
            }
            for (AllGrade grade : syncResponse.getAllGrades()) {
                grade.save();
            }
            for (AllSubject subject : syncResponse.getAllSubjects()) {
                subject.save();
            }
            saved = true;
        } catch (Exception e) {
            Log.e("SyncSaver", "Unable to save synced data", e);
            saved = false;
        }
        listener.onLoginResult(saved);
    }
}
