package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.reed.learning.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Backend;
import support.HomeTiles;
import support.Screens;
import support.Until;

/**
 * J30: the Teachers home tile lists the teachers; a teacher's page shows their courses, their store
 * and their Drive courses, and a course's details; the teachers screen's search finds a teacher by
 * name and opens their page.
 */
@RunWith(RobolectricTestRunner.class)
public class TeachersTest {

    @Test
    public void teacherTileLeadsToATeachersCourses() {
        MainActivity main = HomeTiles.openHome("TEACHERS", "Teachers");
        HomeTiles.tap(main, "Teachers");
        TeachersActivity teachers = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(teachers).contains("Rakesh Yadav"));
        List<String> shown = Screens.texts(teachers);
        System.out.println("== teachers show: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Teachers", "Rakesh Yadav", "Neha Sharma")));

        HomeTiles.tap(teachers.getWindow().getDecorView(), "Rakesh Yadav");
        TeacherDetailsActivity teacher = Screens.next(teachers);
        HomeTiles.until(() -> Screens.texts(teacher).containsAll(List.of("Advance Maths by Rakesh Yadav",
                "Maths Pen Drive Course by Rakesh Yadav", "Arithmetic Drive Batch 2026")));
        shown = Screens.texts(teacher);
        System.out.println("== teacher page shows: " + shown);
        // Tabs: video courses, pen drive (the teacher's store), Google Drive courses
        assertTrue(shown.toString(), shown.containsAll(List.of("Advance Maths by Rakesh Yadav",
                "Maths Pen Drive Course by Rakesh Yadav", "Arithmetic Drive Batch 2026")));

        List<Map<String, String>> asked = Backend.received("get/course_by_teacher_id");
        assertEquals("7", asked.get(asked.size() - 1).get("teacher_id"));
        asked = Backend.received("get/gdcourse_by_teacher_id");
        assertEquals("7", asked.get(asked.size() - 1).get("teacher_id"));
        asked = Backend.received("get/product_by_teacher_id");
        assertEquals("7", asked.get(asked.size() - 1).get("teacher_id"));

        // A course's details
        HomeTiles.tap(teacher.findViewById(com.reed.learning.R.id.content), "Details");
        Screens.wait(1000);
        Until.until(() -> Screens.texts(teacher).containsAll(List.of("Advance Maths by Rakesh Yadav", "85 Videos", "40 Course PDF",
                "20 Tests", "Rs. 799")));
        shown = Screens.texts(teacher);
        System.out.println("== teacher course shows: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Advance Maths by Rakesh Yadav", "85 Videos", "40 Course PDF",
                "20 Tests", "Rs. 799")));
    }

    @Test
    public void aTeacherFoundByNameOpensTheirPage() {
        MainActivity main = HomeTiles.openHome("TEACHERS", "Teachers");
        HomeTiles.tap(main, "Teachers");
        TeachersActivity teachers = Screens.next(main);
        teachers.findViewById(R.id.search).performClick();
        InstructorSearchActivity search = Screens.next(teachers);
        ((EditText) search.findViewById(R.id.search_input)).setText("neha");
        search.findViewById(R.id.search_go).performClick();
        HomeTiles.until(() -> Screens.texts(search).contains("Neha Sharma"));
        assertEquals("neha", Backend.last("get/search_teacher").get("term"));
        assertFalse(Screens.texts(search).contains("Rakesh Yadav"));

        HomeTiles.tap(search.getWindow().getDecorView(), "Neha Sharma");
        InstructorDetailActivity teacher = Screens.next(search);
        HomeTiles.until(() -> Screens.texts(teacher).contains("Reasoning by Neha Sharma"));
        List<String> shown = Screens.texts(teacher);
        System.out.println("== teacher found by name shows: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Neha Sharma", "Reasoning by Neha Sharma")));
        assertFalse(shown.contains("Advance Maths by Rakesh Yadav"));
        assertEquals("9", Backend.last("get/course_by_teacher_id").get("teacher_id"));
    }
}
