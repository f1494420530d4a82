// Stand-in for Minecraft's BlockHitResult.
package net.minecraft;

public record class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
    /**
     * Never a miss here.
     */
    public class_239.class_240 method_17783() { return class_239.class_240.field_1332; }
    public class_243 method_17784() { return pos; }
}
