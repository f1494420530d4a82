// Stand-in for Minecraft's PlayerInventory: 0-8 hotbar, 9-35 main.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    /**
     * No armor or offhand slots, unlike Minecraft.
     */
    public final class_1799[] stacks = new class_1799[36];
    private int selected;

    public class_1661() { Arrays.fill(stacks, class_1799.EMPTY); }

    public class_1799 method_5438(int slot) { return stacks[slot]; }
    public void method_61496(int slot) { selected = slot; }
    public int method_67532() { return selected; }
}
