package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Backend;
import support.HomeTiles;
import support.Screens;

/** J33: the Counselling tile lists the paid sessions; "Buy" opens the payment sheet for that session. */
@RunWith(RobolectricTestRunner.class)
public class CounsellingTest {

    @Test
    public void counsellingTileListsSessionsAndBuyOpensThePaymentSheet() {
        MainActivity main = HomeTiles.openHome("COUNSELLING", "Counselling");
        HomeTiles.tap(main, "Counselling");
        CounsellingActivity counselling = Screens.next(main);
        HomeTiles.until(() -> Screens.texts(counselling).contains("Buy for ₹ 299"));
        List<String> shown = Screens.texts(counselling);
        System.out.println("== counselling shows: " + shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("One-to-one UPSC strategy call (45 min)", "Buy for ₹ 499",
                "SSC CGL preparation plan review", "Buy for ₹ 299")));
        assertFalse(Backend.received("get/counsellinglist").isEmpty());

        HomeTiles.tap(counselling.getWindow().getDecorView(), "Buy for ₹ 299");
        Screens.wait(500);
        assertTrue(counselling.paymentsDialog.isShowing());
        assertEquals("SSC CGL preparation plan review", counselling.selectedModel.getCTitle());
        assertEquals(4, counselling.selectedId);
    }
}
