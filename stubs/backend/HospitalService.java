// Stand-in for the hospital backend (not the real server): hospitals and their departments.
// Store tables: "hospitals" (YyghYyxx rows, id yyid), "deptClasses" (a hospital's first-level
// departments {id, hosId, deptCode, deptName}) and "depts" (its departments, DeptsMinorRes rows
// {ksid, ksmc, deptName, yyid, deptCode of their class, bzksid}).
package backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

public final class HospitalService {

    static void register() {
        Backend.open("smarthos.yygh.ApiHospitalService.areaHosList", call -> call.list(Store.where("hospitals", "cityAreaId", call.str("cityid"))));
        Backend.open("smarthos.yygh.ApiDepartmentService.oneClassDepartmentList", call -> {
            List<ObjectNode> classes = new ArrayList<>();
            for (ObjectNode deptClass : Store.where("deptClasses", "hosId", call.str("hosId"))) {
                ObjectNode row = deptClass.deepCopy();
                row.putArray("yyghYyksList").addAll(depts(call.str("hosId"), deptClass.path("deptCode").asText()));
                classes.add(row);
            }
            return call.list(classes);
        });
        Backend.open("smarthos.yygh.ApiDepartmentService.departmentList", call -> call.list(depts(call.str("hosId"), call.str("deptcode"))));
    }

    /** The hospital's departments of one class. */
    static List<ObjectNode> depts(String hosId, String deptCode) {
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode dept : Store.where("depts", "yyid", hosId)) {
            if (dept.path("deptCode").asText().equals(deptCode)) {
                rows.add(dept);
            }
        }
        return rows;
    }
}
