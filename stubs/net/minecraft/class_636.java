// Stand-in for Minecraft's ClientPlayerInteractionManager: swaps slots, places and takes blocks, throws pearls; prints each.
package net.minecraft;

public class class_636 {
    /**
     * Uses slot as an inventory index and swaps it with hotbar slot button, ignoring syncId and
     * action; Minecraft reads slot in the player screen, where hotbar slots are 36 to 44.
     */
    public void method_2906(int syncId, int slot, int button, class_1713 action, class_746 player) {
        class_1799[] stacks = player.method_31548().stacks;
        class_1799 stack = stacks[slot];
        stacks[slot] = stacks[button];
        stacks[button] = stack;
        System.out.println("swap slots " + slot + " and " + button);
    }

    public void method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        class_638 world = class_310.method_1551().field_1687;
        class_1799[] stacks = player.method_31548().stacks;
        int slot = player.method_31548().method_67532();
        class_1792 item = stacks[slot].method_7909();
        class_2248 block = world.method_8320(hit.blockPos()).block();
        System.out.println("use " + item + " on " + block.name() + " at " + hit.blockPos());
        if (item == class_1802.field_8550) {
            class_1792 full = block == class_2246.WATER ? class_1802.field_8705 : block == class_2246.field_27879 ? class_1802.field_27876 : null;
            if (full == null) return;
            world.set(hit.blockPos(), class_2246.AIR);
            stacks[slot] = new class_1799(full);
        } else if (item != null && item.block != null) {
            world.set(hit.blockPos().method_10069(0, 1, 0), item.block);
            boolean bucket = item == class_1802.field_8705 || item == class_1802.field_27876;
            stacks[slot] = bucket ? new class_1799(class_1802.field_8550) : class_1799.EMPTY;
        }
    }

    public void method_2919(class_746 player, class_1268 hand) {
        class_1661 inventory = player.method_31548();
        if (!inventory.method_5438(inventory.method_67532()).method_31574(class_1802.field_8634)) return;
        inventory.stacks[inventory.method_67532()] = class_1799.EMPTY;
        System.out.printf("throw ender_pearl at y=%.1f%n", player.y);
    }
}
