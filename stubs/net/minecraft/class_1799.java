// Stand-in for Minecraft's ItemStack: one item or none.
package net.minecraft;

public record class_1799(class_1792 item) {
    public static final class_1799 EMPTY = new class_1799(null);

    public boolean method_7960() { return item == null; }
    public boolean method_31574(class_1792 other) { return item == other; }
    /**
     * Empty gives null here; Minecraft gives air.
     */
    public class_1792 method_7909() { return item; }
    public boolean method_31573(class_6862 tag) { return tag.values().contains(item); }
}
