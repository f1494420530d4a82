// Stand-in for Minecraft's ClientWorld: blocks by position, a raycast straight down.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_638 extends class_1937 {
    private final Map<class_2338, class_2248> blocks = new HashMap<>();
    private final class_5321 key;

    public class_638(class_5321 key) { this.key = key; }

    public class_5321 method_27983() { return key; }

    public void set(class_2338 pos, class_2248 block) { blocks.put(pos, block); }

    public class_2680 method_8320(class_2338 pos) { return new class_2680(blocks.getOrDefault(pos, class_2246.AIR)); }

    public class_3610 method_8316(class_2338 pos) { return new class_3610(method_8320(pos).method_27852(class_2246.WATER) ? class_3612.field_15910 : null); }

    // Hits the top face of the first block below the start that stops a fall (not air, not water), or returns null.
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.start();
        // Unlike Minecraft, every block, bed included, is hit a full block up.
        for (int y = (int) Math.floor(start.field_1351) - 1; y + 1 >= context.end().field_1351; y--) {
            class_2338 pos = new class_2338((int) Math.floor(start.field_1352), y, (int) Math.floor(start.field_1350));
            class_2248 block = method_8320(pos).block();
            if (block != class_2246.AIR && block != class_2246.WATER) return new class_3965(new class_243(start.field_1352, y + 1, start.field_1350), class_2350.field_11036, pos, false);
        }
        return null;
    }
}
