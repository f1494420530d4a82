/*
 * Runs scripted falls through Main.start and Main.fall and checks what the client placed or used
 * on the way down. Main.start takes a fall height, a dimension, a ping in milliseconds and
 * slot=item pairs. The floor is stone at y -1 under the player's column, so the block at the
 * origin is whatever ended up on top of it. Each start builds a new world and player on the one
 * shared client instance.
 */
package auto.mlg.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class AutoMlgTest {
    private static class_2248 blockAboveFloor(class_310 client) {
        return client.field_1687.method_8320(new class_2338(0, 0, 0)).block();
    }

    /**
     * Has no tick cap, unlike the 400 in Main.fall; the stub player stops only when its downward
     * raycast meets a block that is neither air nor water.
     */
    private static void tickUntilLanded(class_310 client) {
        while (!client.field_1724.method_24828()) client.tick();
    }

    // Falls, running midFall first, and checks that the inventory, the selected slot, the pitch and the world are as they were.
    private static void assertNothingUsed(class_310 client, Runnable midFall) {
        // List.of copies the 36 stacks now; stacks compare by item, so the later equals passes
        // whenever every slot holds the same item again, even as a new stack.
        List<class_1799> before = List.of(client.field_1724.method_31548().stacks);
        midFall.run();
        tickUntilLanded(client);
        assertEquals(class_2246.AIR, blockAboveFloor(client));
        Main.fall(client);
        assertEquals(before, List.of(client.field_1724.method_31548().stacks));
        assertEquals(0, client.field_1724.method_31548().method_67532());
        assertEquals(0, client.field_1724.method_36455());
    }

    // Ticks until the item in hotbar slot 0 is used, then finishes the fall; returns the height at the use.
    private static double heightWhenUsed(String ping, String item) throws Exception {
        class_310 client = Main.start("10", "overworld", ping, "0=" + item);
        class_1799 held = client.field_1724.method_31548().method_5438(0);
        while (client.field_1724.method_31548().method_5438(0) == held) client.tick();
        double height = client.field_1724.y;
        Main.fall(client);
        return height;
    }

    @Test
    void toggle() throws Exception {
        class_310 client = Main.start("30", "overworld", "0", "20=water_bucket");
        assertNothingUsed(client, () -> {
            // After ten ticks from 30 blocks the player is near y 25.9, well before any use is
            // due, when G switches the feature off.
            for (int tick = 0; tick < 10; tick++) client.tick();
            client.press(org.lwjgl.glfw.GLFW.GLFW_KEY_G);
        });
        client.press(org.lwjgl.glfw.GLFW.GLFW_KEY_G);
        client.tick();
        assertEquals(List.of("§b[Auto-MLG] §fStatus: §cDISABLED", "§b[Auto-MLG] §fStatus: §aENABLED"), client.field_1724.chat);
    }

    @Test
    void saveFall() throws Exception {
        class_310 client = Main.start("30", "overworld", "0", "20=water_bucket");
        client.field_1724.method_36457(10);
        tickUntilLanded(client);
        assertEquals(class_2246.WATER, blockAboveFloor(client));
        Main.fall(client);
        assertEquals(class_2246.AIR, blockAboveFloor(client));
        assertSame(class_1802.field_8705, client.field_1724.method_31548().method_5438(20).method_7909());
        assertEquals(0, client.field_1724.method_31548().method_67532());
        assertEquals(10, client.field_1724.method_36455());
    }

    @Test
    void itemOrder() throws Exception {
        List<String> args = new ArrayList<>(List.of("30", "overworld", "0", "35=water_bucket", "34=powder_snow_bucket", "33=cobweb", "32=hay_block", "31=red_bed", "30=ender_pearl"));
        // Each pass drops the first listed item, so the expected block is always the first one
        // left: water, then powder snow, cobweb, hay and bed; it stops before ender_pearl, which
        // places no block.
        for (; args.size() > 4; args.remove(3)) {
            class_310 client = Main.start(args.toArray(new String[0]));
            tickUntilLanded(client);
            assertEquals(class_1802.BY_NAME.get(args.get(3).split("=")[1]).block, blockAboveFloor(client), args.get(3));
            Main.fall(client);
        }
        class_310 client = Main.start("30", "the_nether", "0", "9=water_bucket", "10=cobweb");
        tickUntilLanded(client);
        assertEquals(class_1802.field_8786.block, blockAboveFloor(client));
        Main.fall(client);
    }

    @Test
    void triggerDistance() throws Exception {
        // From 10 blocks the stub player drops about 0.08 blocks in the first tick but about one
        // block a tick near the floor, so these bounds fix the use height only to about a block.
        double water = heightWhenUsed("0", "water_bucket"), pearl = heightWhenUsed("0", "ender_pearl"), lagging = heightWhenUsed("400", "water_bucket");
        assertTrue(water <= 3.2 && pearl > 3.2 && pearl <= 5 && lagging > 5, water + " " + pearl + " " + lagging);
    }

    @Test
    void noAction() throws Exception {
        assertNothingUsed(Main.start("2", "overworld", "0", "1=hay_block"), () -> {});
        assertNothingUsed(Main.start("30", "overworld", "0", "1=bucket"), () -> {});
    }

    @Test
    void givingUp() throws Exception {
        for (int way = 0; way < 2; way++) {
            class_310 client = Main.start("30", "overworld", "0", "20=water_bucket");
            boolean submerged = way == 0;
            assertNothingUsed(client, () -> {
                for (int tick = 0; tick < 10; tick++) client.tick();
                if (submerged) client.field_1724.submerged = true;
                else client.field_1724.method_31549().field_7479 = true;
            });
        }
    }
}
